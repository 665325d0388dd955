/*
 * Supplies ChannelCacheManager instances: each get call takes the current channel repository from
 * its provider and builds a new manager with it. create does the same as the constructor.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCacheManager_Factory implements Factory<ChannelCacheManager> {
  private final Provider<ChannelRepository> provideChannelRepositoryProvider;

  public ChannelCacheManager_Factory(Provider<ChannelRepository> provideChannelRepositoryProvider) {
    this.provideChannelRepositoryProvider = provideChannelRepositoryProvider;
  }

  /**
   * Asks the provider on every call, so managers only share a repository if the provider returns
   * the same one.
   */
  @Override
  public ChannelCacheManager get() {
    return new ChannelCacheManager(provideChannelRepositoryProvider.get());
  }

  public static ChannelCacheManager_Factory create(Provider<ChannelRepository> provideChannelRepositoryProvider) {
    return new ChannelCacheManager_Factory(provideChannelRepositoryProvider);
  }
}
