package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChannelSelectionViewModel from the two providers.
 */
public final class ChannelSelectionViewModel_Factory implements Factory<ChannelSelectionViewModel> {
  private final Provider<ChannelRepository> provideChannelRepositoryProvider;

  private final Provider<ChannelCacheManager> channelCacheManagerProvider;

  public ChannelSelectionViewModel_Factory(Provider<ChannelRepository> provideChannelRepositoryProvider, Provider<ChannelCacheManager> channelCacheManagerProvider) {
    this.provideChannelRepositoryProvider = provideChannelRepositoryProvider;
    this.channelCacheManagerProvider = channelCacheManagerProvider;
  }

  @Override
  public ChannelSelectionViewModel get() {
    // Both providers are asked on every call, so each call yields a new view model with whatever
    // they return at that moment.
    return new ChannelSelectionViewModel(provideChannelRepositoryProvider.get(), channelCacheManagerProvider.get());
  }

  public static ChannelSelectionViewModel_Factory create(Provider<ChannelRepository> provideChannelRepositoryProvider, Provider<ChannelCacheManager> channelCacheManagerProvider) {
    return new ChannelSelectionViewModel_Factory(provideChannelRepositoryProvider, channelCacheManagerProvider);
  }
}
