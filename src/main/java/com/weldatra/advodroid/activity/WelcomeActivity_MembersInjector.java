/*
 * Assigns the given AdminService to the adminService field of a WelcomeActivity. The method is
 * static and holds no state.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;

public final class WelcomeActivity_MembersInjector {
  public static void injectAdminService(WelcomeActivity instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
