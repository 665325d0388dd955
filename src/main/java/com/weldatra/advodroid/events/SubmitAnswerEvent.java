/*
 * Carries the result of answering a question: the question's id, the status, a comment and a map
 * of extra string values. All are set in the constructor and returned unchanged by the getters.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

import java.util.Map;

/**
 * Posted with the outcome of submitting an answer to a question card.
 */
public class SubmitAnswerEvent {

    private final String questionId;
    private final ApplicationConstants.Status status;
    private final String comment;
    /**
     * The constructor stores the given map reference itself, so later changes the sender makes to
     * that map show through getExtras.
     */
    private final Map<String, String> extras;

    public SubmitAnswerEvent(String questionId, ApplicationConstants.Status status, String comment, Map<String, String> extras) {
        this.questionId = questionId;
        this.status = status;
        this.comment = comment;
        this.extras = extras;
    }

    public String getQuestionId() {
        return questionId;
    }

    public ApplicationConstants.Status getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
