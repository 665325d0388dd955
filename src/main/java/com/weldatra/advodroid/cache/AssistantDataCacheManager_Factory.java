/*
 * Creates an AssistantDataCacheManager on each get call, passing it whatever the repository
 * provider returns at that moment. create builds a new factory around the same provider.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataCacheManager_Factory implements Factory<AssistantDataCacheManager> {
  private final Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  public AssistantDataCacheManager_Factory(Provider<AssistantRepository> provideAssisntantRepositoryProvider) {
    this.provideAssisntantRepositoryProvider = provideAssisntantRepositoryProvider;
  }

  /**
   * No caching happens here: two calls give two separate managers.
   */
  @Override
  public AssistantDataCacheManager get() {
    return new AssistantDataCacheManager(provideAssisntantRepositoryProvider.get());
  }

  public static AssistantDataCacheManager_Factory create(Provider<AssistantRepository> provideAssisntantRepositoryProvider) {
    return new AssistantDataCacheManager_Factory(provideAssisntantRepositoryProvider);
  }
}
