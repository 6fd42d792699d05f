/*
 * Builds HouseFamilyOrRenterIdentityPresenter instances for the dependency graph. Each get call
 * takes a view, a use case and an Activity from the providers and constructs the presenter. It
 * then hands the presenter to the members injector, which sets mActivity and calls setPresenter.
 * This order matters because the presenter registers itself with the view only during member
 * injection.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseFamilyOrRenterIdentityPresenter_Factory implements Factory<HouseFamilyOrRenterIdentityPresenter> {
  /**
   * Applied after construction; it supplies the field-injected Activity and the setPresenter call.
   */
  private final MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector;
  private final Provider<HouseFamilyOrRenterIdentityContract.View> viewProvider;
  private final Provider<IdentityHouseFamilyOrRenterCase> houseFamilyOrRenterCaseProvider;
  private final Provider<Activity> activityProvider;  

  public HouseFamilyOrRenterIdentityPresenter_Factory(
      MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector,
      Provider<HouseFamilyOrRenterIdentityContract.View> viewProvider,
      Provider<IdentityHouseFamilyOrRenterCase> houseFamilyOrRenterCaseProvider,
      Provider<Activity> activityProvider) {  
    this.houseFamilyOrRenterIdentityPresenterMembersInjector = houseFamilyOrRenterIdentityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.houseFamilyOrRenterCaseProvider = houseFamilyOrRenterCaseProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public HouseFamilyOrRenterIdentityPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance, so callers get a presenter already bound to its view.
    return MembersInjectors.injectMembers(
        houseFamilyOrRenterIdentityPresenterMembersInjector,
        new HouseFamilyOrRenterIdentityPresenter(
            viewProvider.get(), houseFamilyOrRenterCaseProvider.get(), activityProvider.get()));
  }

  /**
   * Static entry point for the dependency graph. It only stores the providers; nothing is
   * requested from them until get is called.
   */
  public static Factory<HouseFamilyOrRenterIdentityPresenter> create(
      MembersInjector<HouseFamilyOrRenterIdentityPresenter> houseFamilyOrRenterIdentityPresenterMembersInjector,
      Provider<HouseFamilyOrRenterIdentityContract.View> viewProvider,
      Provider<IdentityHouseFamilyOrRenterCase> houseFamilyOrRenterCaseProvider,
      Provider<Activity> activityProvider) {  
    return new HouseFamilyOrRenterIdentityPresenter_Factory(
        houseFamilyOrRenterIdentityPresenterMembersInjector, viewProvider, houseFamilyOrRenterCaseProvider,activityProvider);
  }
}
