/*
 * Dagger module for the add-member screen. The constructor captures a view and a HouseBean, and
 * the provide methods hand them to the object graph together with an AddHouseMemberUseCase that is
 * bound to the bean's unit id. Every binding here is @PerActivity, so a component of that scope
 * creates each one at most once and then reuses it.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddHouseMemberModule {

    private final AddHouseMemberContract.View mView;
    private final HouseBean mHouseBean;

    public AddHouseMemberModule(AddHouseMemberContract.View view, HouseBean bean) {
        mView = view;
        mHouseBean = bean;
    }

    @PerActivity
    @Provides
    AddHouseMemberContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    HouseBean provideHouseBean() {
        return mHouseBean;
    }

    @PerActivity
    @Provides
    AddHouseMemberUseCase provideAddHouseMemberUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        // The unit id is read from mHouseBean only when the use case is built. A null bean passed
        // to the constructor therefore fails here with a NullPointerException, not earlier.
        return new AddHouseMemberUseCase(threadExecutor, postExecutionThread, retrofitHelper, mHouseBean.getUnitId());
    }

}
