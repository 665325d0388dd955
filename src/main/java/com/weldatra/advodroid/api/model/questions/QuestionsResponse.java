package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an answer submission: the program and the answer.
 */
public class QuestionsResponse {
    /**
     * The JSON key is "program", not the field name; the server reads the key.
     */
    @SerializedName("program")
    private String programId;
    @SerializedName("response")
    private Response response;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
