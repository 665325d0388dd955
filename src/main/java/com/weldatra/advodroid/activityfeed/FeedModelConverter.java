package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Turns a stored feed item into the card model a feed list shows.
 */
public interface FeedModelConverter {
    /**
     * Returns the card a feed list shows for the given feed item.
     */
    BaseCardModel convert(Feed feed);
}
