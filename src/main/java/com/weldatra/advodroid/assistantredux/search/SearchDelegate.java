package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * Told when a category chip of the assistant search is tapped.
 */
public interface SearchDelegate {
    /**
     * Receives the chip's own ApiButtonModel object, and AssistantSearchFragment matches it by
     * identity.
     */
    void onCategoryClicked(ApiButtonModel category);
}
