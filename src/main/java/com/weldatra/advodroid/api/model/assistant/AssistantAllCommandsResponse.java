/*
 * Exposes the data array as a public list of button models, null when absent.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

/**
 * The assistant's commands.
 */
public class AssistantAllCommandsResponse {
    @SerializedName("data")
    public List<ApiButtonModel> data;
}
