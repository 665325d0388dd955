package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * The member's answer to one question (an empty answer dismisses it).
 */
public class Response {
    /**
     * The id of the question being answered, as Questions.getId returns it.
     */
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("answer_text")
    private String answerText;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
