/*
 * Fetches the details of a property-service bill. The caller fills the unit code and payment
 * status through the setters before executing, because buildUseCaseObservable reads those fields
 * at the moment the observable is built.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * 获取物业服务账单详情
 */
public class PaymentDetailsCase extends UseCase {

    private final RetrofitHelper mRetrofitHelper;
    /**
     * Null until setUnitCode is called, and passed as it is to the request.
     */
    private String UnitCode;
    private String paymentStatus;
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUnitCode(String unitCode) {
        UnitCode = unitCode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getCustomerId() {
        return customerId;
    }

    public PaymentDetailsCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                              RetrofitHelper getPropertiesUseCase, Gson gson) {
        super(threadExecutor, postExecutionThread);

        mRetrofitHelper = getPropertiesUseCase;
    }

    @Override
    protected Observable buildUseCaseObservable(Object requestValues) {
        return mRetrofitHelper.getPaymentDetails(UnitCode, paymentStatus);
    }

}
