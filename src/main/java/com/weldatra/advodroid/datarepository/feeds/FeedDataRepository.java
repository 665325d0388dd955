/*
 * Repository for activity feed items that reads feeds and pages from FeedDataSource and applies
 * user actions to the locally stored copies. Most action methods follow one pattern: load the
 * stored rows for an id with getFeedsByChannel, change each row in memory, then write the whole
 * list back with updateFeeds. That work is wrapped in a Completable that runs on the io scheduler
 * when subscribed. Paging is split between createCardsFactory, which reads stored rows per
 * channel, and storeFeedPage, which fills them. fetchFeedPage instead maps a remote page straight
 * to card models.
 */
package com.weldatra.advodroid.datarepository.feeds;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.mapping.ResourcesCardModelMapperRedux;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Provides {@link Feed} data, from cache or remote source.
 */
@Singleton
public class FeedDataRepository implements FeedRepository {

    public final FeedDataSource dataSource;
    public final CardsModelFactory cardsModelFactory;
    /**
     * Created here rather than injected; fetchFeedPage uses it to turn each FeedResponse into card
     * models.
     */
    public final ResourcesCardModelMapperRedux cardModelMapper;

    @Inject
    public FeedDataRepository(final FeedDataSource dataSource,
                              final CardsModelFactory cardsModelFactory) {
        this.dataSource = dataSource;
        this.cardsModelFactory = cardsModelFactory;
        this.cardModelMapper = new ResourcesCardModelMapperRedux();
    }

