/*
 * Builds BillDetailsPresenter instances. get() takes a view, a details use case and an order use
 * case from their providers, constructs the presenter, and then runs the members injector on it
 * before returning it. create is a static shortcut to the constructor that takes the four
 * dependencies.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillDetailsPresenter_Factory implements Factory<BillDetailsPresenter> {
  /**
   * Must run on every new instance because it makes the setPresenter call that links the view back
   * to the presenter.
   */
  private final MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector;

  private final Provider<BillDetailsContract.View> viewProvider;

  private final Provider<BillDetailsCase> billDetailsCaseProvider;

  private final Provider<BillOrderCase> billOrderCaseProvider;

  public BillDetailsPresenter_Factory(
      MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector,
      Provider<BillDetailsContract.View> viewProvider,
      Provider<BillDetailsCase> billDetailsCaseProvider,
      Provider<BillOrderCase> billOrderCaseProvider) {
    this.billDetailsPresenterMembersInjector = billDetailsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.billDetailsCaseProvider = billDetailsCaseProvider;
    this.billOrderCaseProvider = billOrderCaseProvider;
  }

  @Override
  public BillDetailsPresenter get() {
    // The constructor arguments come from the providers in declaration order, and each call to
    // get() constructs a new presenter.
    return MembersInjectors.injectMembers(
        billDetailsPresenterMembersInjector,
        new BillDetailsPresenter(
            viewProvider.get(), billDetailsCaseProvider.get(), billOrderCaseProvider.get()));
  }

  public static Factory<BillDetailsPresenter> create(
      MembersInjector<BillDetailsPresenter> billDetailsPresenterMembersInjector,
      Provider<BillDetailsContract.View> viewProvider,
      Provider<BillDetailsCase> billDetailsCaseProvider,
      Provider<BillOrderCase> billOrderCaseProvider) {
    return new BillDetailsPresenter_Factory(
        billDetailsPresenterMembersInjector,
        viewProvider,
        billDetailsCaseProvider,
        billOrderCaseProvider);
  }
}
