/*
 * Builds AddHouseMemberPresenter instances on request. Each get() pulls a view, a use case, a
 * HouseBean and an Activity from their providers and calls the constructor with them. It then
 * passes the object through the members injector, so the Activity field is set and setPresenter is
 * called before the presenter is returned. The static create method is a shortcut to the
 * constructor that wires the five providers in.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddHouseMemberPresenter_Factory implements Factory<AddHouseMemberPresenter> {
  /**
   * Runs on each new instance after construction; it is the step that calls setPresenter, so
   * leaving it out would leave the view without its presenter.
   */
  private final MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector;

  private final Provider<AddHouseMemberContract.View> viewProvider;

  private final Provider<AddHouseMemberUseCase> addHouseMemberUseCaseProvider;

  private final Provider<HouseBean> houseBeanProvider;

  private final Provider<Activity> activityProvider;

  public AddHouseMemberPresenter_Factory(
      MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector,
      Provider<AddHouseMemberContract.View> viewProvider,
      Provider<AddHouseMemberUseCase> addHouseMemberUseCaseProvider,
      Provider<HouseBean> houseBeanProvider,
      Provider<Activity> activityProvider) {
    this.addHouseMemberPresenterMembersInjector = addHouseMemberPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.addHouseMemberUseCaseProvider = addHouseMemberUseCaseProvider;
    this.houseBeanProvider = houseBeanProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddHouseMemberPresenter get() {
    // The providers are queried in constructor-parameter order on every call, and this factory
    // keeps no instance, so each call yields a new presenter.
    return MembersInjectors.injectMembers(
        addHouseMemberPresenterMembersInjector,
        new AddHouseMemberPresenter(
            viewProvider.get(),
            addHouseMemberUseCaseProvider.get(),
            houseBeanProvider.get(),
            activityProvider.get()));
  }

  public static Factory<AddHouseMemberPresenter> create(
      MembersInjector<AddHouseMemberPresenter> addHouseMemberPresenterMembersInjector,
      Provider<AddHouseMemberContract.View> viewProvider,
      Provider<AddHouseMemberUseCase> addHouseMemberUseCaseProvider,
      Provider<HouseBean> houseBeanProvider,
      Provider<Activity> activityProvider) {
    return new AddHouseMemberPresenter_Factory(
        addHouseMemberPresenterMembersInjector,
        viewProvider,
        addHouseMemberUseCaseProvider,
        houseBeanProvider,
        activityProvider);
  }
}
