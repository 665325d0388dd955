package com.weldatra.advodroid.carouselcards.cards.datamodels;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * One channel of the profile's carousel: a channel the member's content item was posted to.
 */
public class CarouselPromotedChannelCard {
    /**
     * All cards of one feed item share the same Feed object and differ only in channelId.
     */
    public final String channelId;
    public final Feed feed;
    public final String profileId;

    public CarouselPromotedChannelCard(String channelId, Feed feed, String profileId) {
        this.channelId = channelId;
        this.feed = feed;
        this.profileId = profileId;
    }
}
