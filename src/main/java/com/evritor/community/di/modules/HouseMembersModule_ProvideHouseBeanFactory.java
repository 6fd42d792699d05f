/*
 * Supplies the HouseBean that HouseMembersModule provides through a Dagger Factory, calling the
 * module again on each get().
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.bean.HouseBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseMembersModule_ProvideHouseBeanFactory implements Factory<HouseBean> {
    private final HouseMembersModule module;

    public HouseMembersModule_ProvideHouseBeanFactory(HouseMembersModule module) {
        this.module = module;
    }

    @Override
    public HouseBean get() {
        // If provideHouseBean returns null, checkNotNull throws a NullPointerException with this
        // message, so null never reaches the object being built.
        return Preconditions.checkNotNull(module.provideHouseBean(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HouseBean> create(HouseMembersModule module) {
        return new HouseMembersModule_ProvideHouseBeanFactory(module);
    }
}
