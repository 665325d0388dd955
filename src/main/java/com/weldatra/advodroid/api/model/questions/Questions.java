package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A question put to the member: its text, help text and, for a choice question, the options.
 */
public class Questions {
    @SerializedName("id")
    private String id;
    @SerializedName("question_text")
    private String questionText;
    /** "text_answer", "dropdown" (one of the choices) or "date_picker". */
    @SerializedName("question_type")
    private String questionType;
    @SerializedName("help_text")
    private String helpText;
    /**
     * Starts empty, so a JSON with no "choices" key gives an empty list; an explicit null in the
     * JSON still sets null.
     */
    @SerializedName("choices")
    private List<String> choices = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getHelpText() {
        return helpText;
    }

    /**
     * Returns the held list itself, so a caller's changes show in this object.
     */
    public List<String> getChoices() {
        return choices;
    }
}
