/*
 * Supplies the UseCase binding of HouseOwnerIdentityModule. get() takes a
 * PropertyServiceNumberUseCase from the injected provider and passes it through
 * providePropertyServiceNumberUseCase, which returns that same object typed as UseCase.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseOwnerIdentityModule_ProvidePropertyServiceNumberUseCaseFactory implements Factory<UseCase> {
    private final HouseOwnerIdentityModule module;
    private final Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider;

    public HouseOwnerIdentityModule_ProvidePropertyServiceNumberUseCaseFactory(HouseOwnerIdentityModule module, Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider) {
        this.module = module;
        this.propertyServiceNumberUseCaseProvider = propertyServiceNumberUseCaseProvider;
    }

    @Override
    public UseCase get() {
        // No new object is made here, since the result is exactly what the provider gave and its
        // lifetime follows that provider. checkNotNull throws a NullPointerException if the value
        // is null.
        return Preconditions.checkNotNull(module.providePropertyServiceNumberUseCase(propertyServiceNumberUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseCase> create(HouseOwnerIdentityModule module, Provider<PropertyServiceNumberUseCase> propertyServiceNumberUseCaseProvider) {
        return new HouseOwnerIdentityModule_ProvidePropertyServiceNumberUseCaseFactory(module, propertyServiceNumberUseCaseProvider);
    }
}
