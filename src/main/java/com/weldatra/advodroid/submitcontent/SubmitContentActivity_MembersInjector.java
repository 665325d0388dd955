package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.cache.CacheManager;

public final class SubmitContentActivity_MembersInjector {
  public static void injectMCacheManager(SubmitContentActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
