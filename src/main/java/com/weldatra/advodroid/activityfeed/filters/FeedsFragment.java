package com.weldatra.advodroid.activityfeed.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The feed tab: the program's feed, a page at a time; the next page (items older than the last
 * shown) loads when the list is scrolled to its end, and pulling down reloads the first page.
 */
public class FeedsFragment extends FeedFragment implements BottomNavigationTab {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public FeedRepository feedRepository;

    @Inject
    public FeedsCacheManager feedsCacheManager;

    private boolean mIsLoading;
    private boolean mIsLastPage;

    /**
     * The fragment is its own bottom navigation tab content.
     */
    @Override
    public Fragment createFragment() {
        return this;
    }

    @Override
    public void setTabState(int tabState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectFeedsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mViewBinder.swipeContainer.setOnRefreshListener(() -> loadPage(null));
        mViewBinder.feed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int last = mFeedAdapter.getItemCount() - 1;
                if (!mIsLoading && !mIsLastPage && last >= 0 && !recyclerView.canScrollVertically(1)) {
                    mIsLoading = true;
                    String olderThanId = mFeedAdapter.getItem(last).getFeedId();
                    recyclerView.post(() -> loadPage(olderThanId));
                }
            }
        });
        loadPage(null);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** After a program switch the feed shows the new program's first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        loadPage(null);
    }

    /** Loads the first page (olderThanId null) or the page after the item olderThanId. */
    public void loadPage(String olderThanId) {
        mIsLoading = true;
        if (olderThanId != null) {
            mFeedAdapter.showLoadingIndicator();
        }
        int perPage = getResources().getInteger(R.integer.feed_per_page_size);
        feedService.getFeedPage(StateManager.getSessionIdForContext(getContext()),
                StateManager.getAppStateKeyFromContext(getContext()), olderThanId, null, null,
                Integer.toString(perPage), false, false,
                Integer.toString(getResources().getDimensionPixelSize(R.dimen.default_phone_width)),
                response -> onPageLoaded(olderThanId, response, perPage), new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        mIsLoading = false;
                        mFeedAdapter.hideLoadingIndicator();
                        mViewBinder.swipeContainer.setRefreshing(false);
                        super.onErrorResponse(error);
                    }
                });
    }

    private void onPageLoaded(String olderThanId, FeedResponse response, int perPage) {
        mIsLoading = false;
        mViewBinder.swipeContainer.setRefreshing(false);
        mFeedAdapter.hideLoadingIndicator();
        mIsLastPage = response.getFeedItems().size() < perPage;
        if (olderThanId == null) {
            mFeedAdapter.setItems(response.getFeedItems());
        } else {
            mFeedAdapter.appendItems(response.getFeedItems());
        }
        onFeedUpdated();
    }
}
