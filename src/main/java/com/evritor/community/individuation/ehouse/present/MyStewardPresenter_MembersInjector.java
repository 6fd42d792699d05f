/*
 * Finishes injection of a MyStewardPresenter. It sets the Activity field from the provider, then
 * calls setPresenter so the view receives the presenter. The static methods perform each step
 * alone.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStewardPresenter_MembersInjector
    implements MembersInjector<MyStewardPresenter> {
  private final Provider<Activity> mActivityProvider;

  public MyStewardPresenter_MembersInjector(Provider<Activity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<MyStewardPresenter> create(Provider<Activity> mActivityProvider) {
    return new MyStewardPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(MyStewardPresenter instance) {
    // A null instance is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // copyWechatId relies on this Activity for both the clipboard and the string lookup.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(
      MyStewardPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(MyStewardPresenter instance) {
    instance.setPresenter();
  }
}
