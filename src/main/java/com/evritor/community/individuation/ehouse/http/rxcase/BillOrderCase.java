/*
 * Fetches the bill order for one unit and payment month through RetrofitHelper.getBillOrder; both
 * values are set in the constructor, and nothing in the class changes them afterwards.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class BillOrderCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private String unitCode;
    private String paymentMonth;


    public BillOrderCase(ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread,
                         RetrofitHelper retrofitHelper,
                         String unitCode, String paymentMonth) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitCode = unitCode;
        this.paymentMonth = paymentMonth;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.getBillOrder(unitCode, paymentMonth);
    }
}
