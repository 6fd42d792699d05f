/*
 * Builds PaymentPresenter instances from three providers: the view, the total-payment use case and
 * the payment-detail use case. get constructs the presenter with them, then passes it to the
 * members injector, which only calls setPresenter, and returns it. create wraps the constructor
 * for static use.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  /**
   * Applied to every newly constructed presenter before get returns it.
   */
  private final MembersInjector<PaymentPresenter> paymentPresenterMembersInjector;
  private final Provider<PaymentContract.View> viewProvider;
  private final Provider<TotalPaymentUseCase> totalPaymentUseCaseProvider;
  private final Provider<PaymentDetailsCase> paymentDetailsCaseProvider;

  public PaymentPresenter_Factory(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<PaymentContract.View> viewProvider,
      Provider<TotalPaymentUseCase> totalPaymentUseCaseProvider,
      Provider<PaymentDetailsCase> paymentDetailsCaseProvider) {
    this.paymentPresenterMembersInjector = paymentPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.totalPaymentUseCaseProvider = totalPaymentUseCaseProvider;
    this.paymentDetailsCaseProvider = paymentDetailsCaseProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Arguments follow the constructor order of view, total-payment, then detail. The providers
    // are read on every get, and setPresenter runs after construction because it uses the view the
    // constructor stored.
    return MembersInjectors.injectMembers(
        paymentPresenterMembersInjector,
        new PaymentPresenter(
            viewProvider.get(),
            totalPaymentUseCaseProvider.get(),
            paymentDetailsCaseProvider.get()));
  }

  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<PaymentContract.View> viewProvider,
      Provider<TotalPaymentUseCase> totalPaymentUseCaseProvider,
      Provider<PaymentDetailsCase> paymentDetailsCaseProvider) {
    return new PaymentPresenter_Factory(
        paymentPresenterMembersInjector,
        viewProvider,
        totalPaymentUseCaseProvider,
        paymentDetailsCaseProvider);
  }
}
