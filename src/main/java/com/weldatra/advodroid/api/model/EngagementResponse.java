package com.weldatra.advodroid.api.model;

/**
 * The server's answer to an engagement post.
 */
public class EngagementResponse {
}
