/*
 * Fetches feed items from the remote feed service and writes them to the local feed table. Each
 * sync method wraps a blocking remote fetch in an RxJava Completable. It passes the items through
 * FeedDataUtil.initFeedItems and stores them through the feed DAO, either replacing stored feeds
 * or storing them under a query and tag. fetchFeed instead loads one feed, writes its attributes
 * JSON back to the DAO and emits it. No scheduler is applied here, so the fetch and the database
 * writes run on whichever thread subscribes, while the remaining methods call the DAO directly.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class FeedDataSource {
    public final ApplicationDataBase database;
    public final RemoteFeedDataSource remoteDataSource;

    @Inject
    public FeedDataSource(ApplicationDataBase database,
                   RemoteFeedDataSource remoteDataSource) {
        this.database = database;
        this.remoteDataSource = remoteDataSource;
    }

    public Completable syncFeeds(String tags) {
        // A null tag makes fetchAndStoreFeeds see a blank param, so the items are stored under the
        // given string as their query instead of replacing the stored feeds.
        return syncFeedsByQuery(tags, null);
    }

    public Completable syncFeedsWithTag(String query, String tag) {
        // A non-blank tag switches storage to insertFeeds; the tag value itself is not written,
        // since fetchAndStoreFeeds passes null as the stored tag.
        return syncFeedsByQuery(query, tag);
    }

    public Single<Feed> getFeed(String id) {
        return fetchFeed(id, false);
    }

    public Single<Feed> getTranslatedFeed(String id, boolean translatedStatus) {
        return fetchFeed(id, translatedStatus);
    }

    public LiveData<Feed> observeFeed(String id) {
        return this.database.feedDao().observeFeed(id);
    }

    // Original feeds replace the stored ones; others are stored under their query and tag
    public void storeFeeds(List<Feed> feedItems, boolean originalFeed, String query, String tag) {
        if (originalFeed) {
            this.database.feedDao().insertFeeds(feedItems);
        } else {
            this.database.feedDao().insertQueryFeeds(feedItems, query, tag);
        }
    }

    public void deleteFeedsByChannel(String channelId) {
        this.database.feedDao().deleteByChannel(channelId);
    }

    public List<Feed> getFeedsByChannel(String channelId) {
        return this.database.feedDao().getByChannel(channelId);
    }

    public final Single<Feed> fetchFeed(String id, boolean translatedStatus) {
        // Any exception thrown by fetchFeedItem, including the NoSuchElementException for an empty
        // result, is delivered to the subscriber as onError by Single.create.
        return Single.create(emitter -> fetchFeedItem(id, translatedStatus, emitter));
    }

    private void fetchFeedItem(String id, boolean translatedStatus, SingleEmitter<Feed> emitter) throws Exception {
        // blockingGet holds the subscribing thread until the remote call answers, and rethrows its
        // error.
        List<Feed> item = remoteDataSource.getFeedActivities(id, translatedStatus).blockingGet();
        if (item == null || item.isEmpty()) {
            throw new NoSuchElementException();
        }
        Feed feed = item.get(0);
        // The flag is set before serialising, so the attributes JSON written below carries the
        // requested translatedStatus.
        feed.getAttributes().setTranslated(translatedStatus);
        this.database.feedDao().updateAttributes(JsonUtil.toJson(feed.getAttributes()), feed.getAttributes().getFeedItemId());
        emitter.onSuccess(feed);
    }

    public Completable syncFeedsByQuery(String query, String param) {
        return Completable.fromAction(() -> fetchAndStoreFeeds(query, param));
    }

    private void fetchAndStoreFeeds(String query, String param) throws Exception {
        List<Feed> feedItems = remoteDataSource.getFeedItems(query, null, null, null).blockingGet();

        if (feedItems == null || feedItems.isEmpty()) {
            throw new NoSuchElementException();
        }
        // Example: syncFeeds("news") gives a null param, so isGlobal is false and the items go to
        // insertQueryFeeds under query "news" with a null tag; any non-blank param sends them to
        // insertFeeds instead.
        boolean isGlobal = StringUtils.isNotBlank(param);
        List<Feed> itemsWithMetaData = FeedDataUtil.initFeedItems(feedItems, isGlobal, query, null);
        storeFeeds(itemsWithMetaData, isGlobal, query, null);
    }

    public void removeFeedsByIds(List<String> itemIds) {
        this.database.deleteFeedItems(itemIds);
    }

    public void updateFeeds(List<Feed> itemsWithMetaData) {
        this.database.feedDao().updateFeeds(itemsWithMetaData);
    }

    public Completable syncChannelFeeds(String tag) {
        return Completable.fromAction(()-> fetchChannelFeeds(tag));
    }

    public void resetFeedCache(String query) {
        // Only null clears every row; an empty string still takes the per-query delete, scoped to
        // the program id from AppStateManger.
        if (query != null) {
            this.database.feedDao().deleteByQuery(query, AppStateManger.getProgramId());
        } else {
            this.database.feedDao().deleteAll();
        }
    }

    private void fetchChannelFeeds(String tag) throws Exception {
        // The tag is passed as the filter argument here, with the query left null.
        List<Feed> feedItems = remoteDataSource.getFeedItems(null, tag, null, null).blockingGet();

        if (feedItems == null || feedItems.isEmpty()) {
            throw new NoSuchElementException();
        }
        List<Feed> itemsWithMetaData = FeedDataUtil.initFeedItems(feedItems, false, null, tag);
        storeFeeds(itemsWithMetaData, false, null, tag);
        // Reached only after a successful store, so the channel whose id equals the tag keeps its
        // new-content flag when the fetch fails or returns no items.
        ContentChannel contentChannel = database.contentChannelDao().getChannel(tag);
        if (contentChannel != null) {
            contentChannel.setNewContent(false);
            database.contentChannelDao().updateChannels(new ContentChannel[]{contentChannel});
        }
    }

    public Completable syncFeedsForChannel(String tag, String channelId) {
        return Completable.fromAction(() -> fetchFeedsIfAvailable(tag, channelId));
    }

    public Single<FeedResponse> getFeedResponse(int page) {
        return remoteDataSource.getFeedResponse(page);
    }

    private void fetchFeedsIfAvailable(String tag, String channelId) throws Exception {
        List<Feed> feedItems = remoteDataSource.getFeedItems(null, tag, null, null).blockingGet();
        // Unlike fetchChannelFeeds, a null result is skipped without error, and an empty list is
        // not an error either; it still passes through initFeedItems and storeFeeds.
        if (feedItems != null) {
            // channelId only decides, when non-blank, that the items replace stored feeds; it is
            // not stored.
            boolean isGlobal = StringUtils.isNotBlank(channelId);
            List<Feed> itemsWithMetaData = FeedDataUtil.initFeedItems(feedItems, isGlobal, null, tag);
            storeFeeds(itemsWithMetaData, isGlobal, null, tag);
        }
    }
}
