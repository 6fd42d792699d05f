/*
 * Supplies the UseCase binding. It gets a HouseBuildingUseCase from its provider and returns it
 * through HouseBuildingModule.provideBuildingUseCase, which hands it back unchanged. How that use
 * case is built is up to its provider, and this class only forwards it.
 */
package com.evritor.community.di.modules;

import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase;
import com.evritor.community.interactor.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HouseBuildingModule_ProvideBuildingUseCaseFactory implements Factory<UseCase> {
  private final HouseBuildingModule module;
  private final Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider;

  public HouseBuildingModule_ProvideBuildingUseCaseFactory(HouseBuildingModule module, Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider) {  
    this.module = module;   
    this.houseBuildingUseCaseProvider = houseBuildingUseCaseProvider;
  }

  @Override
  public UseCase get() {  
    // The provider is queried on each call. A null return from the module triggers a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBuildingUseCase(houseBuildingUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider.
   */
  public static Factory<UseCase> create(HouseBuildingModule module, Provider<HouseBuildingUseCase> houseBuildingUseCaseProvider) {  
    return new HouseBuildingModule_ProvideBuildingUseCaseFactory(module, houseBuildingUseCaseProvider);
  }
}
