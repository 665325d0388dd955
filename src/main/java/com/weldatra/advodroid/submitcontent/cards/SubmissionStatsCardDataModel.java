package com.weldatra.advodroid.submitcontent.cards;

import com.google.gson.annotations.SerializedName;

/**
 * One figure of the submission statistics: a count and what it counts (e.g. 12 "posts published").
 */
public class SubmissionStatsCardDataModel {
    /**
     * Gson fills these fields. A missing "count" stays 0 and a missing "description" stays null.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("description")
    private String description;

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }
}
