/*
 * Stores an AdminService and a FeedRepository into an UpdateProgramMemberShipJob's public fields.
 * onRun calls adminService, so it must be set before the job runs.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

/**
 * Dagger member injection of UpdateProgramMemberShipJob: the setters the component calls.
 */
public final class UpdateProgramMemberShipJob_MembersInjector {
  public static void injectAdminService(UpdateProgramMemberShipJob instance, AdminService adminService) {
    instance.adminService = adminService;
  }

  public static void injectMFeedRepository(UpdateProgramMemberShipJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
