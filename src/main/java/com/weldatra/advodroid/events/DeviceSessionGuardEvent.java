package com.weldatra.advodroid.events;

/**
 * Posted when the session guard prompt reaches a stage.
 */
public class DeviceSessionGuardEvent {

    public enum Stage {
        SESSION_GUARD_PROMPT_DISPLAY, SESSION_GUARD_NO_THANKS, SESSION_GUARD_REMIND_LATER, FINGERPRINT_LOGIN_SETUP, KEYGUARD_LOGIN_SETUP
    }

    /**
     * The stage is stored as given, and null is not rejected.
     */
    public final Stage mCurrentStage;

    public DeviceSessionGuardEvent(Stage currentStage) {
        this.mCurrentStage = currentStage;
    }
}
