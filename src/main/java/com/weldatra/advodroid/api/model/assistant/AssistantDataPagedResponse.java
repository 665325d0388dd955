package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

/**
 * One page of cards built from an answer, with that answer's paging data.
 */
public class AssistantDataPagedResponse {
    /**
     * The element type is left open; the reader must know which card class the page holds.
     */
    public final List<?> cards;
    public final Meta meta;

    public AssistantDataPagedResponse(List<?> cards, Meta meta) {
        this.cards = cards;
        this.meta = meta;
    }
}
