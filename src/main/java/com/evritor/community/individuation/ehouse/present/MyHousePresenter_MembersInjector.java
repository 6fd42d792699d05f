/*
 * Completes injection of a MyHousePresenter after it is constructed: the Activity field is set
 * from a provider, then setPresenter is called. The static inject methods perform each of these
 * steps on its own.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHousePresenter_MembersInjector
    implements MembersInjector<MyHousePresenter> {
  private final Provider<Activity> mActivityProvider;

  public MyHousePresenter_MembersInjector(Provider<Activity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<MyHousePresenter> create(Provider<Activity> mActivityProvider) {
    return new MyHousePresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(MyHousePresenter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned before setPresenter, so the view receives a presenter whose injected
    // fields are already set.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(
      MyHousePresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(MyHousePresenter instance) {
    instance.setPresenter();
  }
}
