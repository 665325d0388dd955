package com.weldatra.advodroid.submitcontent;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of content a member can submit; type is the name the server and analytics use.
 */
public enum SubmitContentType {
    @SerializedName("image") IMAGE("image"),
    @SerializedName("multi_image") MULTIIMAGE("multi_image"),
    @SerializedName("video") VIDEO("video"),
    @SerializedName("article") ARTICLE("article"),
    @SerializedName("link") LINK("link"),
    @SerializedName("note") NOTE("note"),
    @SerializedName("unknown") UNKNOWN("unknown");

    public final String type;

    SubmitContentType(String type) {
        this.type = type;
    }
}
