/*
 * Stores the given AdminService in a DeviceToken's public adminService field, which register and
 * unregister call.
 */
package com.weldatra.advodroid.util;

import com.weldatra.advodroid.api.services.AdminService;

public final class DeviceToken_MembersInjector {
  public static void injectAdminService(DeviceToken instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
