/*
 * Deletes one house member by id through RetrofitHelper.deleteHouseMember; the id comes from setId
 * rather than the constructor.
 */
package com.evritor.community.individuation.ehouse.http.rxcase;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.interactor.UseCase;

import io.reactivex.Observable;

public class DeleteHouseMemberUseCase extends UseCase {
    private final RetrofitHelper mRetrofitHelper;
    /**
     * Stays null until setId is called, and a null id is forwarded as is.
     */
    private String id;

    public DeleteHouseMemberUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    RetrofitHelper retrofitHelper) {
        super(threadExecutor, postExecutionThread);
        mRetrofitHelper = retrofitHelper;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable(Object params) {
        return mRetrofitHelper.deleteHouseMember(id);
    }
}
