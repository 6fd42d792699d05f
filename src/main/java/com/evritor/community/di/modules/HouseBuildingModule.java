/*
 * Module for the house building screen that exposes the view, a project id string and a UseCase
 * binding. provideBuildingUseCase takes a HouseBuildingUseCase from the graph and returns it typed
 * as UseCase, so anything injecting UseCase in this component receives that instance.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase;
import com.evritor.community.individuation.ehouse.present.HouseBuildingContract;
import com.evritor.community.interactor.UseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseBuildingModule {
    private final HouseBuildingContract.View mView;

    private final String projectId;

    public HouseBuildingModule(HouseBuildingContract.View view, String projectId) {
        mView = view;
        this.projectId = projectId;
    }


    @PerActivity
    @Provides
    HouseBuildingContract.View provideView() {
        return mView;
    }

    @PerActivity
    @Provides
    String provideProjectId(){
        // Because this binds an unqualified String, every plain String request in the component
        // resolves to this project id.
        return projectId;
    }

    @PerActivity
    @Provides
    UseCase provideBuildingUseCase(HouseBuildingUseCase hbuc){
        return hbuc;
    }
}
