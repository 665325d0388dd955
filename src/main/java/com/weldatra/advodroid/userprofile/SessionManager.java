package com.weldatra.advodroid.userprofile;

import android.content.Context;

import com.weldatra.advodroid.StateManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Answers who is using the app: a signed-in member (a session id is stored for the current
 * program) and whether that session is a guest one.
 */
public class SessionManager {
    public static final String GUEST_SESSION_TYPE = "guest";

    public static boolean isLoggedIn(Context context) {
        // A missing or whitespace-only session id counts as signed out.
        return StringUtils.isNotBlank(StateManager.getSessionIdForContext(context));
    }

    public static boolean isGuestSession(Context context) {
        // The comparison is null-safe: with no stored session type, the session is not a guest
        // one.
        return StringUtils.equals(StateManager.getSessionType(context), GUEST_SESSION_TYPE);
    }
}
