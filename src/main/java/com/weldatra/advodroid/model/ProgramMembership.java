package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * The member's membership of a program.
 */
public class ProgramMembership {
    @SerializedName("program_id")
    private String programId;
    @SerializedName("private_profile_warning")
    private boolean privateProfileWarning;

    public String getProgramId() {
        return programId;
    }

    public void setPrivateProfileWarning(boolean privateProfileWarning) {
        this.privateProfileWarning = privateProfileWarning;
    }
}
