package com.weldatra.advodroid.api.network;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app-wide error handler the screens are injected with.
 */
@Singleton
public class ErrorHandler {

    /**
     * No state or dependencies; injection needs only this public constructor.
     */
    @Inject
    public ErrorHandler() {
    }
}
