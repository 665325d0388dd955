/*
 * Sets the notifications fragment's cache manager field directly, for the dependency graph to call
 * after the fragment is created.
 */
package com.weldatra.advodroid.assistantredisign.notifications;

import com.weldatra.advodroid.cache.CacheManager;

public final class AssistantNotificationsFragment_MembersInjector {
  public static void injectNAssistantNotificationCacheManager(AssistantNotificationsFragment instance, CacheManager nAssistantNotificationCacheManager) {
    instance.nAssistantNotificationCacheManager = nAssistantNotificationCacheManager;
  }
}
