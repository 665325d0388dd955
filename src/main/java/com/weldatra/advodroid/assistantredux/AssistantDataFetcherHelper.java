package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;

/**
 * Loads a card's data again (the retry of its empty view).
 */
public interface AssistantDataFetcherHelper {
    /**
     * Loads into the given card; AssistantExploreViewModel sets its items, count and view state.
     */
    void fetch(ServicesCardModel card);
}
