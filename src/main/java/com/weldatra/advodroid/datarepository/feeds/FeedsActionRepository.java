/*
 * Declares the per-feed reads and edits, such as bookmarking, flag updates, sharing and marking
 * viewed, that FeedRepository extends and FeedDataRepository implements.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.api.model.feed.Feed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public interface FeedsActionRepository {
    Single<Feed> getFeed(String feedId, boolean isTranslated);

    /**
     * In FeedDataRepository the consumer runs on every stored row for the id before the rows are
     * saved.
     */
    Completable applyToFeeds(String feedId, Consumer<Feed> consumer);

    Completable setBookmarked(String feedId, boolean isBookmarked);

    Completable updateFeed(Feed feed);

    Completable updateFeedFlagAsync(String feedId, boolean markValue);

    Completable shareFeed(String feedId ,String network);

    Single<Feed> fetchFeed(String feedId);

    Completable markViewed(String feedId);

}
