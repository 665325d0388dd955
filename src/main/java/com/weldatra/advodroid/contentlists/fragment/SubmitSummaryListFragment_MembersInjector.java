/*
 * Sets the fragment's two @Inject fields, the cache manager and the content service, by direct
 * assignment. This works because both fields are public.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class SubmitSummaryListFragment_MembersInjector {

  public static void injectCacheManager(
      SubmitSummaryListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectContentService(
      SubmitSummaryListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
