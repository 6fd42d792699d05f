/*
 * Completes an AddHouseMemberPresenter after its constructor has run. It sets the Activity field
 * from its provider, then calls setPresenter so the view receives the presenter. The two static
 * helpers each perform one of those steps on its own.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHouseMemberPresenter_MembersInjector implements MembersInjector<AddHouseMemberPresenter> {
  private final Provider<Activity> mActivityProvider;

  public AddHouseMemberPresenter_MembersInjector(Provider<Activity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<AddHouseMemberPresenter> create(Provider<Activity> mActivityProvider) {
      return new AddHouseMemberPresenter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(AddHouseMemberPresenter instance) {
    // A null instance is rejected up front, before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(AddHouseMemberPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(AddHouseMemberPresenter instance) {
    instance.setPresenter();
  }
}
