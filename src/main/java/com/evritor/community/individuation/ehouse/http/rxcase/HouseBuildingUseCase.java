/*
 * Loads the buildings of one project through RetrofitHelper.houseBuildingByProject, with the
 * project id fixed at construction.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HouseBuildingUseCase extends UseCase {

    private final RetrofitHelper mRetrofitHelper;

    private final String projectId;


    @Inject
    public HouseBuildingUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                RetrofitHelper retrofitHelper,
                                String projectId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.projectId = projectId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.houseBuildingByProject(projectId);
    }
}
