package com.weldatra.advodroid.events;

/**
 * Posted to show a message in a snackbar.
 */
public class SnackBarNotificationEvent {

    /**
     * The text is shown as given and is not checked here.
     */
    public final String message;

    public SnackBarNotificationEvent(String message) {
        this.message = message;
    }
}
