/*
 * Activity-scoped component for the house identity screen: it builds on the application component
 * and on the activity and house identity modules, and exposes the activity and that screen's
 * presenter.
 */
package com.evritor.community.di.components;

import android.app.Activity;

import com.evritor.community.di.PerActivity;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.HouseIdentityModule;
import com.evritor.community.individuation.ehouse.present.HouseIdentityPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HouseIdentityModule.class})
public interface HouseIdentityComponent {
    Activity activity();

    HouseIdentityPresenter getPresenter();
}
