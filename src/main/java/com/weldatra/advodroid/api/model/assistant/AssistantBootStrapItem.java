package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * A bootstrap entry of the assistant: its type, title and endpoint.
 */
public class AssistantBootStrapItem {
    /**
     * All fields are public and optional; any may be null when the server omits it.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("endpoint")
    public String endpoint;
    @SerializedName("title")
    public String title;
}
