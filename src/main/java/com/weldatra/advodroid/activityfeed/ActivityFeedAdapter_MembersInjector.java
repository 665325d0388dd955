/*
 * Assigns the given CacheManager to the cacheManager field of an ActivityFeedAdapter. The method
 * is static and keeps no state.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.cache.CacheManager;

public final class ActivityFeedAdapter_MembersInjector {
  public static void injectCacheManager(ActivityFeedAdapter instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
