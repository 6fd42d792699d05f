/*
 * Finishes HouseIdentityPresenter setup after construction. It assigns mActivity from the provider
 * and then calls setPresenter, which hands the presenter to its view.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseIdentityPresenter_MembersInjector implements MembersInjector<HouseIdentityPresenter> {
  private final Provider<Activity> mActivityProvider;
  public HouseIdentityPresenter_MembersInjector(
          Provider<Activity> mActivityProvider
  ) {
      this.mActivityProvider = mActivityProvider;
  }
  
  public static MembersInjector<HouseIdentityPresenter> create(
          Provider<Activity> mActivityProvider
  ) {  
    return new HouseIdentityPresenter_MembersInjector(
            mActivityProvider
    );
  }

  @Override
  public void injectMembers(HouseIdentityPresenter instance) {
    // Rejects null with a NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  /**
   * Static helpers that apply just one of the two steps; injectMembers performs both, with the
   * Activity first.
   */
  public static void injectMActivity(HouseIdentityPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public  static void injectSetPresenter(HouseIdentityPresenter instance){
      instance.setPresenter();
  }
}
