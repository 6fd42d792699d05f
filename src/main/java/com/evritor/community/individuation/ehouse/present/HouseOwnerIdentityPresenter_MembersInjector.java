/*
 * Completes a HouseOwnerIdentityPresenter after construction through Dagger's MembersInjector
 * contract. injectMembers rejects a null target, overwrites mActivity with the provider's value
 * and then calls setPresenter, which registers the presenter with its view. The factory calls it
 * right after the constructor, and the static helpers perform the two steps individually without
 * the null check.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseOwnerIdentityPresenter_MembersInjector 
    implements MembersInjector<HouseOwnerIdentityPresenter> {
  private final Provider<Activity> mActivityProvider;

  public HouseOwnerIdentityPresenter_MembersInjector(Provider<Activity> mActivityProvider) {  
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<HouseOwnerIdentityPresenter> create(
      Provider<Activity> mActivityProvider) {  
    return new HouseOwnerIdentityPresenter_MembersInjector(mActivityProvider);
    }

  @Override
  public void injectMembers(HouseOwnerIdentityPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mActivity is assigned before setPresenter, so the presenter already has its Activity when it
    // registers with the view.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  public static void injectMActivity(HouseOwnerIdentityPresenter instance,
      Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectSetPresenter(HouseOwnerIdentityPresenter instance) {
    instance.setPresenter();
  }
}
