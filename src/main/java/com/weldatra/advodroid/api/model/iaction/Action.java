package com.weldatra.advodroid.api.model.iaction;

import com.google.gson.annotations.SerializedName;

/**
 * An action of an item: a navigation or a request to make.
 */
public class Action {
    /**
     * IActionNavigator acts only when type is "navigation" and navigation is non-null; otherwise
     * it ignores the action.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("navigation")
    public Navigation navigation;
    @SerializedName("request")
    public Request request;

    public Action(String type, Navigation navigation, Request request) {
        this.type = type;
        this.navigation = navigation;
        this.request = request;
    }
}
