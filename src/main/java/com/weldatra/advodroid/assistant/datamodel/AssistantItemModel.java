package com.weldatra.advodroid.assistant.datamodel;

import java.util.Map;

/**
 * One item of an assistant answer: what kind of item it is and the content it shows.
 */
public class AssistantItemModel {
    public enum Type {
        CONTENT, SUMMARY, CHANNEL, LINK, PROFILE, VIEW_ALL
    }

    public Type type;
    public Content content;

    public static class Content {
        /**
         * Null when the content carries no tracking context.
         */
        public Map<String, Object> trackingContext;
    }
}
