/*
 * Exposes the data array as a public list of service card items, null when absent.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

import java.util.List;

/**
 * The assistant's services list.
 */
public class AssistantServicesResponse {
    @SerializedName("data")
    public List<ServicesCardItemModel> data;
}
