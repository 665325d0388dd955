/*
 * Static setters for the adapter's two injected fields, mCacheManager and nEventQueue. Each one
 * simply overwrites its field with the value passed in.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

public final class UserProfileAdapter_MembersInjector {
  public static void injectMCacheManager(UserProfileAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectNEventQueue(UserProfileAdapter instance, EventQueue nEventQueue) {
    instance.nEventQueue = nEventQueue;
  }
}
