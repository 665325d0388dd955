package com.weldatra.advodroid.activityfeed.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The feed tab: the program's feed (or, once a feed filter is selected, the items of that filter
 * type), paged from the feed repository's store (FeedsLoadingManager); pulling down reloads it.
 */
public class FeedsFragment extends FeedFragment implements BottomNavigationTab, FeedsLoadingManager.LoadListener {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public FeedRepository feedRepository;

    @Inject
    public FeedsCacheManager feedsCacheManager;

    public FeedsLoadingManager mLoadingManager;
    /** The selected filter type, null for the whole feed. */
    public String mFilter;

    /**
     * The fragment is its own bottom navigation tab content.
     */
    @Override
    public Fragment createFragment() {
        return this;
    }

    /**
     * The tab state changes nothing in this fragment.
     */
    @Override
    public void setTabState(int tabState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, which injects FeedFragment's fields. Registering here
        // delivers a sticky FeedFiltersSelectEvent at once, before the view exists. loadFeed then
        // only stores the filter, and onViewCreated loads with it.
        WeldaTraApplication.getInstance().getGraph().injectFeedsFragment(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityFeedAdapter createFeedAdapter(BaseArticleCardClickHandler cardClickHandler, SCActionClickHandler actionClickHandler) {
        return new ActivityFeedPagingAdapter(this, getDeepLinkOrigin(), StateManager.getHomeChannelId(getContext()),
                cardClickHandler, mViewBinder.feed, actionClickHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pulling down reloads from the first page; the spinner stops in onPageLoaded.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadFeed);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFeed();
    }

    /** After a program switch the feed shows the new program's first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        loadFeed();
    }

    /** A feed filter link (sc://feedfilter/{filter}) selects the filter: the feed reloads with it. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FeedFiltersSelectEvent event) {
        // Removed so the filter is applied once and not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        mFilter = event.filter;
        loadFeed();
    }

    /**
     * (Re)loads the feed under the selected filter from its first page, for the current program;
     * before the view exists it is loaded once the view is created.
     */
    public void loadFeed() {
        // Before onCreateView there is no list to fill; onViewCreated calls this again.
        if (mViewBinder == null) {
            return;
        }
        // The previous list stops feeding the adapter and its pending store writes are disposed.
        // This keeps an older filter or program from replacing the new list.
        if (mLoadingManager != null) {
            mLoadingManager.pagedList.removeObservers(getViewLifecycleOwner());
            mLoadingManager.disposables.dispose();
        }
        // The cast holds because createFeedAdapter here always returns an
        // ActivityFeedPagingAdapter.
        ActivityFeedPagingAdapter adapter = (ActivityFeedPagingAdapter) mFeedAdapter;
        mLoadingManager = new FeedsLoadingManager(feedService, mFilter,
                feed -> adapter.toCard(feed, null), this);
        mLoadingManager.pagedList.observe(getViewLifecycleOwner(), cards -> {
            adapter.submitList(cards);
            onFeedUpdated();
        });
        // null asks for the first page, which replaces the stored list. Later pages are asked for
        // by the boundary callback.
        mLoadingManager.loadPage(null);
    }

    @Override
    public void onPageLoading(boolean nextPage) {
        // Only a next page shows the list's loading row. A first page shows the pull-to-refresh
        // spinner, if any.
        if (nextPage) {
            mFeedAdapter.showLoadingIndicator();
        }
    }

    @Override
    public void onPageLoaded() {
        mFeedAdapter.hideLoadingIndicator();
        mViewBinder.swipeContainer.setRefreshing(false);
        onFeedUpdated();
    }

    @Override
    public void onDestroy() {
        // The loading manager's writes are disposed here; the inherited onDestroy disposes the
        // fragment's own.
        EventBus.getDefault().unregister(this);
        if (mLoadingManager != null) {
            mLoadingManager.disposables.dispose();
        }
        super.onDestroy();
    }
}
