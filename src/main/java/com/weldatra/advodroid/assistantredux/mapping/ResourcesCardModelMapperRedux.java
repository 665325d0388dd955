package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a page of feed items into the rows of the assistant resources card.
 */
public class ResourcesCardModelMapperRedux {

    /**
     * One row per item, in the page's order; the row's position is its index on the page.
     */
    public List<ResourcesCardItemModel> mapToCardModels(FeedResponse response, int pageNum) {
        List<ResourcesCardItemModel> cards = new ArrayList<>();
        List<Feed> feeds = response.getFeedItems();
        // A page with no item list gives an empty list, never null.
        if (feeds == null) {
            return cards;
        }
        for (int i = 0; i < feeds.size(); i++) {
            Feed feed = feeds.get(i);
            ResourcesCardItemModel card = new ResourcesCardItemModel();
            card.id = feed.getId();
            // The position is the index within this page only, so the third item of any page gets
            // 2.
            card.cardPosition = i;
            card.title = feed.getTitle();
            card.imageUrl = feed.getBackgroundImageUri();
            card.description = feed.getDescription();
            cards.add(card);
        }
        return cards;
    }
}
