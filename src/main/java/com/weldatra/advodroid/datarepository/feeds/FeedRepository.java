package com.weldatra.advodroid.datarepository.feeds;

import androidx.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.PlainConsumer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Feed operations beyond the per-item actions: deletion, cache reset, paging and text sync.
 */
public interface FeedRepository extends FeedsActionRepository {

    /**
     * A non-blank tagId clears that list's cached feeds; otherwise the item feedId is deleted.
     */
    Completable deleteFeedOrItem(String tagId, String feedId);

    /**
     * Runs on its own background thread; failures are not reported to the caller.
     */
    void deleteFeedInBackground(String feedId);

    Completable clearFeed(String channelId);

    /** Create a cards factory for pagination. */
    DataSource.Factory<Integer, BaseCardModel> createCardsFactory(final String programId,
                                                                  final String channelId,
                                                                  final FeedModelConverter feedConverter);

    /**
     * Uses the same tag-or-feed choice as deleteFeedOrItem, passing randomTrackingId along.
     */
    Completable updateFeedText(String tagId,String feedId,String randomTrackingId);

    Single<AssistantDataPagedResponse> fetchFeedPage(final int pageNumber);

    /**
     * Stores a page of a feed list under the list's name, the channel that createCardsFactory
     * reads; a first page first clears the list's stored items.
     */
    Completable storeFeedPage(String channelId, List<Feed> feeds, boolean firstPage);

    /** Like applyToFeeds, for a consumer that throws nothing. */
    Completable applyToFeedItem(String feedItemId, PlainConsumer<Feed> consumer);
}
