package com.weldatra.advodroid.api.model;

import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.List;

/**
 * The reactions of a content item: who gave each one.
 */
public class ReactionsResponse {
    /**
     * Plain public fields; Gson maps the keys data, id and profile by name.
     */
    public List<Reaction> data;

    public static class Reaction {
        public String id;
        public ProfileData profile;
    }
}
