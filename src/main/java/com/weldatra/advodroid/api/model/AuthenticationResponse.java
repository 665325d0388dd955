package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a sign-in, registration or password request: the new session.
 */
public class AuthenticationResponse {
    /**
     * Each field is null when the answer lacks its key, because Gson leaves unmatched fields at
     * their defaults.
     */
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("program_id")
    private String programId;

    public String getSessionId() {
        return sessionId;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProgramId() {
        return programId;
    }
}
