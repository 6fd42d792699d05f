/*
 * Supplies MyStewardModule's UseCase binding. get() reads a MyStewardUseCase from the injected
 * provider and returns it through provideMyStewardUseCase, typed as UseCase.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyStewardModule_ProvideMyStewardUseCaseFactory implements Factory<UseCase> {
    private final MyStewardModule module;
    private final Provider<MyStewardUseCase> myStewardUseCaseProvider;

    public MyStewardModule_ProvideMyStewardUseCaseFactory(MyStewardModule module, Provider<MyStewardUseCase> myStewardUseCaseProvider) {
        this.module = module;
        this.myStewardUseCaseProvider = myStewardUseCaseProvider;
    }

    @Override
    public UseCase get() {
        // The module adds nothing and returns the provider's object as is. checkNotNull throws a
        // NullPointerException if that object is null.
        return Preconditions.checkNotNull(module.provideMyStewardUseCase(myStewardUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseCase> create(MyStewardModule module, Provider<MyStewardUseCase> myStewardUseCaseProvider) {
        return new MyStewardModule_ProvideMyStewardUseCaseFactory(module, myStewardUseCaseProvider);
    }
}
