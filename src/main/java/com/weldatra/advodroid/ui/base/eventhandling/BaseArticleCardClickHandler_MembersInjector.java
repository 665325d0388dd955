/*
 * Static setters an injector calls to fill the click handler's four injected public fields; each
 * one assigns its argument directly with no checks, so a null argument leaves the field null.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

public final class BaseArticleCardClickHandler_MembersInjector {
  public static void injectApiJobManagerHandler(BaseArticleCardClickHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(BaseArticleCardClickHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelRepository(BaseArticleCardClickHandler instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  /**
   * The queue set here is what openFeedItem consults before opening anything.
   */
  public static void injectQueue(BaseArticleCardClickHandler instance, EventQueue queue) {
    instance.queue = queue;
  }
}
