/*
 * Gson fills these fields from the JSON keys named in the annotations. Fields missing from the
 * JSON stay null, or false for the pill flag. getFlow searches the flows by code; the other
 * methods return the parsed lists as they are.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.Program;

import java.util.List;

/**
 * How a program signs members in: its flows (stage, inputs, buttons, choice pills) and, from
 * discovery, the programs.
 */
public class AuthenticationFlowResponse {
    @SerializedName("flows")
    private List<Flow> flows;
    @SerializedName("programs")
    private List<Program> programs;

    public List<Flow> getFlows() {
        return flows;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    /** The flow with the code, or null. */
    public Flow getFlow(String code) {
        // Linear search in list order, so with duplicate codes the first flow wins. Both flows and
        // code must be non-null, or this throws a NullPointerException.
        for (Flow flow : flows) {
            if (code.equals(flow.code)) {
                return flow;
            }
        }
        return null;
    }

    public static class Flow {
        @SerializedName("stage")
        private String stage;
        @SerializedName("code")
        private String code;
        @SerializedName("inputs")
        private List<Input> inputs;
        @SerializedName("buttons")
        private List<ApiButtonModel> buttons;
        @SerializedName("pills")
        private List<Pill> pills;

        public String getStage() {
            return stage;
        }

        public List<Input> getInputs() {
            return inputs;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public List<Pill> getPills() {
            return pills;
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
        /**
         * Defaults to false when the key is missing from the JSON.
         */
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
