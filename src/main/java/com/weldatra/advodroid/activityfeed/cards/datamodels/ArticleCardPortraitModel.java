package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * An article card with a portrait image.
 */
public class ArticleCardPortraitModel extends ArticleMessageModel {

    /**
     * Adds nothing to ArticleMessageModel; only its type tells it apart.
     */
    public ArticleCardPortraitModel(Feed feedItem) {
        super(feedItem);
    }
}
