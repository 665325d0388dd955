/*
 * Stores the given AdminService into a LoginBootStrapActivity's public adminService field, without
 * checking it.
 */
package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.services.AdminService;

public final class LoginBootStrapActivity_MembersInjector {
  public static void injectAdminService(LoginBootStrapActivity instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
