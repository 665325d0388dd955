/*
 * Assigns dependencies to the public fields of a ConfirmIdentityActivity, with one static setter
 * per field. Each call overwrites the field with the value passed in. Nothing here checks for null
 * or enforces an order between the three calls.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class ConfirmIdentityActivity_MembersInjector {
  public static void injectCacheManager(ConfirmIdentityActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectMUserActionService(ConfirmIdentityActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectNApiJobManagerHandler(ConfirmIdentityActivity instance, ApiJobManagerHandler nApiJobManagerHandler) {
    instance.nApiJobManagerHandler = nApiJobManagerHandler;
  }
}
