/*
 * Module for the identity screen that binds the view and a boolean flag. The flag is fixed at
 * construction and served as a per-activity binding.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.present.HouseIdentityContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseIdentityModule {

    private final HouseIdentityContract.View mView;
    private final boolean isIdentityHouse;

    public HouseIdentityModule(HouseIdentityContract.View view, boolean isIdentityHouse) {
        mView = view;
        this.isIdentityHouse = isIdentityHouse;
    }
    @PerActivity
    @Provides
    boolean provideIsHouseIdentity(){
        // Dagger treats boolean and Boolean as one binding key, so this value can be injected in
        // either form.
        return isIdentityHouse;
    }
    @PerActivity
    @Provides
    HouseIdentityContract.View provideView() {
        return mView;
    }
}
