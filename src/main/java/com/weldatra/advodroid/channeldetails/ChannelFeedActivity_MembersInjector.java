/*
 * Static setters, one for each of ChannelFeedActivity's four injected fields. Each assigns the
 * given object to its public field and does nothing else, so the order of the calls does not
 * matter.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class ChannelFeedActivity_MembersInjector {
  /**
   * Assigns directly, so the field holds exactly the object passed, null included.
   */
  public static void injectChannelCacheManager(ChannelFeedActivity instance, ChannelCacheManager channelCacheManager) {
    instance.channelCacheManager = channelCacheManager;
  }

  public static void injectJob(ChannelFeedActivity instance, ApiJobManagerHandler job) {
    instance.job = job;
  }

  public static void injectMChannelRepository(ChannelFeedActivity instance, ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMErrorHandler(ChannelFeedActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
