/*
 * Builds MyStewardPresenter instances. get constructs the presenter from the view and use-case
 * providers, then passes it to the members injector, which sets the Activity field and calls
 * setPresenter before the instance is returned. create is a static alternative to the constructor.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyStewardPresenter_Factory implements Factory<MyStewardPresenter> {
  private final MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector;
  private final Provider<MyStewardContract.View> viewProvider;
  private final Provider<UseCase> stewardUseCaseProvider;

  public MyStewardPresenter_Factory(
      MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector,
      Provider<MyStewardContract.View> viewProvider,
      Provider<UseCase> stewardUseCaseProvider) {
    this.myStewardPresenterMembersInjector = myStewardPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.stewardUseCaseProvider = stewardUseCaseProvider;
  }

  @Override
  public MyStewardPresenter get() {
    // Providers are read on every get, and injection runs after construction because setPresenter
    // uses the view that the constructor has already stored.
    return MembersInjectors.injectMembers(
        myStewardPresenterMembersInjector,
        new MyStewardPresenter(
            viewProvider.get(), stewardUseCaseProvider.get()));
  }

  public static Factory<MyStewardPresenter> create(
      MembersInjector<MyStewardPresenter> myStewardPresenterMembersInjector,
      Provider<MyStewardContract.View> viewProvider,
      Provider<UseCase> stewardUseCaseProvider) {
    return new MyStewardPresenter_Factory(
        myStewardPresenterMembersInjector, viewProvider, stewardUseCaseProvider);
  }
}
