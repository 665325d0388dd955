package com.weldatra.advodroid.events;

/**
 * Posted to open a URL outside the app.
 */
public class ExternalNavigationEvent {

    /**
     * The URL is passed on as given and is not validated here.
     */
    public final String url;

    public ExternalNavigationEvent(String url) {
        this.url = url;
    }
}
