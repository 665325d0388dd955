package com.weldatra.advodroid.events;

/**
 * Posted to switch the app to another program, with the deep link to open there (blank for none).
 */
public class SwitchProgramEvent {

    private final String programId;
    /**
     * Not checked here; null and blank both arrive as given.
     */
    private final String pendingDeepLink;

    public SwitchProgramEvent(String programId, String pendingDeepLink) {
        this.programId = programId;
        this.pendingDeepLink = pendingDeepLink;
    }

    public String getProgramId() {
        return programId;
    }

    public String getPendingDeepLink() {
        return pendingDeepLink;
    }
}
