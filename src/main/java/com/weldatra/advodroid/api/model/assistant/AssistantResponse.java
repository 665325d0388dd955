package com.weldatra.advodroid.api.model.assistant;

/**
 * The assistant's answer to a search or a content request.
 */
public class AssistantResponse {
}
