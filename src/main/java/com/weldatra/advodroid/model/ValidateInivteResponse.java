package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * A valid invite names the program it invites to.
 */
public class ValidateInivteResponse {
    @SerializedName("program_id")
    private String programId;

    public String getProgramId() {
        return programId;
    }
}
