/*
 * Wraps HouseIdentityModule's flag as a Factory of Boolean. get() autoboxes the primitive returned
 * by provideIsHouseIdentity.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseIdentityModule_ProvideIsHouseIdentityFactory implements Factory<Boolean> {
  private final HouseIdentityModule module;

  public HouseIdentityModule_ProvideIsHouseIdentityFactory(HouseIdentityModule module) {  
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // This check can never fail, since autoboxing a primitive boolean never yields null.
    return Preconditions.checkNotNull(
        module.provideIsHouseIdentity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(HouseIdentityModule module) {  
    return new HouseIdentityModule_ProvideIsHouseIdentityFactory(module);
  }
}
