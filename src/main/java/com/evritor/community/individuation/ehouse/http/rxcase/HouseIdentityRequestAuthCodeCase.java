/*
 * Requests an auth code for a name and phone tied to one unit through
 * RetrofitHelper.requestHouseIdentityAuthCode. The unit id is fixed at construction, while name
 * and phone are set later.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class HouseIdentityRequestAuthCodeCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    private final String unitId;
    private String phone;
    /**
     * Null until setName or setPhone runs, and passed on without checks.
     */
    private String name;


    public HouseIdentityRequestAuthCodeCase(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            RetrofitHelper retrofitHelper,
                                            String unitId) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
        this.unitId = unitId;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.requestHouseIdentityAuthCode(name, phone, unitId);
    }
}
