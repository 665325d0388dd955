package com.weldatra.advodroid.api.model.assistant;

/**
 * One assistant message as the server sends it; kept whole in the assistant cache.
 */
public class AssistantMessageApiModel {
}
