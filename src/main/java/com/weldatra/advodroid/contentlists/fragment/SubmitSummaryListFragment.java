/*
 * Lists a member's summary contents of one short-list type, using cursor paging. The first request
 * sends a null cursor, and later requests send the feed id of the last card shown. Every request
 * also carries the session id and app state key from StateManager, the page size and the default
 * phone width. loadFirstPage replaces the adapter's items, loadNextPage appends, and both store
 * the call in apiRequest, which onDetach cancels. The list type comes from the arguments or saved
 * state and is read in onCreateView before the adapter and click handlers are built.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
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

public class SubmitSummaryListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ContentService mContentService;

    public ActivityFeedAdapter mAdapter;
    public SCActionClickHandler mActionClickHandler;
    public BaseArticleCardUpdates mCardUpdates;
    public BaseArticleCardClickHandler mCardClickHandler;
    public VisibilityTracker mVisibilityTracker;

    /**
     * Selects which summary list is fetched. It is sent as its toString() in lower case, so it
     * must be set before any load.
     */
    public ApplicationConstants.ShortListType mShortListType;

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

        // Paging continues only when at least one page size of items is shown. With a size of 20
        // and 20 cards, the cursor comes from the card at index 19.
        if (mAdapter.getItemCount() >= feedPerPageCount) {
            mIsLoading = true;

            // The last adapter item is cast to BaseCardModel, and its feed id becomes the cursor
            // argument of getSummaryContents.
            String lastItemId = ((BaseCardModel) mAdapter.getItem(mAdapter.getItemCount() - 1)).getFeedId();

            String session_id = StateManager.getSessionIdForContext(getActivity());

            mAdapter.showLoadingIndicator();

            // Uses the same parameters as the first page, except for the cursor. The count is
            // again the configured page size.
            apiRequest = mContentService.getSummaryContents(
                    session_id,
                    StateManager.getAppStateKeyFromContext(getActivity()),
                    mShortListType.toString().toLowerCase(),
                    lastItemId,
                    String.valueOf(feedPerPageCount),
                    Integer.toString(displayWidth),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse recentActivityResponse) {
                            // Unlike the first page, the result is appended with no null or empty
                            // check, and the multistate view is set to state 0 again.
                            mIsLoading = false;
                            mAdapter.hideLoadingIndicator();
                            mAdapter.appendItems(recentActivityResponse.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(0);
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onNoNetwork(ApiErrorResponse apiError)
                        {
                            // Each error branch clears the loading flag and hides the footer
                            // indicator that were set before the request.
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
                            // The retry action reruns loadNextPage, which recomputes the cursor
                            // from whatever item is last at that moment.
                            SnackBarUtils.showRetry(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    loadNextPage();
                                }
                            });

                            mIsLoading = false;
                            mAdapter.hideLoadingIndicator();
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The base reads the member (the signed-in one when none is given). A missing
        // "shorts_list_type" leaves mShortListType null, which then fails when the request is built.
        super.readArguments(arguments);
        mShortListType = (ApplicationConstants.ShortListType) arguments.getSerializable("shorts_list_type");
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

        int feedPerPageCount = getResources().getInteger(R.integer.feed_per_page_size);
        int displayWidth = WeldaTraApplication.getInstance().
                getResources().
                getDimensionPixelSize(R.dimen.default_phone_width);

        String session_id = StateManager.getSessionIdForContext(getActivity());

        // A null cursor requests the start of the list. This call replaces whatever apiRequest
        // held before.
        apiRequest = mContentService.getSummaryContents(
                session_id,
                StateManager.getAppStateKeyFromContext(getActivity()),
                mShortListType.toString().toLowerCase(),
                null,
                String.valueOf(feedPerPageCount),
                Integer.toString(displayWidth),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse recentActivityResponse) {
                        // A null response, or one with no feed items, shows the empty-state image
                        // and texts through showData instead of replacing the list.
                        if (recentActivityResponse != null && recentActivityResponse.getFeedItems().size() > 0) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            mAdapter.setItems(recentActivityResponse.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(0);

                        } else {
                            showEmptyState();
                        }
                    }
                },
                new ApiErrorListener() {

                    @Override
                    public void onNoNetwork(ApiErrorResponse apiError) {
                        // With no network, this stops the spinner and posts a NoNetworkEvent on
                        // the default EventBus, but it leaves the multistate view unchanged,
                        // unlike onError.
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
                        // The retry action reruns the whole first-page load with a null cursor.
                        SnackBarUtils.showRetry(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                loadFirstPage();
                            }
                        });
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(1);
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mCacheManager and mContentService from the application's graph. A load started
        // before this point would find mContentService null.
        WeldaTraApplication.from(getActivity()).getGraph().injectSubmitSummaryListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Saved state takes precedence over the fragment arguments, so a recreated fragment reads
        // the list type it wrote in onSaveInstanceState. This runs before the handlers and adapter
        // are built.
        readArguments(savedInstanceState == null ? getArguments() : savedInstanceState);
        // Initialise click listeners
        mActionClickHandler = new SCActionClickHandler(
                StateManager.getHomeChannelId(getActivity()),
                "recent_activity",
                mProfileId, false, mCompositeDisposable);

        // Both click handlers and the adapter use "recent_activity" as their label and take the
        // home channel id from StateManager.
        mCardClickHandler = new BaseArticleCardClickHandler(
                getActivity(),
                StateManager.getHomeChannelId(getActivity()),
                "recent_activity",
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
        // Uses the key that readArguments reads, and onCreateView passes the restored bundle to
        // readArguments.
        outState.putSerializable("shorts_list_type", mShortListType);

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
