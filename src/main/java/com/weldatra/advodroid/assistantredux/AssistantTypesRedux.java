/*
 * Both enums carry the server's string beside each constant. The private constructor keeps the
 * outer class from being instantiated.
 */
package com.weldatra.advodroid.assistantredux;

/**
 * The assistant's bootstrap item types and bootstrap action names as the server sends them.
 */
public final class AssistantTypesRedux {
    private AssistantTypesRedux() {
    }

    public enum BootstrapTypesEnum {
        TODOS("todos"),
        NOTIFICATIONS("notifications"),
        POLLS("polls"),
        ANSWERED_POLLS("answered_polls"),
        SERVICES("services"),
        UNKNOWN("unknown");

        public final String type;

        BootstrapTypesEnum(String type) {
            this.type = type;
        }

        /**
         * A type the app doesn't know gives UNKNOWN.
         */
        public static BootstrapTypesEnum fromString(String type) {
            // Matching is exact and case-sensitive, e.g. "polls" gives POLLS, while "Polls" or
            // null gives UNKNOWN, as does "unknown" itself.
            for (BootstrapTypesEnum value : values()) {
                if (value.type.equals(type)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    public enum BootstrapActionTypesEnum {
        ASSETS_SYNC("assets_sync");

        public final String value;

        BootstrapActionTypesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
