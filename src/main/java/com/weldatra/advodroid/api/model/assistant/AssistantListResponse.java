package com.weldatra.advodroid.api.model.assistant;

/**
 * A list of assistant items (inbox, to-dos, polls).
 */
public class AssistantListResponse {
}
