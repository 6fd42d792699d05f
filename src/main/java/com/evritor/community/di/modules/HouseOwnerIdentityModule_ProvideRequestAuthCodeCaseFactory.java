/*
 * Builds HouseIdentityRequestAuthCodeCase objects for injection. The factory holds the module and
 * providers for the thread executor, post-execution thread and Retrofit helper. Each get()
 * resolves those three and calls HouseOwnerIdentityModule.provideRequestAuthCodeCase, which also
 * passes the module's stored unit id to the case.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvideRequestAuthCodeCaseFactory implements Factory<HouseIdentityRequestAuthCodeCase> {
    private final HouseOwnerIdentityModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * The providers are only stored; they are first read inside get().
     */
    public HouseOwnerIdentityModule_ProvideRequestAuthCodeCaseFactory(HouseOwnerIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public HouseIdentityRequestAuthCodeCase get() {
        // Each get() reads the three providers and then calls the module, which constructs a new
        // case, so repeated calls on this factory give separate objects. A null return is
        // converted into a NullPointerException by checkNotNull.
        return Preconditions.checkNotNull(module.provideRequestAuthCodeCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HouseIdentityRequestAuthCodeCase> create(HouseOwnerIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new HouseOwnerIdentityModule_ProvideRequestAuthCodeCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
    }
}
