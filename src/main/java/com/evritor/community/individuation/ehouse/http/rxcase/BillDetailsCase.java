/*
 * Requests bill details for one unit through RetrofitHelper.getBillDetails, with the unit code,
 * payment status and payment month all set when the object is built.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class BillDetailsCase extends UseCase{
    private final RetrofitHelper mRetrofitHelper;
    private String unitCode;
    private String paymentStatus;
    private String paymentMonth;

    public BillDetailsCase(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           RetrofitHelper retrofitHelper,
                           String unitId, String paymentStatus, String paymentMonth) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        // The constructor's unitId parameter is stored as unitCode and passed on as the first
        // argument.
        unitCode = unitId;
        this.paymentStatus = paymentStatus;
        this.paymentMonth = paymentMonth;
    }


    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.getBillDetails(unitCode, paymentStatus, paymentMonth);
    }
}
