/*
 * Builds HouseIdentityConfirmAuthCodeCase objects for injection. It stores the module plus
 * providers for the thread executor, the post-execution thread and the Retrofit helper. On each
 * get() it reads all three and passes them to HouseOwnerIdentityModule.provideConfirmAuthCodeCase.
 * The static create method gives the same result as calling the constructor with the same
 * arguments.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory implements Factory<HouseIdentityConfirmAuthCodeCase> {
    private final HouseOwnerIdentityModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * Keeps providers rather than values, so the dependencies are resolved when get() runs, not
     * when the factory is built.
     */
    public HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory(HouseOwnerIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public HouseIdentityConfirmAuthCodeCase get() {
        // Arguments are pulled from their providers in the order the module method declares them.
        // Because the module constructs a new case per call, repeated get() calls on this factory
        // yield distinct objects. A null result becomes a NullPointerException through
        // checkNotNull.
        return Preconditions.checkNotNull(module.provideConfirmAuthCodeCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HouseIdentityConfirmAuthCodeCase> create(HouseOwnerIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new HouseOwnerIdentityModule_ProvideConfirmAuthCodeCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
    }
}
