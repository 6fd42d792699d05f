/*
 * Exposes the HouseBean held by an AddHouseMemberModule as a Factory, and returns the same stored
 * bean on every get().
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.bean.HouseBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddHouseMemberModule_ProvideHouseBeanFactory implements Factory<HouseBean> {
  private final AddHouseMemberModule module;

  public AddHouseMemberModule_ProvideHouseBeanFactory(AddHouseMemberModule module) {  
    this.module = module;
  }

  @Override
  public HouseBean get() {  
    // If the module was constructed with a null bean, this check throws a NullPointerException on
    // the first request instead of returning null.
    return Preconditions.checkNotNull(
        module.provideHouseBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseBean> create(AddHouseMemberModule module) {  
    return new AddHouseMemberModule_ProvideHouseBeanFactory(module);
  }
}
