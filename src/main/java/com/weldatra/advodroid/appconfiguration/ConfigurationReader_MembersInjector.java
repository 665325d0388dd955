/*
 * Sets a reader's public cacheManager field directly, replacing whatever the constructor stored
 * there.
 */
package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.cache.CacheManager;

public final class ConfigurationReader_MembersInjector {
  public static void injectCacheManager(ConfigurationReader instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
