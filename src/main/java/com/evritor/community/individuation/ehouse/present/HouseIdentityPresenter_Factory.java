/*
 * Creates HouseIdentityPresenter instances. get takes the view, the isIdentityHouse flag and the
 * Activity from their providers and calls the constructor. It then passes the result through the
 * members injector, which sets mActivity again and registers the presenter with its view.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseIdentityPresenter_Factory implements Factory<HouseIdentityPresenter> {
  private final MembersInjector<HouseIdentityPresenter> houseIdentityPresenterMembersInjector;
  private final Provider<HouseIdentityContract.View> viewProvider;
  /**
   * A Boolean provider feeds the constructor's primitive boolean, so a null value from it would
   * fail on unboxing.
   */
  private final Provider<Boolean> isIdentityHouseProvider;
  private final Provider<Activity> activityProvider;

  public HouseIdentityPresenter_Factory(
      MembersInjector<HouseIdentityPresenter> houseIdentityPresenterMembersInjector,
      Provider<HouseIdentityContract.View> viewProvider,
      Provider<Boolean> isIdentityHouseProvider,
      Provider<Activity> activityProvider) {  
    this.houseIdentityPresenterMembersInjector = houseIdentityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.isIdentityHouseProvider = isIdentityHouseProvider;
      this.activityProvider=activityProvider;
  }

  @Override
  public HouseIdentityPresenter get() {
    return MembersInjectors.injectMembers(
        houseIdentityPresenterMembersInjector,
        new HouseIdentityPresenter(
            viewProvider.get(), isIdentityHouseProvider.get(),activityProvider.get()));
  }

  /**
   * Stores the providers only; each later get call requests new values from them.
   */
  public static Factory<HouseIdentityPresenter> create(
      MembersInjector<HouseIdentityPresenter> houseIdentityPresenterMembersInjector,
      Provider<HouseIdentityContract.View> viewProvider,
      Provider<Boolean> isIdentityHouseProvider,
      Provider<Activity> activityProvider) {
    return new HouseIdentityPresenter_Factory(
        houseIdentityPresenterMembersInjector, viewProvider, isIdentityHouseProvider,activityProvider);
  }
}
