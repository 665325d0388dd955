package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The poll button assets of a program.
 */
public class PollButtonAssetResponse {
    /**
     * Declared as an ArrayList, so Gson builds one. It is null when data is absent.
     */
    @SerializedName("data")
    private ArrayList<PollButtonAsset> data;

    public ArrayList<PollButtonAsset> getData() {
        return data;
    }
}
