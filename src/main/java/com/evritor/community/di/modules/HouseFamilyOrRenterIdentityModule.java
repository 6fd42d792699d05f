/*
 * Provides a view and an IdentityHouseFamilyOrRenterCase. The unit id and review type passed to
 * the constructor are fixed into that use case when it is built, together with the executor,
 * post-execution thread and RetrofitHelper taken from the graph. Both bindings are @PerActivity.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityContract;

import dagger.Module;
import dagger.Provides;

/**
 * 用例，
 * mView交互层接口
 */
@Module
public class HouseFamilyOrRenterIdentityModule {

    private final HouseFamilyOrRenterIdentityContract.View mView;
    private final String unitId;
    /**
     * Only forwarded to the use case. Its allowed values and nullness are not checked in this
     * class.
     */
    private final String reviewType;

    public HouseFamilyOrRenterIdentityModule(HouseFamilyOrRenterIdentityContract.View view, String unitId, String reviewType) {
        mView = view;
        this.unitId = unitId;
        this.reviewType = reviewType;
    }

    @PerActivity
    @Provides
    HouseFamilyOrRenterIdentityContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    IdentityHouseFamilyOrRenterCase provideIdentityHouseFamilyOrRenterCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        // unitId must come before reviewType. Both are Strings, so swapping them would still
        // compile and silently send each value in the other's place.
        return new IdentityHouseFamilyOrRenterCase(threadExecutor, postExecutionThread, retrofitHelper, unitId, reviewType);
    }
}
