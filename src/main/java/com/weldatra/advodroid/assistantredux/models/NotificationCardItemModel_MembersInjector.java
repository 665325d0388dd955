/*
 * Writes the injected CacheManager into a NotificationCardItemModel's public field, replacing any
 * earlier value.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.cache.CacheManager;

public final class NotificationCardItemModel_MembersInjector {
  public static void injectNCacheManager(NotificationCardItemModel instance, CacheManager nCacheManager) {
    instance.nCacheManager = nCacheManager;
  }
}
