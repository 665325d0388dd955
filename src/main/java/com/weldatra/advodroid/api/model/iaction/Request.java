package com.weldatra.advodroid.api.model.iaction;

import com.google.gson.annotations.SerializedName;

/**
 * The HTTP call an action makes: its endpoint, method and body.
 */
public class Request {
    @SerializedName("endpoint")
    public String endpoint;
    @SerializedName("method")
    public String method;
    /**
     * A String field, so a JSON object under "payload" fails to parse.
     */
    @SerializedName("payload")
    public String payload;
}
