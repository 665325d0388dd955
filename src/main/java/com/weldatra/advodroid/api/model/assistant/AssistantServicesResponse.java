package com.weldatra.advodroid.api.model.assistant;

/**
 * The assistant's services list.
 */
public class AssistantServicesResponse {
}
