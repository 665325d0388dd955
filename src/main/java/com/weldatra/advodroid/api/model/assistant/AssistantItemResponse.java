package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * One assistant message, as answered to an action on it.
 */
public class AssistantItemResponse {
    /**
     * Null when the answer has no data key, so check it before use.
     */
    @SerializedName("data")
    public AssistantMessageApiModel data;
}
