package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a program signs members in: the flow's stage, its inputs and its choice pills.
 */
public class AuthenticationFlowResponse {

    public static class Flow {
        @SerializedName("stage")
        private String stage;

        public String getStage() {
            return stage;
        }
    }

    public static class Input {
        @SerializedName("field_name")
        private String fieldName;
        @SerializedName("help_text")
        private String helpText;

        public String getFieldName() {
            return fieldName;
        }

        public String getHelpText() {
            return helpText;
        }
    }

    public static class Pill {
        @SerializedName("button_text")
        private String buttonText;
        @SerializedName("default_selected")
        private boolean defaultSelected;

        public String getButtonText() {
            return buttonText;
        }

        public boolean getDefaultSelected() {
            return defaultSelected;
        }
    }
}
