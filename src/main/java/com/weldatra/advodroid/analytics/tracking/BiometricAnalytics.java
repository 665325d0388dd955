/*
 * Turns biometric-prompt and fingerprint-enrolment stages into Segment events. Both stage trackers
 * pick an event tag and pass it to trackAdvancedScreenTouchEventWithStatus. That method attaches
 * the advocate id from the cached profile, the location, a fixed context of "touch", the
 * membership and brand ids, and optional error and status fields. Stages without a mapping send
 * nothing.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import org.apache.commons.lang3.StringUtils;

public class BiometricAnalytics {

    /**
     * Tracks the stages of the session guard prompt.
     */
    public static void trackSessionGuardStage(DeviceSessionGuardEvent event, String module) {
        // Stages that reach the default case leave action null, and no event is sent. Both
        // login-setup stages count as enabling.
        String action = null;

        switch (event.mCurrentStage) {
            case SESSION_GUARD_PROMPT_DISPLAY:
                action = "ADV:BiometricPrompt:display";
                break;

            case SESSION_GUARD_NO_THANKS:
                action = "ADV:BiometricPrompt:no";
                break;

            case SESSION_GUARD_REMIND_LATER:
                action = "ADV:BiometricPrompt:remindlater";
                break;

            case FINGERPRINT_LOGIN_SETUP:
            case KEYGUARD_LOGIN_SETUP:
                action = "ADV:BiometricPrompt:enable";
                break;
            default:
                break;
        }

        if (StringUtils.isNotBlank(action)) {
            trackAdvancedScreenTouchEvent(action, module);
        }
    }

    /**
     * Error stages pass -1 as the status. It is non-zero, so status_code "-1" is sent along with
     * error_title. Success and cancel go through the overloads with status 0 and no error, so
     * neither field appears for them. Other stages send nothing.
     */
    public static void trackFingerprintStage(FingerprintVerificationEvent event, String module) {
        switch (event.mCurrentStage) {
            case FINGERPRINT_SUCCESS:
                trackAdvancedScreenTouchEvent("ADV:BiometricEnable:success", module);
                break;

            case FINGERPRINT_CANCEL:
                trackAdvancedScreenTouchEvent("ADV:BiometricEnable:cancel", module);
                break;

            case FINGERPRINT_FAIL:
                trackAdvancedScreenTouchEventWithStatus("ADV:BiometricEnable:error", module,
                        "fingerprint_nomatch", -1);
                break;

            case FINGERPRINT_TIMEOUT:
                trackAdvancedScreenTouchEventWithStatus("ADV:BiometricEnable:error", module,
                        "timeout", -1);
                break;

            case FINGERPRINT_LOCKOUT:
                trackAdvancedScreenTouchEventWithStatus("ADV:BiometricEnable:error", module,
                        "too_many_tries", -1);
                break;
        }
    }


    /**
     * The overloads default errorReason to null and httpStatus to 0, the values that mean the
     * field is left out.
     */
    public static void trackAdvancedScreenTouchEvent(String behaviorTag, String location) {
        trackAdvancedScreenTouchEvent(behaviorTag, location, null);
    }
    public static void trackAdvancedScreenTouchEvent(String behaviorTag, String location, String errorReason) {
        trackAdvancedScreenTouchEventWithStatus(behaviorTag, location, errorReason, 0);
    }

    public static void trackAdvancedScreenTouchEventWithStatus(String behaviorTag, String location, String errorReason, int httpStatus) {
        WeldaTraApplication ctx = WeldaTraApplication.getInstance();
        // Creating the Builder directly with the application instance does the same as
        // BehaviorAnalytics.newBuilder.
        BehaviorAnalytics.Builder analyticsBuilder = new BehaviorAnalytics.Builder(ctx);
        String membershipId = StateManager.getProgramMembershipId(ctx);
        String brandId = StateManager.getBrandId(ctx);

        // An advocate_id set here stops send's default from replacing it. If the profile is
        // missing or its id is blank, the default from StateManager fills in.
        ProfileData profileData = CacheManager.getInstance().getProfileData();
        if (profileData != null) {
            analyticsBuilder.putProperty("advocate_id", profileData.getAdvocateId());
        }

        if (StringUtils.isNotBlank(errorReason)) {
            analyticsBuilder.putProperty("error_title", errorReason);
        }

        // Zero means no status. Any other value, including a negative one, is sent as a string.
        if (httpStatus != 0) {
            analyticsBuilder.putProperty("status_code", String.valueOf(httpStatus));
        }

        analyticsBuilder
                .putProperty("location", location)
                .putProperty("context", "touch")
                .putProperty("program_membership_id", membershipId)
                .putProperty("brand_id", brandId)
                .track(behaviorTag);
    }
}
