/*
 * Supplies NoticeDataStoreFactory instances for dependency injection by pulling a Context and a
 * Gson from two providers.
 */
package com.evritor.community.repository.datasource;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeDataStoreFactory_Factory implements Factory<NoticeDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public NoticeDataStoreFactory_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NoticeDataStoreFactory get() {  
    // Both providers are queried on every call and a new factory is built each time; a null
    // Context from the provider makes the constructor throw IllegalArgumentException.
    return new NoticeDataStoreFactory(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<NoticeDataStoreFactory> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new NoticeDataStoreFactory_Factory(contextProvider, gsonProvider);
  }
}
