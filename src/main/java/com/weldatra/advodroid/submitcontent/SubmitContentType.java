package com.weldatra.advodroid.submitcontent;

/**
 * Kinds of content a member can submit; type is the name the server and analytics use.
 */
public enum SubmitContentType {
    IMAGE("image"),
    MULTIIMAGE("multi_image"),
    VIDEO("video"),
    ARTICLE("article"),
    LINK("link"),
    NOTE("note"),
    UNKNOWN("unknown");

    public final String type;

    SubmitContentType(String type) {
        this.type = type;
    }
}
