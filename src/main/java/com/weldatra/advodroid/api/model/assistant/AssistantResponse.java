package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * The assistant's answer to a search or a content request.
 */
public class AssistantResponse {
    // the answer, kept by the server as a message to the member
    @SerializedName("data")
    public AssistantMessageApiModel data;
}
