/*
 * Static setters that write AdminService and CacheManager into a SwitchProgramEventHandler by
 * direct field assignment, one method per field.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class SwitchProgramEventHandler_MembersInjector {

  public static void injectAdminService(SwitchProgramEventHandler instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectCacheManager(SwitchProgramEventHandler instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
