package com.weldatra.advodroid.job.adminactions;

import com.weldatra.advodroid.api.services.AdminService;

/**
 * Dagger member injection of LogoutJob: the setters the component calls.
 */
public final class LogoutJob_MembersInjector {
  /**
   * The component's setter; the job's mAdminService is unset until it is called.
   */
  public static void injectAdminService(LogoutJob instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
