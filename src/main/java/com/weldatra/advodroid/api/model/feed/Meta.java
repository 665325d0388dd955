/*
 * Holds the page block of a feed answer's meta; getPage returns null when page is missing, and the
 * page number is zero when number is missing.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a feed page.
 */
public class Meta {
    @SerializedName("page")
    private Page page;

    public Page getPage() {
        return page;
    }

    public static class Page {
        @SerializedName("number")
        private int number;

        public int getNumber() {
            return number;
        }
    }
}
