package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A command button of the assistant, with the tracking context its taps are reported with.
 */
public class ApiButtonModel {
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("tracking_context")
    private Map<String, Object> trackingContext;

    public String getButtonText() {
        return buttonText;
    }

    public Map<String, Object> getTrackingContext() {
        return trackingContext;
    }
}
