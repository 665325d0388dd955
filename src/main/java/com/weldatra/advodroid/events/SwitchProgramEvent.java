package com.weldatra.advodroid.events;

/**
 * Posted to switch the app to another program, signed in as the given user.
 */
public class SwitchProgramEvent {

    /**
     * Both ids are stored as given. Nothing checks that the user belongs to the program.
     */
    private final String programId;
    private final String userId;

    public SwitchProgramEvent(String programId, String userId) {
        this.programId = programId;
        this.userId = userId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getUserId() {
        return userId;
    }
}
