/*
 * Builds NoticeRepositoryImp instances for dependency injection from a provider of
 * NoticeDataStoreFactory.
 */
package com.evritor.community.repository;

import com.evritor.community.repository.datasource.NoticeDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeRepositoryImp_Factory implements Factory<NoticeRepositoryImp> {
  private final Provider<NoticeDataStoreFactory> factoryProvider;

  public NoticeRepositoryImp_Factory(Provider<NoticeDataStoreFactory> factoryProvider) {  
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NoticeRepositoryImp get() {  
    // Each call creates a new repository and asks the provider for a factory at that moment, so
    // any sharing of instances depends on the provider, not on this class.
    return new NoticeRepositoryImp(factoryProvider.get());
  }

  public static Factory<NoticeRepositoryImp> create(Provider<NoticeDataStoreFactory> factoryProvider) {  
    return new NoticeRepositoryImp_Factory(factoryProvider);
  }
}
