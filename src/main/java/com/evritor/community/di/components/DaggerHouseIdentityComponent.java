/*
 * Wires the house identity screen's objects together and hands out its activity and presenter.
 * initialize() builds providers in dependency order: the activity provider first, since the
 * members injector and presenter factory both take it, then the view and boolean providers from
 * the house identity module, and last the presenter factory that combines them. The activity, view
 * and boolean providers are wrapped in DoubleCheck, so each yields one cached instance per
 * component, while the presenter provider is not, so each getPresenter() call goes through the
 * factory again. Builder.build() refuses to create the component until all three inputs are set.
 */
package com.evritor.community.di.components;

import android.app.Activity;

import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ProvideActivityFactory;
import com.evritor.community.di.modules.HouseIdentityModule;
import com.evritor.community.di.modules.HouseIdentityModule_ProvideIsHouseIdentityFactory;
import com.evritor.community.di.modules.HouseIdentityModule_ProvideViewFactory;
import com.evritor.community.individuation.ehouse.present.HouseIdentityContract;
import com.evritor.community.individuation.ehouse.present.HouseIdentityPresenter;
import com.evritor.community.individuation.ehouse.present.HouseIdentityPresenter_Factory;
import com.evritor.community.individuation.ehouse.present.HouseIdentityPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHouseIdentityComponent implements HouseIdentityComponent {
  /**
   * Fills presenter members from the activity provider; it is handed to the presenter factory
   * rather than used on its own.
   */
  private MembersInjector<HouseIdentityPresenter> houseIdentityPresenterMembersInjector;
  private Provider<Activity> provideActivityProvider;
  private Provider<HouseIdentityContract.View> provideViewProvider;
  private Provider<Boolean> provideIsHouseIdentityProvider;
  private Provider<HouseIdentityPresenter> houseIdentityPresenterProvider;

  private DaggerHouseIdentityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.houseIdentityPresenterMembersInjector =
        HouseIdentityPresenter_MembersInjector.create(provideActivityProvider);

    this.provideViewProvider =
        DoubleCheck.provider(
            HouseIdentityModule_ProvideViewFactory.create(builder.houseIdentityModule));

    this.provideIsHouseIdentityProvider =
        DoubleCheck.provider(
            HouseIdentityModule_ProvideIsHouseIdentityFactory.create(
                builder.houseIdentityModule));

    this.houseIdentityPresenterProvider =
        HouseIdentityPresenter_Factory.create(
            houseIdentityPresenterMembersInjector,
            provideViewProvider,
            provideIsHouseIdentityProvider,
            provideActivityProvider);
  }

  @Override
  public Activity activity() {
    // Returns the same activity on every call, as its provider is DoubleCheck-wrapped.
    return provideActivityProvider.get();
  }

  @Override
  public HouseIdentityPresenter getPresenter() {
    return houseIdentityPresenterProvider.get();
  }

  public static final class Builder {
    private HouseIdentityModule houseIdentityModule;
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {}

    /**
     * Checks each input in turn and throws IllegalStateException naming the first missing type, so
     * all three setters must be called before build().
     */
    public HouseIdentityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (houseIdentityModule == null) {
        throw new IllegalStateException(
            HouseIdentityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseIdentityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null right here, so a null argument fails at the setter rather than
      // later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder houseIdentityModule(HouseIdentityModule houseIdentityModule) {
      this.houseIdentityModule = Preconditions.checkNotNull(houseIdentityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
