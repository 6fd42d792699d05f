/*
 * Builds IdentityHouseOwnerUseCase objects for injection. It keeps the module and providers for
 * the thread executor, post-execution thread and Retrofit helper. On each get() it resolves all
 * three and hands them to HouseOwnerIdentityModule.provideIdentityHouseOwnerUseCase. That method
 * adds the unit id stored in the module as the fourth constructor argument.
 */
package com.evritor.community.di.modules;

import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory implements Factory<IdentityHouseOwnerUseCase> {
    private final HouseOwnerIdentityModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    /**
     * Only references are stored here; nothing is resolved until get() is called, so building this
     * factory has no side effects on the providers.
     */
    public HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory(HouseOwnerIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public IdentityHouseOwnerUseCase get() {
        // Each call asks every provider once and the module once. With a module built for a given
        // unit, every case produced here carries that same unit id. checkNotNull turns a null
        // result into a NullPointerException.
        return Preconditions.checkNotNull(module.provideIdentityHouseOwnerUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), retrofitHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IdentityHouseOwnerUseCase> create(HouseOwnerIdentityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new HouseOwnerIdentityModule_ProvideIdentityHouseOwnerUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, retrofitHelperProvider);
    }
}
