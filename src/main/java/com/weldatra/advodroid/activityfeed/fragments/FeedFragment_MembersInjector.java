/*
 * Static methods that each write one service into FeedFragment's public field; subclasses such as
 * FeedsFragment inherit these fields and receive them the same way.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

public final class FeedFragment_MembersInjector {
  public static void injectCacheManager(FeedFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventQueue(FeedFragment instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  public static void injectFeedService(FeedFragment instance, FeedActivityService feedService) {
    instance.feedService = feedService;
  }
}
