/*
 * Supplies a HouseMembersPresenter's injected members through Dagger's MembersInjector contract.
 * It holds an Activity provider, and injectMembers rejects a null target, assigns mActivity from
 * the provider and then calls setPresenter.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseMembersPresenter_MembersInjector 
    implements MembersInjector<HouseMembersPresenter> {
  private final Provider<Activity> mActivityProvider;

  public HouseMembersPresenter_MembersInjector(Provider<Activity> mActivityProvider) {  
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<HouseMembersPresenter> create(
      Provider<Activity> mActivityProvider) {  
    return new HouseMembersPresenter_MembersInjector(mActivityProvider);
    }

  @Override
  public void injectMembers(HouseMembersPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is filled first and setPresenter runs after it; injectMActivity and
    // injectSetPresenter repeat these two steps one at a time, without the null check.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(HouseMembersPresenter instance,
      Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(HouseMembersPresenter instance) {
    instance.setPresenter();
  }
}
