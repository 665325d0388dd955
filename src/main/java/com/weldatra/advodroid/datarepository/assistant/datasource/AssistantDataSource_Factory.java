/*
 * Builds AssistantDataSource objects for Dagger's object graph from three providers: the
 * application database, the remote assistant source and the cache database. The providers are kept
 * exactly as passed in. None of them is asked for a value until get() runs, so building the
 * factory itself creates no database or network object.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataSource_Factory implements Factory<AssistantDataSource> {
  private final Provider<ApplicationDataBase> applicationDataBaseProvider;

  private final Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider;

  private final Provider<CacheApplicationDataBase> provideCacheDBProvider;

  public AssistantDataSource_Factory(Provider<ApplicationDataBase> applicationDataBaseProvider, Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider, Provider<CacheApplicationDataBase> provideCacheDBProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
    this.remoteAssistantDataSourceProvider = remoteAssistantDataSourceProvider;
    this.provideCacheDBProvider = provideCacheDBProvider;
  }

  @Override
  public AssistantDataSource get() {
    // Each call builds a new AssistantDataSource and calls get() on all three providers in
    // constructor order. Whether instances share dependencies depends only on how those providers
    // are scoped.
    return new AssistantDataSource(applicationDataBaseProvider.get(), remoteAssistantDataSourceProvider.get(), provideCacheDBProvider.get());
  }

  public static AssistantDataSource_Factory create(Provider<ApplicationDataBase> applicationDataBaseProvider, Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider, Provider<CacheApplicationDataBase> provideCacheDBProvider) {
    return new AssistantDataSource_Factory(applicationDataBaseProvider, remoteAssistantDataSourceProvider, provideCacheDBProvider);
  }
}
