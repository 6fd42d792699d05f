/*
 * Requests the user's total payment, sending the token read from CacheUtils when the observable is
 * built.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.utils.CacheUtils;

import io.reactivex.Observable;

public class TotalPaymentUseCase extends UseCase {
    private final String UserId;
    private RetrofitHelper mRetrofitHelper;

    public TotalPaymentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper mRetrofitHelper, String UserId) {
        super(threadExecutor, postExecutionThread);
        this.mRetrofitHelper = mRetrofitHelper;
        this.UserId = UserId;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.getPayment1(CacheUtils.getToken());
    }
}
