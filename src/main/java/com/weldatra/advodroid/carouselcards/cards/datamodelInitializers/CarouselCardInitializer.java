package com.weldatra.advodroid.carouselcards.cards.datamodelInitializers;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;

import java.util.ArrayList;
import java.util.List;

public final class CarouselCardInitializer {
    private CarouselCardInitializer() {
    }

    /**
     * One card per content channel of the feed item, in the item's order; none when it names none.
     */
    public static List<CarouselPromotedChannelCard> createPromotedChannelCards(Feed feed, String profileId) {
        List<CarouselPromotedChannelCard> cards = new ArrayList<>();
        // A null id list gives an empty list and never null. Duplicate ids give duplicate cards.
        if (feed.getContentChannelIds() != null) {
            for (String channelId : feed.getContentChannelIds()) {
                cards.add(new CarouselPromotedChannelCard(channelId, feed, profileId));
            }
        }
        return cards;
    }
}
