/*
 * Assigns the injected AdminService to the public nAdminService field of a ProgramListActivity.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.services.AdminService;

public final class ProgramListActivity_MembersInjector {
  public static void injectNAdminService(ProgramListActivity instance, AdminService nAdminService) {
    instance.nAdminService = nAdminService;
  }
}
