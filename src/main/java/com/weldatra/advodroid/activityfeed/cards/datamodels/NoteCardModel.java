/*
 * A note card that adds nothing to ArticleMessageModel and only passes the feed item up.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * The card of a note.
 */
public class NoteCardModel extends ArticleMessageModel {

    public NoteCardModel(Feed feedItem) {
        super(feedItem);
    }
}
