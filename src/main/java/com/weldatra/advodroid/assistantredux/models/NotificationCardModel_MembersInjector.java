/*
 * Writes the injected CacheManager into a NotificationCardModel's public field, replacing any
 * earlier value.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.cache.CacheManager;

public final class NotificationCardModel_MembersInjector {
  public static void injectNCacheManager(NotificationCardModel instance, CacheManager nCacheManager) {
    instance.nCacheManager = nCacheManager;
  }
}
