/*
 * Wraps a single add-member request. The unit id is fixed at construction, while the member's
 * name, phone and review type are set afterwards, and buildUseCaseObservable hands all four to
 * RetrofitHelper.addHouseMember.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class AddHouseMemberUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    /**
     * Left null until their setters run; nulls are passed on unchanged.
     */
    private String custName, custPhone, reviewType;

    public AddHouseMemberUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 RetrofitHelper retrofitHelper,
                                 String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }


    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.addHouseMember(unitId, custName, custPhone, reviewType);
    }
}
