package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * An assistant action and the endpoint that serves it in a program.
 */
public class AssistantActions {
    @SerializedName("action")
    public String action;
    @SerializedName("program_id")
    public String programId;
    @SerializedName("endpoint")
    public String endpoint;

    /**
     * Set by the app rather than the server. It stays null after parsing until setPrimaryKey is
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
