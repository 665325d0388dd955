package com.weldatra.advodroid.pushnotification;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class PushNotificationManager_MembersInjector {
  public static void injectApiJobManagerHandler(PushNotificationManager instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
