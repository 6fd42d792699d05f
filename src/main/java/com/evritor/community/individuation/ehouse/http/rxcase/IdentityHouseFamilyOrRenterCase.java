/*
 * Submits an identity request for one unit through RetrofitHelper.identityHouseFamilyOrRenter. The
 * unit id and review type are fixed in the constructor, while name and phone are set later through
 * setters.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class IdentityHouseFamilyOrRenterCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    private final String reviewType;
    private String phone;
    /**
     * Null until setName or setPhone is called; the class forwards them without checks.
     */
    private String name;

    public IdentityHouseFamilyOrRenterCase(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           RetrofitHelper retrofitHelper,
                                           String unitId,
                                           String reviewType) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
        this.reviewType = reviewType;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.identityHouseFamilyOrRenter(unitId, name, phone, reviewType);
    }
}
