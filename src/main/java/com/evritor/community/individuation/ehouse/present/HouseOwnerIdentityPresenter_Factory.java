/*
 * Builds HouseOwnerIdentityPresenter instances for Dagger. It holds one provider for each
 * constructor argument plus the members injector. Each get call pulls a fresh value from every
 * provider, constructs the presenter and then runs member injection on it. Member injection has to
 * follow construction because it sets mActivity again from its own provider and calls
 * setPresenter, which binds the presenter to its view.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseOwnerIdentityPresenter_Factory 
    implements Factory<HouseOwnerIdentityPresenter> {
  /**
   * Applied after the constructor, which does not call setPresenter; without this step the view
   * would never receive the presenter.
   */
  private final MembersInjector<HouseOwnerIdentityPresenter>
      houseOwnerIdentityPresenterMembersInjector;
  private final Provider<HouseOwnerIdentityContract.View> viewProvider;
  private final Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider;
  private final Provider<HouseIdentityRequestAuthCodeCase> requestAuthCodeCaseProvider;
  private final Provider<HouseIdentityConfirmAuthCodeCase> confirmAuthCodeCaseProvider;
  private final Provider<IdentityHouseOwnerUseCase> identityHouseOwnerUseCaseProvider;
  private final Provider<Activity> activityProvider;

  public HouseOwnerIdentityPresenter_Factory(
      MembersInjector<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterMembersInjector,
      Provider<HouseOwnerIdentityContract.View> viewProvider,
      Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider,
      Provider<HouseIdentityRequestAuthCodeCase> requestAuthCodeCaseProvider,
      Provider<HouseIdentityConfirmAuthCodeCase> confirmAuthCodeCaseProvider,
      Provider<IdentityHouseOwnerUseCase> identityHouseOwnerUseCaseProvider,
      Provider<Activity> activityProvider) {  
    this.houseOwnerIdentityPresenterMembersInjector = houseOwnerIdentityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.propertyServiceNumberUseCaseProvider = propertyServiceNumberUseCaseProvider;
    this.requestAuthCodeCaseProvider = requestAuthCodeCaseProvider;
    this.confirmAuthCodeCaseProvider = confirmAuthCodeCaseProvider;
    this.identityHouseOwnerUseCaseProvider = identityHouseOwnerUseCaseProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Providers are read in argument order, and MembersInjectors.injectMembers runs the injector on
   * the new presenter and returns that same instance.
   */
  @Override
  public HouseOwnerIdentityPresenter get() {  
    return MembersInjectors.injectMembers(
        houseOwnerIdentityPresenterMembersInjector,
        new HouseOwnerIdentityPresenter(
            viewProvider.get(),
            propertyServiceNumberUseCaseProvider.get(),
            requestAuthCodeCaseProvider.get(),
            confirmAuthCodeCaseProvider.get(),
            identityHouseOwnerUseCaseProvider.get(),
            activityProvider.get()));
  }

  /**
   * A static entry point that only wraps its arguments; nothing is requested from the providers
   * until get is called.
   */
  public static Factory<HouseOwnerIdentityPresenter> create(
      MembersInjector<HouseOwnerIdentityPresenter> houseOwnerIdentityPresenterMembersInjector,
      Provider<HouseOwnerIdentityContract.View> viewProvider,
      Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider,
      Provider<HouseIdentityRequestAuthCodeCase> requestAuthCodeCaseProvider,
      Provider<HouseIdentityConfirmAuthCodeCase> confirmAuthCodeCaseProvider,
      Provider<IdentityHouseOwnerUseCase> identityHouseOwnerUseCaseProvider,
      Provider<Activity> activityProvider) {  
    return new HouseOwnerIdentityPresenter_Factory(
        houseOwnerIdentityPresenterMembersInjector,
        viewProvider,
        propertyServiceNumberUseCaseProvider,
        requestAuthCodeCaseProvider,
        confirmAuthCodeCaseProvider,
        identityHouseOwnerUseCaseProvider,
        activityProvider);
  }
}
