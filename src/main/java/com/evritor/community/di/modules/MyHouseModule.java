/*
 * Binds the my-house view and exposes an injected MyHouseListCase as the generic UseCase, both
 * scoped per activity.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase;
import com.evritor.community.individuation.ehouse.present.MyHouseContract;
import com.evritor.community.interactor.UseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class MyHouseModule {

    private final MyHouseContract.View mView;

    public MyHouseModule(MyHouseContract.View mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    MyHouseContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    UseCase provideHouseListCase(MyHouseListCase mhlc) {
        return mhlc;
    }
}
