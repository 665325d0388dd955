/*
 * Shows one feed item, taken either from JSON passed in the arguments or fetched by id through
 * FeedActivityService. onCreateView injects the service, reads "feed_id", "program_id" and
 * "feed_item", and sets the feed view to a single, non-swipeable list. Inline JSON takes
 * precedence and is shown at once. Otherwise fetchFeed requests the item, and the response reaches
 * showFeed through handleFeedResponse. The multi-state view uses state 0 for content and state 1
 * for the error layout registered in onCreateView.
 */
package com.weldatra.advodroid.deeplinking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DeepLinkingFragment extends FeedFragment {
    @Inject
    public FeedActivityService mFeedActivityService;
    /**
     * Holds the last response shown; updateFeedItems reads it back into the adapter.
     */
    public FeedResponse feedResponse;
    public String feedId;
    public String programId;
    public String feedItemJson;

    public DeepLinkingFragment() {
        //Empty constructor
    }


    /**
     * Drops the response if the activity is gone or finishing by the time the asynchronous call
     * returns, or if the response is null.
     */
    private void handleFeedResponse(FeedResponse feedResponse) {
        if (getActivity() != null && !getActivity().isFinishing() && feedResponse != null) {
            showFeed(feedResponse);
        }
    }

    @Override
    public String getDeepLinkOrigin() {
        // "deep_link" applies only when there are no arguments. With arguments that lack
        // "deep_link_origin", Bundle.getString returns null.
        String deeplink_origin = "deep_link";
        if (getArguments() != null) {
            deeplink_origin = getArguments().getString("deep_link_origin");
        }
        return deeplink_origin;
    }

    public void fetchFeed() {
        // An empty id never reaches the service and goes straight to the error state.
        if (!StringUtils.isEmpty(feedId)) {
            mFeedActivityService.getFeedItemById(feedId, StateManager.getSessionIdForContext(getActivity()), programId, response -> handleFeedResponse(response), new ApiErrorListener() {
                @Override
                public void onError(ApiErrorResponse errorResponse) {
                    super.onError(errorResponse);
                    // A server error shows the shared error view from UIUtil, while no network
                    // uses state 1 below.
                    UIUtil.showErrorView(getActivity(), true);
                }

                @Override
                public void onNoNetwork(ApiErrorResponse errorResponse) {
                    super.onNoNetwork(errorResponse);
                    mViewBinder.multiState.setViewState(1);
                }
            });
        } else {
            mViewBinder.multiState.setViewState(1);
        }
    }

    public final void showFeed(FeedResponse feedResponse) {
        // Switches to content before updating the adapter, so the list is visible once items
        // arrive.
        mViewBinder.multiState.setViewState(0);
        this.feedResponse = feedResponse;
        updateFeedItems();
        if (feedResponse.getFeedItems() != null && feedResponse.getFeedItems().size() > 0) {
            // Tracks a view of the first item only, with "deep_link" as the source and the
            // requested feedId passed alongside the item's own id.
            if (feedId != null) {
                Feed feed = feedResponse.getFeedItems().get(0);
                CommonTrackingUtil.trackFeedItemEvent(feed.getAttributes().getIsViewed(), "deep_link", feed.getId(), feedId, "0", getTrackingContext(), null, "ADV:ContentCard:view", feed.isFeatured());
            }
        }
    }

    public void updateFeedItems() {
        if (feedResponse != null) {
            List<Feed> feedItems = feedResponse.getFeedItems();
            // Replaces the adapter's contents with the response's list, then lets the FeedFragment
            // base react through onFeedUpdated.
            mFeedAdapter.setItems(feedItems);
            onFeedUpdated();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection happens before any branch below calls fetchFeed.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectDeepLinkingFragment(this);
        if (getArguments() != null) {
            feedId = getArguments().getString("feed_id");
            programId = getArguments().getString("program_id");
            feedItemJson = getArguments().getString("feed_item");
        }
        mViewBinder.swipeContainer.setEnabled(false);
        // Registers the error layout as state 1, the state that fetchFeed's no-network and
        // empty-id paths switch to.
        mViewBinder.multiState.setViewForState(R.layout.multi_state_error_view, 1);
        mViewBinder.feed.removeItemDecoration(mDividerDecorator);
        mViewBinder.feedEmptyView.setVisibility(View.INVISIBLE);
        // Parsed before the blank check. A feed is used only if the JSON is non-blank and parses
        // to a non-null Feed.
        Feed feed = JsonUtil.fromJson(feedItemJson, Feed.class);
        if (StringUtils.isNotBlank(feedItemJson) && feed != null) {
            feedResponse = new FeedResponse();
            List<Feed> feeds = new ArrayList<>(Arrays.asList(feed));
            feedResponse.setFeedItems(feeds);
            // Replaces the argument id with the parsed item's id, so tracking in showFeed uses the
            // item that was shown.
            feedId = feed.getFeedItemId();
            showFeed(feedResponse);
        } else if (StringUtils.isNotBlank(feedId) && StringUtils.isNotBlank(programId)) {
            fetchFeed();
        }
        return mViewBinder.getRoot();
    }
}
