package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

import java.util.List;

/**
 * Submission statistics of a member or a program.
 */
public class SubmissionStatsResponse {
    /**
     * A missing key leaves its list null. Nothing here falls back from one list to the other, so
     * callers check both.
     */
    @SerializedName("user")
    private List<SubmissionStatsCardDataModel> user;
    @SerializedName("program")
    private List<SubmissionStatsCardDataModel> program;

    /**
     * The member's own figures, or null when the server sent the program's instead.
     */
    public List<SubmissionStatsCardDataModel> getUser() {
        return user;
    }

    public List<SubmissionStatsCardDataModel> getProgram() {
        return program;
    }
}
