package com.weldatra.advodroid.api.model.assistant;

/**
 * The assistant's commands.
 */
public class AssistantAllCommandsResponse {
}
