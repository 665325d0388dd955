package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One assistant message as the server sends it; kept whole in the assistant cache, keyed by its id.
 */
public class AssistantMessageApiModel {
    @SerializedName("id")
    public String id;
    @SerializedName("subject")
    public Subject subject;

    /**
     * What the message is about, with the inbox lines it shows.
     */
    public static class Subject {
        @SerializedName("inbox_items")
        public List<AssistantInboxItem> inboxItems;
        // set by the app when an answered item is saved, so its view is updated in place
        public boolean updateViewBinderInPlace;
    }
}
