/*
 * Builds AssistantExploreViewModel instances for dependency injection. It keeps one provider per
 * constructor argument and asks each of them for a value on every get call.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantExploreViewModel_Factory implements Factory<AssistantExploreViewModel> {
  private final Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantExploreViewModel_Factory(Provider<AssistantRepository> provideAssisntantRepositoryProvider, Provider<CacheManager> cacheManagerProvider) {
    this.provideAssisntantRepositoryProvider = provideAssisntantRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AssistantExploreViewModel get() {
    // Each call makes a new view model, with the repository and cache manager the providers return
    // at that moment.
    return new AssistantExploreViewModel(provideAssisntantRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the two providers.
   */
  public static AssistantExploreViewModel_Factory create(Provider<AssistantRepository> provideAssisntantRepositoryProvider, Provider<CacheManager> cacheManagerProvider) {
    return new AssistantExploreViewModel_Factory(provideAssisntantRepositoryProvider, cacheManagerProvider);
  }
}
