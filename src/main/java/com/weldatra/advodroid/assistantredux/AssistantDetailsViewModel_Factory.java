/*
 * Builds AssistantDetailsViewModel instances for dependency injection from a single cache manager
 * provider.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDetailsViewModel_Factory implements Factory<AssistantDetailsViewModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantDetailsViewModel_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AssistantDetailsViewModel get() {
    // Each call makes a new view model with the cache manager the provider returns at that moment.
    return new AssistantDetailsViewModel(cacheManagerProvider.get());
  }

  public static AssistantDetailsViewModel_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new AssistantDetailsViewModel_Factory(cacheManagerProvider);
  }
}
