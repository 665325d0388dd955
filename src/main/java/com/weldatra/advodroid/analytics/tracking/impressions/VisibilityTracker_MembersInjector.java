/*
 * Assigns the given CacheManager to the injected field of a VisibilityTracker.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import com.weldatra.advodroid.cache.CacheManager;

public final class VisibilityTracker_MembersInjector {
  public static void injectMCacheManager(VisibilityTracker instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
