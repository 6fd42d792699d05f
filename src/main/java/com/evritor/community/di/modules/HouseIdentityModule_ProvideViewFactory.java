/*
 * Hands the house identity screen's view, as returned by HouseIdentityModule.provideView, to the
 * dependency graph. The factory keeps the module it was created with and asks it on each get; a
 * null view is refused with a NullPointerException that carries the message below.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.present.HouseIdentityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseIdentityModule_ProvideViewFactory implements Factory<HouseIdentityContract.View> {
  private final HouseIdentityModule module;

  public HouseIdentityModule_ProvideViewFactory(HouseIdentityModule module) {
    this.module = module;
  }

  @Override
  public HouseIdentityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseIdentityContract.View> create(HouseIdentityModule module) {
    return new HouseIdentityModule_ProvideViewFactory(module);
  }
}
