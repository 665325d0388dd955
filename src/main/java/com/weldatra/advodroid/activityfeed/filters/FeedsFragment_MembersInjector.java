/*
 * Static methods that each store one dependency into the matching public field of a FeedsFragment.
 * Nothing here checks for null or order, so a field holds exactly what was passed, and stays null
 * until its method has run.
 */
package com.weldatra.advodroid.activityfeed.filters;

import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class FeedsFragment_MembersInjector {
  public static void injectApiJobManagerHandler(FeedsFragment instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectFeedRepository(FeedsFragment instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectFeedsCacheManager(FeedsFragment instance, FeedsCacheManager feedsCacheManager) {
    instance.feedsCacheManager = feedsCacheManager;
  }
}
