package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class ProfileEventsHandler {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;
}
