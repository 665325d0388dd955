/*
 * Sets the admin service on a DeviceSessionGuardManager by assigning its public nAdminService
 * field.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.api.services.AdminService;

public final class DeviceSessionGuardManager_MembersInjector {
  public static void injectNAdminService(DeviceSessionGuardManager instance, AdminService nAdminService) {
    instance.nAdminService = nAdminService;
  }
}
