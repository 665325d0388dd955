package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

/**
 * Program memberships as sent in a membership update and answered by the server.
 */
public class ProgramMembershipRequestResponse {
    /**
     * Starts empty, so a fresh request serializes an empty array. An answer with an explicit null
     * replaces it.
     */
    @SerializedName("program_memberships")
    private List<ProgramMembership> programMemberships = new ArrayList<>();

    public List<ProgramMembership> getProgramMemberships() {
        return programMemberships;
    }
}
