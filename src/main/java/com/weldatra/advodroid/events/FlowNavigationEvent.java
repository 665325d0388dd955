package com.weldatra.advodroid.events;

/**
 * Posted to move the sign-in flow to the stage with the given code.
 */
public class FlowNavigationEvent {

    /**
     * The code is passed on as given and is not checked here.
     */
    public final String destinationCode;

    public FlowNavigationEvent(String destinationCode) {
        this.destinationCode = destinationCode;
    }
}
