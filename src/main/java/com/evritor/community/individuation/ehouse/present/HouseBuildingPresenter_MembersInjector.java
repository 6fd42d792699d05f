/*
 * Finishes a HouseBuildingPresenter by calling setPresenter so its view holds a reference back to
 * it. There are no fields to inject, and a null instance raises a NullPointerException.
 */
package com.evritor.community.individuation.ehouse.present;

import dagger.MembersInjector;

public final class HouseBuildingPresenter_MembersInjector implements MembersInjector<HouseBuildingPresenter> {
  public HouseBuildingPresenter_MembersInjector() {}

  public static MembersInjector<HouseBuildingPresenter> create() {
      return new HouseBuildingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(HouseBuildingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter();
  }

  public static void injectSetPresenter(HouseBuildingPresenter instance) {
    instance.setPresenter();
  }
}
