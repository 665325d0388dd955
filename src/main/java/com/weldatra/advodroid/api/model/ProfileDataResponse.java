package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.List;

/**
 * The profiles the server answered with; a profile read or update gives one.
 */
public class ProfileDataResponse {
    /**
     * A list even when only one profile is answered. It may be null or empty.
     */
    @SerializedName("profiles")
    private List<ProfileData> profileData;

    public List<ProfileData> getProfileData() {
        return profileData;
    }
}
