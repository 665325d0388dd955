/*
 * Static setters that place each dependency into its SCPreferencesFragment field: the admin
 * service, the API job manager handle and the event queue. A Dagger component calls them on an
 * existing instance, and each one only assigns its argument, with no checks.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class SCPreferencesFragment_MembersInjector {
  public static void injectNAdminService(SCPreferencesFragment instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectNApiJobManagerHandler(SCPreferencesFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectGlobalBusService(SCPreferencesFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
