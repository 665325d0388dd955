package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of assistant messages (inbox, to-dos, polls).
 */
public class AssistantListResponse {
    /**
     * Null when data is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    public List<AssistantMessageApiModel> data;
}
