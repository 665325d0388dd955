/*
 * Static setters that assign the share job's three transient fields directly. The job's onRun
 * reaches them through the component's injectPostShareJob, and until then each one is null on a
 * restored job.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

/**
 * Dagger member injection of PostShareJob: the setters the component calls.
 */
public final class PostShareJob_MembersInjector {
  public static void injectUserActionService(PostShareJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectCacheManager(PostShareJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectFeedActionRepository(PostShareJob instance, FeedsActionRepository feedActionRepository) {
    instance.feedActionRepository = feedActionRepository;
  }
}
