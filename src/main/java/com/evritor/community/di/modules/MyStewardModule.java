/*
 * Holds the steward view and a project id passed in at construction and binds them for one
 * activity. It also binds the injected MyStewardUseCase under the UseCase type.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase;
import com.evritor.community.individuation.ehouse.present.MyStewardContract;
import com.evritor.community.interactor.UseCase;

import dagger.Module;
import dagger.Provides;

/**
 * 管家展示模块
 */
@Module
public class MyStewardModule {
    private final MyStewardContract.View mView;
    private final String projectId;

    public MyStewardModule(MyStewardContract.View mView, String projectId) {
        this.mView = mView;
        this.projectId = projectId;
    }

    @PerActivity
    @Provides
    MyStewardContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    String provideProjectId() {
        return projectId;
    }

    @PerActivity
    @Provides
    UseCase provideMyStewardUseCase(MyStewardUseCase msuc) {
        return msuc;
    }
}
