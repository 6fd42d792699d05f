/*
 * Turns a HouseMembersUseCase into the general UseCase binding. get() first takes a value from the
 * injected provider, then passes it to HouseMembersModule.provideHouseMembersUseCase and returns
 * what the module gives back.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseMembersModule_ProvideHouseMembersUseCaseFactory implements Factory<UseCase> {
    private final HouseMembersModule module;
    private final Provider<HouseMembersUseCase> houseMembersUseCaseProvider;

    public HouseMembersModule_ProvideHouseMembersUseCaseFactory(HouseMembersModule module, Provider<HouseMembersUseCase> houseMembersUseCaseProvider) {
        this.module = module;
        this.houseMembersUseCaseProvider = houseMembersUseCaseProvider;
    }

    @Override
    public UseCase get() {
        // The provider is read on every get(), so whether callers share one HouseMembersUseCase
        // depends on that provider's scope. A null from the module is rejected by checkNotNull
        // with a NullPointerException.
        return Preconditions.checkNotNull(module.provideHouseMembersUseCase(houseMembersUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseCase> create(HouseMembersModule module, Provider<HouseMembersUseCase> houseMembersUseCaseProvider) {
        return new HouseMembersModule_ProvideHouseMembersUseCaseFactory(module, houseMembersUseCaseProvider);
    }
}
