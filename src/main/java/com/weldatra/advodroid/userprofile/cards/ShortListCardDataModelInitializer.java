/*
 * Maps each feed, in order, to a row model that shares the given list type and action string.
 */
package com.weldatra.advodroid.userprofile.cards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a profile short list from its feed items.
 */
public final class ShortListCardDataModelInitializer {

    private ShortListCardDataModelInitializer() {
    }

    public static List<ShortListCardDataModel> createShortListCards(List<Feed> feeds, ApplicationConstants.ShortListType shortListType,
                                                                    String action) {
        List<ShortListCardDataModel> cards = new ArrayList<>();
        // A null feed list gives an empty, mutable list rather than null, so callers can iterate
        // or add to the result directly.
        if (feeds != null) {
            for (Feed feed : feeds) {
                cards.add(new ShortListCardDataModel(feed, shortListType, action));
            }
        }
        return cards;
    }
}
