package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the assistant of a program offers: its action endpoints, bootstrap items and deep-link routes.
 */
public class AssistantBootstrapResponse {
    /**
     * Each list is null when its key is absent, so check before iterating.
     */
    @SerializedName("actions")
    public List<AssistantActions> actions;
    @SerializedName("bootstrap")
    public List<AssistantBootStrapItem> bootstrap;
    @SerializedName("deeplinks")
    public List<AssistantDeeplinkRoute> deeplinks;
}
