package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

/**
 * Dagger member injection of UploadProfileImageJob: the setters the component calls.
 */
public final class UploadProfileImageJob_MembersInjector {
  /**
   * Assigns the field directly, so the field must stay non-private in UploadProfileImageJob.
   */
  public static void injectNUserActionService(UploadProfileImageJob instance, UserActionService nUserActionService) {
    instance.nUserActionService = nUserActionService;
  }
}
