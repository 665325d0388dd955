package com.weldatra.advodroid.activityfeed.paging;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Loads the feed (all items, or one filter type of them) a page at a time from the backend into the
 * feed repository's store, and pages the store's cards: the first page replaces the stored list,
 * and the page after the last stored item loads when the list is shown to its end. The cards
 * follow every local change of the store (an answered question deleted, a bookmark set, ...).
 */
public class FeedsLoadingManager {
    @Inject
    public FeedRepository feedsRepo;

    /** What the list shows and does while a page loads. */
    public interface LoadListener {
        void onPageLoading(boolean nextPage);

        void onPageLoaded();
    }

    public final LiveData<PagedList<BaseCardModel>> pagedList;
    public final CompositeDisposable disposables = new CompositeDisposable();
    private final FeedActivityService feedService;
    private final String filter;
    private final String listName;
    private final LoadListener listener;
    private final int perPage;
    private boolean mIsLoading;
    private boolean mIsLastPage;

    /** filter: a filter type of the program's feed, or null for all its items. */
    public FeedsLoadingManager(FeedActivityService feedService, String filter, FeedModelConverter converter, LoadListener listener) {
        // Injection comes first because the builder below uses feedsRepo.
        WeldaTraApplication.getInstance().getGraph().injectFeedsLoadingManager(this);
        this.feedService = feedService;
        this.filter = filter;
        this.listener = listener;
        // Each filter is stored under its own name, e.g. filter "video" gives "feed_video". This
        // keeps filtered lists and the whole feed from overwriting each other.
        listName = filter == null ? "feed" : "feed_" + filter;
        perPage = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);
        // Without placeholders the list holds only stored cards. With prefetch distance 1, a next
        // page is asked for only once binding reaches the last stored card.
        PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false)
                .setPageSize(perPage).setPrefetchDistance(1).build();
        pagedList = new LivePagedListBuilder<>(feedsRepo.createCardsFactory(
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()), listName, converter), config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<BaseCardModel>() {
                    @Override
                    public void onItemAtEndLoaded(BaseCardModel itemAtEnd) {
                        // The last stored card's id marks where the next backend page starts.
                        loadPage(itemAtEnd.getFeedId());
                    }
                })
                .build();
    }

    /** Loads the first page (olderThanId null) or the page after the item olderThanId. */
    public void loadPage(String olderThanId) {
        // Only one request runs at a time. After the last page, only a first page (a refresh) can
        // still be requested.
        if (mIsLoading || olderThanId != null && mIsLastPage) {
            return;
        }
        mIsLoading = true;
        listener.onPageLoading(olderThanId != null);
        Context context = WeldaTraApplication.getInstance();
        feedService.getFilteredFeed(StateManager.getSessionIdForContext(context), StateManager.getAppStateKeyFromContext(context),
                olderThanId, null, null, filter, Integer.toString(perPage), false, false,
                Integer.toString(context.getResources().getDimensionPixelSize(R.dimen.default_phone_width)),
                response -> onPageFetched(olderThanId, response), new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request ends the loading state, so a later call can retry;
                        // mIsLastPage is left unchanged.
                        onPageStored();
                        super.onErrorResponse(error);
                    }
                });
    }

    private void onPageFetched(String olderThanId, FeedResponse response) {
        // A page shorter than perPage is the last. With perPage 20, a page of 7 items stops next
        // pages. A full page of 20 asks once more, and an empty page then ends it.
        mIsLastPage = response.getFeedItems().size() < perPage;
        // For the first page, true replaces the stored list; other pages are stored after it.
        disposables.add(feedsRepo.storeFeedPage(listName, response.getFeedItems(), olderThanId == null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageStored, Timber::e));
    }

    private void onPageStored() {
        mIsLoading = false;
        listener.onPageLoaded();
    }
}
