package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * An item of the assistant inbox as tapped: its position and the tracking context it reports.
 */
public class AssistantInboxItem {
    public int position;
    @SerializedName("tracking_context")
    public Map<String, Object> trackingContext;
}
