/*
 * Builds MyHousePresenter instances. get constructs the presenter from the view and use-case
 * providers, then hands it to the members injector, which sets the Activity field and calls
 * setPresenter before the instance is returned. create is a static shorthand for the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyHousePresenter_Factory implements Factory<MyHousePresenter> {
  private final MembersInjector<MyHousePresenter> myHousePresenterMembersInjector;
  private final Provider<MyHouseContract.View> viewProvider;
  private final Provider<UseCase> houseListCaseProvider;

  public MyHousePresenter_Factory(
      MembersInjector<MyHousePresenter> myHousePresenterMembersInjector,
      Provider<MyHouseContract.View> viewProvider,
      Provider<UseCase> houseListCaseProvider) {
    this.myHousePresenterMembersInjector = myHousePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.houseListCaseProvider = houseListCaseProvider;
  }

  @Override
  public MyHousePresenter get() {
    // Construction must come first because setPresenter, run by the injector, calls into the view
    // that the constructor stores; both providers are queried again on every get.
    return MembersInjectors.injectMembers(
        myHousePresenterMembersInjector,
        new MyHousePresenter(
            viewProvider.get(), houseListCaseProvider.get()));
  }

  public static Factory<MyHousePresenter> create(
      MembersInjector<MyHousePresenter> myHousePresenterMembersInjector,
      Provider<MyHouseContract.View> viewProvider,
      Provider<UseCase> houseListCaseProvider) {
    return new MyHousePresenter_Factory(
        myHousePresenterMembersInjector, viewProvider, houseListCaseProvider);
  }
}
