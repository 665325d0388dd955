package com.weldatra.advodroid.api.model;

/**
 * The trackable links of a content item.
 */
public class TrackableLinksResponse {
}
