package com.weldatra.advodroid.api.model;

/**
 * The reactions of a content item.
 */
public class ReactionsResponse {
}
