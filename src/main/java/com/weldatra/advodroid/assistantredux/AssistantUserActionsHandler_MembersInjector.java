/*
 * Static setters that each write one injected dependency (the job handler, the cache manager or
 * the event queue) straight into the matching field of an AssistantUserActionsHandler. Each setter
 * overwrites the field and does not check the value.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

public final class AssistantUserActionsHandler_MembersInjector {
  public static void injectApiJobManagerHandler(AssistantUserActionsHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(AssistantUserActionsHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventQueue(AssistantUserActionsHandler instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }
}
