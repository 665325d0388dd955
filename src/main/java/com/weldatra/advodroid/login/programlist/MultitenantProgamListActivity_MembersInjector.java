/*
 * Static setters, one per injected field of MultitenantProgamListActivity. Each assigns its
 * argument to the matching public field: the admin service, job manager handler, error handler,
 * event queue and programs repository.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

public final class MultitenantProgamListActivity_MembersInjector {
  public static void injectMAdminService(MultitenantProgamListActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMApiJobManagerHandler(MultitenantProgamListActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMErrorHandler(MultitenantProgamListActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMEventQueue(MultitenantProgamListActivity instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  /**
   * onCreate fetches the programs through this repository, so it has to be assigned before that
   * fetch runs.
   */
  public static void injectMProgramsRepository(MultitenantProgamListActivity instance, ProgramsDataRepository mProgramsRepository) {
    instance.mProgramsRepository = mProgramsRepository;
  }
}
