/*
 * Returns the project id held by a HouseBuildingModule as a Factory of String, giving the same
 * stored value on every call.
 */
package com.evritor.community.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseBuildingModule_ProvideProjectIdFactory implements Factory<String> {
  private final HouseBuildingModule module;

  public HouseBuildingModule_ProvideProjectIdFactory(HouseBuildingModule module) {  
    this.module = module;
  }

  @Override
  public String get() {  
    // A module constructed with a null project id makes this throw a NullPointerException on the
    // first request.
    return Preconditions.checkNotNull(
        module.provideProjectId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(HouseBuildingModule module) {  
    return new HouseBuildingModule_ProvideProjectIdFactory(module);
  }
}
