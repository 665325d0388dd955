package com.weldatra.advodroid.events;

/**
 * Posted to submit the sign-in flow's current stage to its endpoint.
 */
public class SubmissionEvent {

    /**
     * stage and endpoint say where the flow submits. email and password are passed as entered.
     */
    public final String email;
    public final String password;
    public final String stage;
    public final String endpoint;

    public SubmissionEvent(String email, String password, String stage, String endpoint) {
        this.email = email;
        this.password = password;
        this.stage = stage;
        this.endpoint = endpoint;
    }
}
