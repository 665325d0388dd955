package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

/**
 * Sets the injected fields of SCPreferencesFragment directly. Those fields must stay non-private
 * for these assignments to compile.
 */
public final class SCPreferencesFragment_MembersInjector implements MembersInjector<SCPreferencesFragment> {
  /**
   * Each method assigns exactly one field and has no other effect; the caller chooses the order.
   */
  public static void injectMAdminService(SCPreferencesFragment instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMApiJobManagerHandler(SCPreferencesFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMEventQueue(SCPreferencesFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
