/*
 * Completes a HouseFamilyOrRenterIdentityPresenter after its constructor has run. It writes the
 * Activity field from its provider and then calls setPresenter so the view receives the presenter.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseFamilyOrRenterIdentityPresenter_MembersInjector implements MembersInjector<HouseFamilyOrRenterIdentityPresenter> {
  private final Provider<Activity> mActivityProvider; 

  public HouseFamilyOrRenterIdentityPresenter_MembersInjector(
       Provider<Activity> mActivityProvider
) {  
    this.mActivityProvider = mActivityProvider;
  }
  
  public static MembersInjector<HouseFamilyOrRenterIdentityPresenter> create(
      Provider<Activity> mActivityProvider
) {  
    return new HouseFamilyOrRenterIdentityPresenter_MembersInjector(mActivityProvider
);
  }

  @Override
  public void injectMembers(HouseFamilyOrRenterIdentityPresenter instance) {
    // A null instance fails at once with a NullPointerException instead of failing later inside
    // setPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written before setPresenter, so the presenter's Activity is already set when
    // the view receives it.
    instance.mActivity = mActivityProvider.get();
    instance.setPresenter();
  }

  /**
   * These static helpers each perform one of the two injection steps on its own.
   */
  public static void injectMActivity(HouseFamilyOrRenterIdentityPresenter instance, Provider<Activity> mActivityProvider) {
	    instance.mActivity = mActivityProvider.get();
	  }

  public static void injectSetPresenter(HouseFamilyOrRenterIdentityPresenter instance) {
    instance.setPresenter();
  }
}
