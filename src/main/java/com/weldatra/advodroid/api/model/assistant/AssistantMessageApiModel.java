package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;
import java.util.Map;

/**
 * One assistant message as the server sends it; kept whole in the assistant cache, keyed by its id.
 */
public class AssistantMessageApiModel {
    @SerializedName("id")
    public String id;
    @SerializedName("subject")
    public Subject subject;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
    @SerializedName("endpoint")
    public String endpoint;
    /**
     * A primitive, so a message without the key reads as unread.
     */
    @SerializedName("read")
    public boolean read;
    @SerializedName("buttons")
    public List<ApiButtonModel> buttons;

    /**
     * What the message is about, with the inbox lines it shows.
     */
    public static class Subject {
        /**
         * Null on messages without inbox lines, so check before iterating.
         */
        @SerializedName("inbox_items")
        public List<AssistantInboxItem> inboxItems;
        /**
         * The same strings key the responses map below, so they must match exactly.
         */
        @SerializedName("choices")
        public List<String> choices;
        // the answers counted so far, by choice
        @SerializedName("responses")
        public Map<String, Integer> responses;
        // set by the app when an answered item is saved, so its view is updated in place
        public boolean updateViewBinderInPlace;
    }
}
