package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A line of an assistant inbox message: its text, its position and the tracking context a tap reports.
 */
public class AssistantInboxItem {
    /**
     * Maps to the JSON key position by field name; an absent key reads as 0.
     */
    public int position;
    @SerializedName("tracking_context")
    public Map<String, Object> trackingContext;
    @SerializedName("inbox_item_text")
    public String inboxItemText;
}
