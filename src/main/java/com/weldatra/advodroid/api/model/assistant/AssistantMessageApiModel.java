package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * One assistant message as the server sends it; kept whole in the assistant cache, keyed by its id.
 */
public class AssistantMessageApiModel {
    @SerializedName("id")
    public String id;
}
