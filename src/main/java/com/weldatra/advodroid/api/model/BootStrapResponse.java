/*
 * The start-up settings are read by Gson from the "mobile_app" object. When that key is absent,
 * getMobileApp() returns null.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app's start-up settings from the server.
 */
public class BootStrapResponse {
    @SerializedName("mobile_app")
    private MobileApp mobileApp;

    public MobileApp getMobileApp() {
        return mobileApp;
    }

    public static class MobileApp {
        @SerializedName("is_multitenant")
        private boolean isMultitenant;
        @SerializedName("validation_token")
        public String validationToken;

        /**
         * Returns false when "is_multitenant" is missing from the JSON.
         */
        public boolean getIsMultitenant() {
            return isMultitenant;
        }
    }
}
