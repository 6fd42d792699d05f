/*
 * Builds HouseBuildingPresenter instances. get() takes the view and the use case from their
 * providers and constructs the presenter. It then runs the members injector, which calls
 * setPresenter, before returning the presenter. create is a static shortcut to the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseBuildingPresenter_Factory implements Factory<HouseBuildingPresenter> {
  private final MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector;

  private final Provider<HouseBuildingContract.View> viewProvider;

  /**
   * Supplies the base UseCase type; the binding behind this provider decides which data the
   * presenter loads.
   */
  private final Provider<UseCase> buildingUseCaseProvider;

  public HouseBuildingPresenter_Factory(
      MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector,
      Provider<HouseBuildingContract.View> viewProvider,
      Provider<UseCase> buildingUseCaseProvider) {
    this.houseBuildingPresenterMembersInjector = houseBuildingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.buildingUseCaseProvider = buildingUseCaseProvider;
  }

  @Override
  public HouseBuildingPresenter get() {
    // A new presenter is built and linked to its view on every call.
    return MembersInjectors.injectMembers(
        houseBuildingPresenterMembersInjector,
        new HouseBuildingPresenter(viewProvider.get(), buildingUseCaseProvider.get()));
  }

  public static Factory<HouseBuildingPresenter> create(
      MembersInjector<HouseBuildingPresenter> houseBuildingPresenterMembersInjector,
      Provider<HouseBuildingContract.View> viewProvider,
      Provider<UseCase> buildingUseCaseProvider) {
    return new HouseBuildingPresenter_Factory(
        houseBuildingPresenterMembersInjector, viewProvider, buildingUseCaseProvider);
  }
}
