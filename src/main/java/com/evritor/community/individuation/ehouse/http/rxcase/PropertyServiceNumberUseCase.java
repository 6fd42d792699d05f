/*
 * Builds the request for a project's property customer-service phone number, with the project id
 * fixed at construction.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 获取物业客服电话
 */

public class PropertyServiceNumberUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    /**
     * Set once by the constructor and reused for every request.
     */
    private final String projectId;

    @Inject
    public PropertyServiceNumberUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper, String projectId) {
        super(threadExecutor, postExecutionThread);
        this.mRetrofitHelper = retrofitHelper;
        this.projectId = projectId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.propertyServiceNumber(projectId);
    }
}
