/*
 * Gson fills the list from the programs array of the answer; it is null when that key is missing.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The programs the server answered with.
 */
public class ProgramResponse {
    @SerializedName("programs")
    private List<Program> programs;

    public List<Program> getPrograms() {
        return programs;
    }
}
