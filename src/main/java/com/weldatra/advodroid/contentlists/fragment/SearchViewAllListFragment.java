/*
 * Shows a paged feed from the endpoint URL given in the arguments under "api_url", with
 * pull-to-refresh, paging, snackbar retry and impression tracking for visible cards. loadFirstPage
 * requests page "1" and replaces the adapter's items. loadNextPage asks for the page after the one
 * recorded in mMeta and appends to the list. Both keep the pending call in apiRequest, which
 * onDetach cancels. onCreate fills the injected service fields, and onCreateView builds the
 * adapter, click handlers and tracker that the loading methods use.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchViewAllListFragment extends BaseContentListFragment implements
        VisibilityTracker.OnImpressionListener {

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ContentService mContentService;

    public ActivityFeedAdapter mAdapter;
    public SCActionClickHandler mActionClickHandler;
    public BaseArticleCardUpdates mCardUpdates;
    public BaseArticleCardClickHandler mCardClickHandler;
    /**
     * Paging metadata of the latest page that arrived with items. loadNextPage reads its page
     * number to choose the next page, so it is written only when a non-empty page arrives.
     */
    public Meta mMeta;
    public VisibilityTracker mVisibilityTracker;
    /**
     * Feed URL read from the "api_url" argument. onSaveInstanceState writes it back under the same
     * key.
     */
    public String mEndPoint;

    @Override
    public void clearCache() {
        mCacheManager.setUserName(null);
    }

    @Override
    public void loadNextPage() {

        int feedPerPageCount = getResources().getInteger(R.integer.feed_per_page_size);
        int displayWidth = WeldaTraApplication.getInstance().
                getResources().
                getDimensionPixelSize(R.dimen.default_phone_width);
        // A next page is requested only when the list holds at least one full page. For example,
        // with a page size of 20, a first page of 12 items makes no further request. In this class
        // items reach the adapter only together with an update of mMeta, and the request below
        // depends on that.
        if (mAdapter.getItemCount() >= feedPerPageCount) {
            mIsLoading = true;
            mAdapter.showLoadingIndicator();
            // Asks for the stored page number plus one, so after page 3 it requests "4". The width
            // is the default phone width dimension in pixels, sent as a string.
            apiRequest = mContentService.getFeed(mEndPoint, Integer.toString(mMeta.getPage().getNumber() + 1),
                    Integer.toString(displayWidth),
                    response -> SearchViewAllListFragment.this.onNextPageLoaded(response),
                    new ApiErrorListener() {
                        @Override
                        public void onNoNetwork(ApiErrorResponse apiError) {
                            // Each error branch clears the loading flag and hides the footer
                            // indicator that were set before the request, so the next loadNextPage
                            // call starts from a reset state.
                            mIsLoading = false;
                            mAdapter.hideLoadingIndicator();
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        public void onError(ApiErrorResponse apiError) {
                            super.onError(apiError);
                            mIsLoading = false;
                            mAdapter.hideLoadingIndicator();
                        }

                        @Override
                        public void onSnackbarRetry(ApiErrorResponse apiError) {
                            // Inside this anonymous listener, this refers to the listener, so the
                            // snackbar action calls its retry(). Because mMeta is unchanged after
                            // a failure, retry requests the same page number again.
                            SnackBarUtils.showRetry(getActivity(), () -> this.retry());

                            mIsLoading = false;
                            mAdapter.hideLoadingIndicator();
                        }

                        private void retry() {
                            loadNextPage();
                        }
                    });
        }
    }

    /**
     * Called when a new page of feeds is loaded.
     */
    private void onNextPageLoaded(FeedResponse feedResponse) {
        // The flag and indicator are reset before the checks, so a null, invalid or empty page
        // still ends the load. Such a page leaves both mMeta and the items as they were.
        mIsLoading = false;
        mAdapter.hideLoadingIndicator();
        if (feedResponse != null && feedResponse.isValidFeedResponse() &&
                feedResponse.getFeedItems().size() > 0) {
            mMeta = feedResponse.getMeta();
            mAdapter.appendItems(feedResponse.getFeedItems());
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        mEndPoint = arguments.getString("api_url");
    }

    @Override
    public void onRetry() {
        loadFirstPage();
    }

    public void showEmptyState() {
        showData(R.drawable.empty_state_recent_activity, WeldaTraApplication.getInstance()
                        .getString(R.string.no_recent_activity),
                WeldaTraApplication.getInstance()
                        .getString(R.string.no_recent_activity_secondary));
    }

    public final void loadFirstPage() {
        int displayWidth = WeldaTraApplication.getInstance().
                getResources().
                getDimensionPixelSize(R.dimen.default_phone_width);
        // The first page is the literal "1", and its result replaces the list rather than
        // appending. Each call overwrites apiRequest, so onDetach can cancel only the latest
        // request.
        apiRequest = mContentService.getFeed(mEndPoint, "1", Integer.toString(displayWidth),
                response -> onFirstPageLoaded(response),
                new ApiErrorListener() {

                    @Override
                    public void onNoNetwork(ApiErrorResponse apiError) {
                        // With no network, this stops the refresh spinner and posts a
                        // NoNetworkEvent on the default EventBus, but it leaves the multistate
                        // view unchanged, unlike onError.
                        mViewBinder.swipeContainer.setRefreshing(false);
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    public void onError(ApiErrorResponse apiError) {
                        super.onError(apiError);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        // Every first-page failure sets state 1, while a successful first page
                        // sets state 0.
                        mViewBinder.contentListMultistate.setViewState(1);
                    }

                    @Override
                    public void onSnackbarRetry(ApiErrorResponse apiError) {
                        SnackBarUtils.showRetry(getActivity(), () -> this.retry());
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }

                    private void retry() {
                        loadFirstPage();
                    }
                }
        );
    }

    /**
     * Called when the first page of feed contents is loaded.
     */
    private void onFirstPageLoaded(FeedResponse recentActivityResponse) {
        // A null response, or one with no feed items, goes to the empty state instead of replacing
        // the list.
        if (recentActivityResponse != null && recentActivityResponse.getFeedItems().size() > 0) {
            mMeta = recentActivityResponse.getMeta();
            mViewBinder.swipeContainer.setRefreshing(false);
            mAdapter.setItems(recentActivityResponse.getFeedItems());
            mViewBinder.contentListMultistate.setViewState(0);

        } else {
            showEmptyState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mCacheManager and mContentService from the application's graph. A load started
        // before this point would find mContentService null.
        WeldaTraApplication.from(getActivity()).getGraph().injectSearchViewAllListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below uses mViewBinder, mProfileId and mCompositeDisposable from the base
        // class, after its onCreateView has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Initialise click listeners
        mActionClickHandler = new SCActionClickHandler(
                StateManager.getHomeChannelId(getActivity()),
                "search_view_all",
                mProfileId, false, mCompositeDisposable);

        mCardClickHandler = new BaseArticleCardClickHandler(
                getActivity(),
                StateManager.getHomeChannelId(getActivity()),
                "search_view_all",
                mProfileId, mCompositeDisposable);

        mVisibilityTracker = new VisibilityTracker(getActivity());
        //Initialize Adapter
        mAdapter = new ActivityFeedAdapter(this,
                "recent_activity",
                StateManager.getHomeChannelId(getActivity()),
                mCardClickHandler,
                mViewBinder.contentList, mActionClickHandler);
        mCardUpdates = new BaseArticleCardUpdates(mAdapter);

        mViewBinder.contentList.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onDestroy() {
        // mCardUpdates is created in onCreateView and wraps the adapter built there.
        mCardUpdates.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The tracker is released both here and in onDetach. The null check covers a fragment
        // whose view was never created.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.release();
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.release();
        }
        // Cancels whichever request, first page or next page, was stored last in apiRequest.
        ApiRequest.cancelRequest(apiRequest);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the key that readArguments reads, so the endpoint survives recreation.
        outState.putString("api_url", mEndPoint);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onImpression(View itemView, int position, String impressionId, FeedTrackEvent feedTrackEvent, Feed feed) {
        // Impressions are forwarded only while a tracker exists.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.trackView(itemView, position, impressionId, feedTrackEvent, feed);
        }
    }
}
