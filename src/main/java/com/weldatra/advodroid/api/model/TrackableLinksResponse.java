package com.weldatra.advodroid.api.model;

import java.util.List;

/**
 * The trackable links of a content item, one per share network.
 */
public class TrackableLinksResponse {
    public List<Link> data;

    public static class Link {
        /**
         * One entry per network is expected; duplicates are not removed here.
         */
        public String network;
        public String url;
    }
}
