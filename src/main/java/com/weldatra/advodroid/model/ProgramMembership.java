/*
 * Holds a membership as parsed by Gson, with status kept as the raw server string. Only
 * privateProfileWarning can be changed after parsing, through its setter.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * The member's membership of a program.
 */
public class ProgramMembership {
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("program_id")
    private String programId;
    @SerializedName("private_profile_warning")
    private boolean privateProfileWarning;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getProgramId() {
        return programId;
    }

    public void setPrivateProfileWarning(boolean privateProfileWarning) {
        this.privateProfileWarning = privateProfileWarning;
    }
}
