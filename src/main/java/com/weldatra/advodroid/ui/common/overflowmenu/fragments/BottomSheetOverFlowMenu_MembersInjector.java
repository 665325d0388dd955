/*
 * Static setters an injector calls to fill each of the overflow menu's four injected fields; every
 * one assigns its argument directly with no checks, so a null argument leaves that field null.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

public final class BottomSheetOverFlowMenu_MembersInjector {
  public static void injectApiJobManagerHandler(BottomSheetOverFlowMenu instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(BottomSheetOverFlowMenu instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectContentService(BottomSheetOverFlowMenu instance, ContentService contentService) {
    instance.contentService = contentService;
  }

  public static void injectEventQueue(BottomSheetOverFlowMenu instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }
}
