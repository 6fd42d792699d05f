/*
 * Sends an owner identity request through RetrofitHelper.identityHouseOwner, combining the unit id
 * given at construction with the name, phone, auth code and review type set afterwards.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class IdentityHouseOwnerUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    /**
     * All four stay null until their setters run and are passed on unchecked.
     */
    private String name, phone, authcode, reviewType;

    public IdentityHouseOwnerUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     RetrofitHelper retrofitHelper,
                                     String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.identityHouseOwner(phone, name, unitId, authcode, reviewType);
    }
}
