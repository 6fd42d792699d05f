/*
 * Completes injection of a PaymentPresenter, which has no injected fields, by calling setPresenter
 * so the view receives its presenter.
 */
package com.evritor.community.individuation.ehouse.present;

import dagger.MembersInjector;

public final class PaymentPresenter_MembersInjector
    implements MembersInjector<PaymentPresenter> {
  public PaymentPresenter_MembersInjector() {
  }

  public static MembersInjector<PaymentPresenter> create() {
    return new PaymentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {
    // A null instance throws before setPresenter can run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter();
  }

  public static void injectSetPresenter(PaymentPresenter instance) {
    instance.setPresenter();
  }
}
