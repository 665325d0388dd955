/*
 * Static setters that write each injected dependency straight into a BookmarkListFragment field,
 * so those fields must stay non-private and non-final.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

public final class BookmarkListFragment_MembersInjector {
  public static void injectCacheManager(BookmarkListFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectContentService(BookmarkListFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }
}
