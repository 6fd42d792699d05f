/*
 * Lists the members of one unit through RetrofitHelper.houseMembers, using the unit id given at
 * construction.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HouseMembersUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;

    @Inject
    public HouseMembersUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               RetrofitHelper retrofitHelper,
                               String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.houseMembers(unitId);
    }
}
