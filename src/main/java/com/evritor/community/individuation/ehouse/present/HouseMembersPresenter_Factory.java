/*
 * Builds HouseMembersPresenter instances for the dependency graph. get requests the view, the
 * members use case, the HouseBean, the delete use case and the Activity from five providers, and
 * passes them to the constructor in that order. It then runs the members injector on the new
 * object. Member injection comes last because it registers the presenter with its view through
 * setPresenter.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseMembersPresenter_Factory implements Factory<HouseMembersPresenter> {
  private final MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector;
  private final Provider<HouseMembersContract.View> viewProvider;
  /**
   * Typed as the plain UseCase, so whatever UseCase binding the graph supplies is what the
   * presenter runs in start.
   */
  private final Provider<UseCase> houseMembersUseCaseProvider;
  /**
   * In the presenter, this HouseBean decides owner-only behaviour such as the delete dialog and
   * the add-member entry.
   */
  private final Provider<HouseBean> houseBeanProvider;
  private final Provider<DeleteHouseMemberUseCase> deleteHouseMemberUseCaseProvider;
  private final Provider<Activity> activityProvider;

  public HouseMembersPresenter_Factory(
      MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector,
      Provider<HouseMembersContract.View> viewProvider,
      Provider<UseCase> houseMembersUseCaseProvider,
      Provider<HouseBean> houseBeanProvider,
      Provider<DeleteHouseMemberUseCase> deleteHouseMemberUseCaseProvider,
      Provider<Activity> activityProvider
      ) {
    this.houseMembersPresenterMembersInjector = houseMembersPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.houseMembersUseCaseProvider = houseMembersUseCaseProvider;
    this.houseBeanProvider = houseBeanProvider;
    this.deleteHouseMemberUseCaseProvider = deleteHouseMemberUseCaseProvider;
      this.activityProvider = activityProvider;
  }

  @Override
  public HouseMembersPresenter get() {
    // Returns the same instance it was given after injection, so the caller receives a fully wired
    // presenter.
    return MembersInjectors.injectMembers(
        houseMembersPresenterMembersInjector,
        new HouseMembersPresenter(
            viewProvider.get(),
            houseMembersUseCaseProvider.get(),
            houseBeanProvider.get(),
            deleteHouseMemberUseCaseProvider.get(),
                activityProvider.get()));
  }

  /**
   * Only stores the providers. No dependency is requested until get is called, and each get call
   * builds a new presenter.
   */
  public static Factory<HouseMembersPresenter> create(
      MembersInjector<HouseMembersPresenter> houseMembersPresenterMembersInjector,
      Provider<HouseMembersContract.View> viewProvider,
      Provider<UseCase> houseMembersUseCaseProvider,
      Provider<HouseBean> houseBeanProvider,
      Provider<DeleteHouseMemberUseCase> deleteHouseMemberUseCaseProvider,
      Provider<Activity> activityProvider
      ) {
    return new HouseMembersPresenter_Factory(
        houseMembersPresenterMembersInjector,
        viewProvider,
        houseMembersUseCaseProvider,
        houseBeanProvider,
        deleteHouseMemberUseCaseProvider , activityProvider);
  }
}
