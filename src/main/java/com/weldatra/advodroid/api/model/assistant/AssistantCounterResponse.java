package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * The count an assistant counter endpoint answers with.
 */
public class AssistantCounterResponse {
    /**
     * A primitive, so a missing count reads as 0.
     */
    @SerializedName("count")
    public int count;
}
