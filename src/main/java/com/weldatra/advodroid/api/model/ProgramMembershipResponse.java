/*
 * Unwraps the current_program_membership object of an answer; the getter returns null when that
 * key is missing.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

/**
 * The member's membership of the current program.
 */
public class ProgramMembershipResponse {
    @SerializedName("current_program_membership")
    private ProgramMembership currentProgramMemberShip;

    public ProgramMembership getCurrentProgramMemberShip() {
        return currentProgramMemberShip;
    }
}
