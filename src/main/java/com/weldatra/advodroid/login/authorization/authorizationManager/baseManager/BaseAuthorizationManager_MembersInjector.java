/*
 * Static setters, one for each injected field of a BaseAuthorizationManager. Each only assigns its
 * argument to the matching public field, so a null argument leaves that field null.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

public final class BaseAuthorizationManager_MembersInjector {
  public static void injectAdminService(BaseAuthorizationManager instance, AdminService adminService) {
    instance.mAdminService = adminService;
  }

  public static void injectAuthenticationService(BaseAuthorizationManager instance, AuthenticationService authenticationService) {
    instance.mAuthenticationService = authenticationService;
  }

  /**
   * The method names follow the field names, including their n prefix.
   */
  public static void injectNCacheManager(BaseAuthorizationManager instance, CacheManager nCacheManager) {
    instance.nCacheManager = nCacheManager;
  }

  public static void injectNUserActionService(BaseAuthorizationManager instance, UserActionService nUserActionService) {
    instance.nUserActionService = nUserActionService;
  }
}
