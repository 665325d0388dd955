/*
 * Carries exactly one value of the Stage enum. It is fixed at construction and read through the
 * public final field, with no getter.
 */
package com.weldatra.advodroid.events;

/**
 * Posted when fingerprint verification reaches a stage.
 */
public class FingerprintVerificationEvent {

    public enum Stage {
        FINGERPRINT_SUCCESS, FINGERPRINT_CANCEL, FINGERPRINT_FAIL, FINGERPRINT_TIMEOUT, FINGERPRINT_LOCKOUT
    }

    public final Stage mCurrentStage;

    public FingerprintVerificationEvent(Stage currentStage) {
        this.mCurrentStage = currentStage;
    }
}
