package com.weldatra.advodroid.pushnotification;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class PushNotificationManager {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;
}
