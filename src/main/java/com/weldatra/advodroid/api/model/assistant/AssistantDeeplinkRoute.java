package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * A deep-link type of the assistant and the endpoint its data is read from.
 */
public class AssistantDeeplinkRoute {
    @SerializedName("type")
    public String type;
    @SerializedName("program_id")
    public String programId;
    @SerializedName("data_endpoint")
    public String dataEndpoint;

    /**
     * Set by the app, not sent by the server. It stays null after parsing until setPrimaryKey is
     * called.
     */
    private String primaryKey;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
