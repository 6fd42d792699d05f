/*
 * Submits a phone number and an auth code to RetrofitHelper.confirmHouseIdentityAuthCode; both
 * values arrive through setters after construction.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class HouseIdentityConfirmAuthCodeCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private String phone;
    /**
     * phone and authCode are null until set and are forwarded as they are.
     */
    private String authCode;


    public HouseIdentityConfirmAuthCodeCase(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            RetrofitHelper retrofitHelper) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.confirmHouseIdentityAuthCode(phone, authCode);
    }
}
