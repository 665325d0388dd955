/*
 * Builds AssistantInboxViewModel instances for dependency injection. It keeps one provider per
 * constructor argument and asks each for a value on every get call.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantInboxViewModel_Factory implements Factory<AssistantInboxViewModel> {
  private final Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantInboxViewModel_Factory(Provider<AssistantRepository> provideAssisntantRepositoryProvider, Provider<CacheManager> cacheManagerProvider) {
    this.provideAssisntantRepositoryProvider = provideAssisntantRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AssistantInboxViewModel get() {
    // Each call makes a new view model from the repository and cache manager the providers return
    // at that moment.
    return new AssistantInboxViewModel(provideAssisntantRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the two providers.
   */
  public static AssistantInboxViewModel_Factory create(Provider<AssistantRepository> provideAssisntantRepositoryProvider, Provider<CacheManager> cacheManagerProvider) {
    return new AssistantInboxViewModel_Factory(provideAssisntantRepositoryProvider, cacheManagerProvider);
  }
}
