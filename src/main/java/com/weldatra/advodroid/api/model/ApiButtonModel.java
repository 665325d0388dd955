package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A button the server describes: its text, what it does (navigation, submission, external
 * navigation) and the tracking context its taps are reported with.
 */
public class ApiButtonModel {
    /**
     * Gson fills these fields from the server's keys; a key the server leaves out stays null.
     * There are no setters.
     */
    @SerializedName("button_text")
    private String buttonText;
    /**
     * The map is kept as Gson built it, and it is what taps on this button are reported with.
     */
    @SerializedName("tracking_context")
    private Map<String, Object> trackingContext;
    @SerializedName("type")
    private String type;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("destination_url")
    private String destinationUrl;
    @SerializedName("destination_code")
    private String destinationCode;

    public String getButtonText() {
        return buttonText;
    }

    public Map<String, Object> getTrackingContext() {
        return trackingContext;
    }

    public String getType() {
        return type;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public String getDestinationCode() {
        return destinationCode;
    }
}
