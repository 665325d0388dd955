/*
 * Static setters that assign the injected cache manager and content service directly to a
 * RecentActivityListFragment's fields, which therefore cannot be private or final.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

public final class RecentActivityListFragment_MembersInjector {
  public static void injectCacheManager(RecentActivityListFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectContentService(RecentActivityListFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }
}
