/*
 * Module for the house members screen, built from a view and a HouseBean. It exposes the bean, its
 * unit id as a plain String, a DeleteHouseMemberUseCase assembled from the executor,
 * post-execution thread and RetrofitHelper, and a UseCase binding that forwards an injected
 * HouseMembersUseCase. All bindings are @PerActivity.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase;
import com.evritor.community.individuation.ehouse.present.HouseMembersContract;
import com.evritor.community.interactor.UseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseMembersModule {

    private final HouseMembersContract.View mView;
    private final HouseBean mHouseBean;
    public HouseMembersModule(HouseMembersContract.View view, HouseBean bean) {
        mView = view;
        mHouseBean = bean;
    }

    @PerActivity
    @Provides
    HouseMembersContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    HouseBean provideHouseBean(){
        return mHouseBean;
    }

    @PerActivity
    @Provides
    String provideUnitId(){
        // The unit id is read from the bean when first requested. As a scoped binding it is then
        // cached for the component, so later changes to the bean's unit id are not seen. An
        // unqualified String request in the component resolves to this value.
        return mHouseBean.getUnitId();
    }

    @PerActivity
    @Provides
    DeleteHouseMemberUseCase provideDeleteHouseMemberUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper){
        // Unlike AddHouseMemberUseCase, this use case gets no unit id at construction.
        return new DeleteHouseMemberUseCase(threadExecutor, postExecutionThread, retrofitHelper);
    }

    @PerActivity
    @Provides
    UseCase provideHouseMembersUseCase(HouseMembersUseCase hmuc){
        // Returns the injected instance unchanged, typed as UseCase.
        return hmuc;
    }

}
