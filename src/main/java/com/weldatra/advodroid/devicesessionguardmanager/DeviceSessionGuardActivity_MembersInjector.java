/*
 * Writes the job manager handler and the cache manager into a DeviceSessionGuardActivity's public
 * fields. The two static methods are independent of each other and may run in either order.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class DeviceSessionGuardActivity_MembersInjector {
  public static void injectApiJobManagerHandler(DeviceSessionGuardActivity instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(DeviceSessionGuardActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
