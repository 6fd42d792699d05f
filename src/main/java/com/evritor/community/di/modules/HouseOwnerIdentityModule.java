/*
 * Wires the house-owner identity screen by holding the view, project id and unit id given at
 * construction and handing them out as @PerActivity bindings. The unit id is not bound on its own.
 * It goes straight into the request-auth-code and identity use cases when this module builds them,
 * while the confirm-auth-code case gets none. The PropertyServiceNumberUseCase is injected from
 * elsewhere and exposed again under the plain UseCase type.
 */
package com.evritor.community.di.modules;

import com.evritor.community.di.PerActivity;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityContract;
import com.evritor.community.interactor.UseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseOwnerIdentityModule {
    private final HouseOwnerIdentityContract.View mView;
    private final String projectId;
    /**
     * Read only by provideRequestAuthCodeCase and provideIdentityHouseOwnerUseCase, which pass it
     * into the use cases they construct.
     */
    private final String unitId;

    public HouseOwnerIdentityModule(HouseOwnerIdentityContract.View mView, String projectId, String unitId) {
        this.mView = mView;
        this.projectId = projectId;
        this.unitId = unitId;
    }

    @PerActivity
    @Provides
    HouseOwnerIdentityContract.View provideView() {
        return mView;
    }

    /**
     * This is the only String this module binds, so an unqualified String request served by this
     * module gets the project id.
     */
    @PerActivity
    @Provides
    String provideProjectId() {
        return projectId;
    }

    @PerActivity
    @Provides
    HouseIdentityRequestAuthCodeCase provideRequestAuthCodeCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        // A new case is built on each call, with the module's stored unit id added after the three
        // injected dependencies; the @PerActivity scope decides how often this runs.
        return new HouseIdentityRequestAuthCodeCase(threadExecutor, postExecutionThread, retrofitHelper, unitId);
    }

    @PerActivity
    @Provides
    HouseIdentityConfirmAuthCodeCase provideConfirmAuthCodeCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        // Unlike the other two network cases here, this one is built without the unit id.
        return new HouseIdentityConfirmAuthCodeCase(threadExecutor, postExecutionThread, retrofitHelper);
    }

    @PerActivity
    @Provides
    IdentityHouseOwnerUseCase provideIdentityHouseOwnerUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RetrofitHelper retrofitHelper) {
        return new IdentityHouseOwnerUseCase(threadExecutor, postExecutionThread, retrofitHelper, unitId);
    }

    @PerActivity
    @Provides
    UseCase providePropertyServiceNumberUseCase(PropertyServiceNumberUseCase psnuc) {
        return psnuc;
    }

}
