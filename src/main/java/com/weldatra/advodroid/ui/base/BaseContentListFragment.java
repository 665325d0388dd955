package com.weldatra.advodroid.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.databinding.ContentListBinding;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * A pull-to-refresh list of content: the first page loads when the view is created (onRefresh),
 * the next one when the list is scrolled near its end (loadNextPage) unless a page is loading.
 * The list view shows state 0 (the list), 1 (an error, tap to retry) or 2 (empty).
 */
public class BaseContentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final int LOAD_MORE_THRESHOLD = 3;

    @Inject
    public CacheManager cache;

    public ContentListBinding mViewBinder;
    public boolean mIsLoading;
    public ApiRequest<?> apiRequest;
    public String mProfileId;
    /** The cards of a list of feed items (createFeedAdapter); lists of other things leave it null. */
    public ActivityFeedAdapter mFeedAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = ContentListBinding.inflate(inflater, container);
        mViewBinder.swipeContainer.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mViewBinder.contentList.setLayoutManager(layoutManager);
        mViewBinder.contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !mIsLoading
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - LOAD_MORE_THRESHOLD) {
                    loadNextPage();
                }
            }
        });
        mViewBinder.contentListMultistate.setViewForState(R.layout.multi_state_error_view, 1);
        mViewBinder.contentListMultistate.getViewForState(1).setOnClickListener(v -> onRetry());
        mViewBinder.contentListMultistate.setViewForState(R.layout.content_list_empty_view, 2);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        return mViewBinder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewBinder.swipeContainer.setRefreshing(true);
        onRefresh();
    }

    /**
     * The member whose content is listed: "profile_id", else the signed-in member.
     */
    public void readArguments(Bundle arguments) {
        mProfileId = arguments.getString("profile_id", StateManager.getProfileIdFromContext(getContext()));
    }

    /**
     * Shows the empty state with the image and texts.
     */
    public void showData(int imageRes, String title, String subtitle) {
        View emptyView = mViewBinder.contentListMultistate.getViewForState(2);
        ((ImageView) emptyView.findViewById(R.id.empty_image)).setImageResource(imageRes);
        ((TextView) emptyView.findViewById(R.id.empty_title)).setText(title);
        ((TextView) emptyView.findViewById(R.id.empty_subtitle)).setText(subtitle);
        mViewBinder.swipeContainer.setRefreshing(false);
        mViewBinder.contentListMultistate.setViewState(2);
    }

    public void clearCache() {
    }

    public void loadNextPage() {
    }

    @Override
    public void onRefresh() {
    }

    public void onRetry() {
    }

    /**
     * Shows the list as feed cards whose taps and actions are tracked under the screen name.
     */
    public void createFeedAdapter(String screenName) {
        String channelId = StateManager.getHomeChannelId(getActivity());
        mFeedAdapter = new ActivityFeedAdapter((itemView, position, impressionId, event, feed) -> {
        }, screenName, channelId,
                new BaseArticleCardClickHandler(getActivity(), channelId, screenName, mProfileId, mCompositeDisposable),
                mViewBinder.contentList, new SCActionClickHandler(channelId, screenName, mProfileId, false, mCompositeDisposable));
        mViewBinder.contentList.setAdapter(mFeedAdapter);
    }

    /** The id of the last card, which the next page is older than; null when the list is empty. */
    public String getLastFeedId() {
        int count = mFeedAdapter.getItemCount();
        return count == 0 || mFeedAdapter.getItem(count - 1) == null ? null : mFeedAdapter.getItem(count - 1).getFeedId();
    }

    /**
     * A page of feed items arrived: the first (olderThanId null) replaces the list, or shows the
     * empty state; a later one is added at the end.
     */
    public void onFeedPage(String olderThanId, FeedResponse response) {
        mIsLoading = false;
        mViewBinder.swipeContainer.setRefreshing(false);
        mFeedAdapter.hideLoadingIndicator();
        if (olderThanId != null) {
            mFeedAdapter.appendItems(response.getFeedItems());
        } else if (response.getFeedItems().isEmpty()) {
            showData(R.drawable.empty_state_recent_activity, getString(R.string.feed_empty), "");
        } else {
            mFeedAdapter.setItems(response.getFeedItems());
            mViewBinder.contentListMultistate.setViewState(0);
        }
    }

    /** Ends the loading of a page that failed, showing the error state (tap to retry). */
    public ApiErrorListener createPageErrorListener() {
        return new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mIsLoading = false;
                mViewBinder.swipeContainer.setRefreshing(false);
                mViewBinder.contentListMultistate.setViewState(1);
                super.onErrorResponse(error);
            }
        };
    }
}
