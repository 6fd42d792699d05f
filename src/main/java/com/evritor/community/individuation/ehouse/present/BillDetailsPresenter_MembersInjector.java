/*
 * Finishes a BillDetailsPresenter by calling setPresenter so its view holds the presenter. There
 * are no fields to inject, and a null instance triggers a NullPointerException.
 */
package com.evritor.community.individuation.ehouse.present;

import dagger.MembersInjector;

public final class BillDetailsPresenter_MembersInjector implements MembersInjector<BillDetailsPresenter> {
  public BillDetailsPresenter_MembersInjector() {}

  public static MembersInjector<BillDetailsPresenter> create() {
      return new BillDetailsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(BillDetailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter();
  }

  public static void injectSetPresenter(BillDetailsPresenter instance) {
    instance.setPresenter();
  }
}
