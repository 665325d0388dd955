package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class PrimarySettingsFragment_MembersInjector {
  public static void injectNApiJobManagerHandler(PrimarySettingsFragment instance, ApiJobManagerHandler nApiJobManagerHandler) {
    instance.mApiJobManagerHandler = nApiJobManagerHandler;
  }
}
