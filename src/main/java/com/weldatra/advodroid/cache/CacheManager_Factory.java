/*
 * Builds the CacheManager from its five cache parts: profile data, channels, jobs, events and
 * assistant data. Each get call asks every provider once, in that order, and passes the results to
 * a new CacheManager. The manager's parts are therefore only as shared as the providers make them.
 * create wraps the same providers in a new factory and fetches nothing.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  private final Provider<ChannelCacheManager> channelCacheManagerProvider;

  private final Provider<JobCacheManager> jobCacheManagerProvider;

  private final Provider<EventCache> eventCacheProvider;

  private final Provider<AssistantDataCacheManager> assistantDataCacheManagerProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs.
   */
  public CacheManager_Factory(Provider<ProfileDataCacheManager> profileDataCacheManagerProvider, Provider<ChannelCacheManager> channelCacheManagerProvider, Provider<JobCacheManager> jobCacheManagerProvider, Provider<EventCache> eventCacheProvider, Provider<AssistantDataCacheManager> assistantDataCacheManagerProvider) {
    this.profileDataCacheManagerProvider = profileDataCacheManagerProvider;
    this.channelCacheManagerProvider = channelCacheManagerProvider;
    this.jobCacheManagerProvider = jobCacheManagerProvider;
    this.eventCacheProvider = eventCacheProvider;
    this.assistantDataCacheManagerProvider = assistantDataCacheManagerProvider;
  }

  /**
   * Calling this twice gives two CacheManager objects, each built with newly requested parts.
   */
  @Override
  public CacheManager get() {
    return new CacheManager(profileDataCacheManagerProvider.get(), channelCacheManagerProvider.get(), jobCacheManagerProvider.get(), eventCacheProvider.get(), assistantDataCacheManagerProvider.get());
  }

  public static CacheManager_Factory create(Provider<ProfileDataCacheManager> profileDataCacheManagerProvider, Provider<ChannelCacheManager> channelCacheManagerProvider, Provider<JobCacheManager> jobCacheManagerProvider, Provider<EventCache> eventCacheProvider, Provider<AssistantDataCacheManager> assistantDataCacheManagerProvider) {
    return new CacheManager_Factory(profileDataCacheManagerProvider, channelCacheManagerProvider, jobCacheManagerProvider, eventCacheProvider, assistantDataCacheManagerProvider);
  }
}
