package com.evritor.community.di.modules;

import android.app.Activity;

import com.evritor.community.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity an activity component is built for.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return activity;
    }
}
