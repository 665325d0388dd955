/*
 * Builds an AssistantSearchViewModel from four providers. Each get call asks the repository, error
 * handler, context and cache manager providers once each and passes the results, in that order, to
 * a new view model. The static create only wraps the providers in a new factory, so nothing is
 * fetched until get runs.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantSearchViewModel_Factory implements Factory<AssistantSearchViewModel> {
  private final Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantSearchViewModel_Factory(Provider<AssistantRepository> provideAssisntantRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider) {
    this.provideAssisntantRepositoryProvider = provideAssisntantRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Returns a new view model on each call; whether the dependencies are shared depends on what
   * each provider returns.
   */
  @Override
  public AssistantSearchViewModel get() {
    return new AssistantSearchViewModel(provideAssisntantRepositoryProvider.get(), errorHandlerProvider.get(), contextProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static AssistantSearchViewModel_Factory create(Provider<AssistantRepository> provideAssisntantRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider) {
    return new AssistantSearchViewModel_Factory(provideAssisntantRepositoryProvider, errorHandlerProvider, contextProvider, cacheManagerProvider);
  }
}