    public void refreshFeeds() {
        // Fire-and-forget: it subscribes at once, removes stored feeds for the ids of the
        // logged-in programs, and only logs an error at debug level; no result reaches the caller.
        Completable.fromAction(this::fetchFeedsForPrograms)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::d);
    }

    @Override
    public Single<Feed> getFeed(String feedId, boolean isTranslated) {
        // The data source picks the translated or original feed from isTranslated; no scheduler is
        // set here.
        return dataSource.getTranslatedFeed(feedId, isTranslated);
    }

    @Override
    public Completable deleteFeedOrItem(String tagId, String feedId) {
        // A non-blank tag clears that list's cached feeds; otherwise the item's cached rows are
        // deleted.
        if(StringUtils.isNotBlank(tagId)) {
            // The tag branch delegates to clearFeed, which already sets the io scheduler.
            return clearFeed(tagId);
        } else {
            return Completable.fromAction(() -> deleteFeed(feedId)).subscribeOn(Schedulers.io());
        }
    }

    @Override
    public Completable applyToFeeds(String feedId, Consumer<Feed> consumer) {
        return Completable.fromAction(() -> forEachFeed(feedId, consumer))
                .subscribeOn(Schedulers.io());

    }

    @Override
    public Completable applyToFeedItem(String feedItemId, PlainConsumer<Feed> consumer) {
        // Adapts the non-throwing consumer to RxJava's Consumer through a method reference, so
        // both share the load, change and save path.
        return applyToFeeds(feedItemId, consumer::accept);
    }

    @Override
    public Completable setBookmarked(String feedId, boolean isBookmarked) {
        return Completable.fromAction(() -> setFeedBookmarked(feedId, isBookmarked))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updateFeed(Feed feed) {
        return Completable.fromAction(()-> updateAttributes(feed))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void deleteFeedInBackground(String feedId) {
        // Subscribes at once with no error handler, so a failure goes to the global RxJava error
        // handler rather than to the caller.
        Completable.fromAction(()-> deleteFeed(feedId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public Completable updateFeedFlagAsync(String feedId, boolean markValue) {
        return Completable.fromAction(()-> updateFeedFlag(feedId,markValue))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable shareFeed(String feedId, String network) {
        // Unlike the other actions, no scheduler is set, so the data source work runs on the
        // subscribing thread.
        return Completable.fromAction(()-> shareToNetworks(feedId, network));
    }

    @Override
    public Completable clearFeed(String channelId) {
        return Completable.fromAction(()-> clearFeedRecords(channelId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Feed> fetchFeed(String feedId) {
        return dataSource.getFeed(feedId);
    }

    public LiveData<Feed> getFeedLiveData(String feedId) {
        return dataSource.observeFeed(feedId);
    }

    @Override
    public Completable markViewed(String feedId) {
        return Completable.fromAction(()-> setViewed(feedId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public DataSource.Factory<Integer, BaseCardModel> createCardsFactory(final String programId,
                                                                         final String channelId,
                                                                         final FeedModelConverter feedConverter) {
        return cardsModelFactory.createFeedCardsFactory(programId, channelId, feedConverter);
    }

    @Override
    public Completable storeFeedPage(String channelId, List<Feed> feeds, boolean firstPage) {
        // Clearing and storing run inside one database transaction, so a first page replaces the
        // old list as one change, and a failure while storing leaves the previous rows in place.
        return Completable.fromAction(() -> dataSource.database.runInTransaction(() -> {
            if (firstPage) {
                dataSource.resetFeedCache(channelId);
            }
            dataSource.storeFeeds(FeedDataUtil.initFeedItems(feeds, true, null, channelId), true, null, channelId);
        })).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updateFeedText(String tagId, String feedId, String randomTrackingId) {
        // As in deleteFeedOrItem, a non-blank tag selects the tag-wide sync; otherwise the id is
        // synced as a channel.
        if (StringUtils.isNotBlank(tagId)) {
            return dataSource.syncFeedsWithTag(tagId,randomTrackingId);
        } else {
            return dataSource.syncFeedsForChannel(feedId,randomTrackingId);
        }

    }

    @Override
    public Single<AssistantDataPagedResponse> fetchFeedPage(final int pageNumber) {
        return dataSource.getFeedResponse(pageNumber)
                //request feed responses on a background thread
                .subscribeOn(Schedulers.io())
                //run the UI map on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .map(feedResponse -> toPagedResponse(pageNumber, feedResponse));
    }

    private void shareToNetworks(String feedId, String network) throws Exception {
        List<Feed> feeds = dataSource.getFeedsByChannel(feedId);
        for (Feed feed : feeds) {
            if (feed.getAttributes().getSharedToSocialNetworks() != null) {
                feed.getAttributes().getSharedToSocialNetworks().add(network);
            } else {
                feed.getAttributes().setSharedToSocialNetworks(Collections.singletonList(network));
            }
        }
        dataSource.updateFeeds(feeds);
    }

    private void setViewed(String feedId) throws Exception {
        List<Feed> feeds = dataSource.getFeedsByChannel(feedId);
        for (Feed feed: feeds) {
            feed.getAttributes().setIsViewed(true);
        }
        dataSource.updateFeeds(feeds);
    }

    /**
     * Builds the id list from the logged-in programs and hands it to removeFeedsByIds; an empty
     * program list passes an empty list.
     */
    private void fetchFeedsForPrograms() throws Exception {
        List<String> list = getProgramIds();
        dataSource.removeFeedsByIds(list);
    }
    private void updateAttributes(Feed updatedFeed) throws Exception {
        List<Feed> feeds = dataSource.getFeedsByChannel(updatedFeed.getFeedItemId());
        for (Feed feed: feeds) {
            // The id comes from updatedFeed.getFeedItemId(), and every stored row for it takes
            // updatedFeed's attributes, replacing flags set by the other actions.
            feed.setAttributes(updatedFeed.getAttributes());
        }
        dataSource.updateFeeds(feeds);
    }

    private void forEachFeed(final String feedId, final Consumer<Feed> consumer) throws Exception {
        List<Feed> feeds = dataSource.getFeedsByChannel(feedId);
        for (Feed feed : feeds) {
            consumer.accept(feed);
        }
        // Any exception from the consumer stops the loop before updateFeeds, so none of the rows
        // for the id are saved and the Completable errors.
        dataSource.updateFeeds(feeds);
    }

    private void clearFeedRecords(String feedId) throws Exception {
        // Shared with storeFeedPage's first-page reset, so clearFeed empties the same stored list
        // that a new first page would replace.
        dataSource.resetFeedCache(feedId);
    }

    private void deleteFeed(String feedId) throws Exception {
        dataSource.deleteFeedsByChannel(feedId);
    }

    /**
     * pageNum goes to the mapper along with the response, and the response's meta is kept for
     * paging.
     */
    private AssistantDataPagedResponse toPagedResponse(final int pageNum, final FeedResponse response) throws Exception {
        return new AssistantDataPagedResponse(cardModelMapper.mapToCardModels(response, pageNum),
                response.getMeta());
    }

    private void setFeedBookmarked(final String feedId, final boolean isBookmarked) throws Exception {
        List<Feed> feeds = dataSource.getFeedsByChannel(feedId);
        for (Feed feed: feeds) {
            feed.getAttributes().setIsBookmarked(isBookmarked);
        }
        dataSource.updateFeeds(feeds);
    }

    private void updateFeedFlag(final String feedId, final boolean markValue) throws Exception {
        List<Feed> feeds = dataSource.getFeedsByChannel(feedId);
        for (Feed feed: feeds) {
            // FeedDataUtil.updateLikeStatus applies markValue to each row, so this flag is the
            // like status.
            FeedDataUtil.updateLikeStatus(feed, markValue);
        }
        dataSource.updateFeeds(feeds);
    }

    /**
     * An empty program list gives an empty list; order and duplicates follow what AppStateManger
     * returns.
     */
    public final List<String> getProgramIds() {
        List<String> list = new ArrayList<>();
        for (Program program: AppStateManger.getLoggedInPrograms()){
            list.add(program.getId());
        }
        return list;
    }

}
