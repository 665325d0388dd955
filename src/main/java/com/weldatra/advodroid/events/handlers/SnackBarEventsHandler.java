package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class SnackBarEventsHandler {
    @Inject
    public ApiJobManagerHandler nApiJobManagerHandler;
}
