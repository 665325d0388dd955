package com.weldatra.advodroid.api.model.assistant;

/**
 * The assistant landing screen's card data.
 */
public class AssistantLandingCardDataResponse {
}
