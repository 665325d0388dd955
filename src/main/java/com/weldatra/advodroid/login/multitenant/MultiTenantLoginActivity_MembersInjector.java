/*
 * Static setters that assign the injected AdminService and AuthenticationService to the public
 * fields of a MultiTenantLoginActivity.
 */
package com.weldatra.advodroid.login.multitenant;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

public final class MultiTenantLoginActivity_MembersInjector {
  public static void injectAdminService(MultiTenantLoginActivity instance, AdminService adminService) {
    instance.adminService = adminService;
  }

  public static void injectAuthenticationService(MultiTenantLoginActivity instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
