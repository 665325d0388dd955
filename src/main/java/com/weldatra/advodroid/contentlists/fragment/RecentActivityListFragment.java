/*
 * Lists the contents a profile submitted, using the shared content-list fragment, with pages
 * fetched from the content service. The content service is injected in onCreate, ahead of any
 * load. Refresh and retry restart from the newest page with a null cursor, and loadNextPage
 * continues after the id of the last feed item.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * The member's recent activity: the contents they submitted, newest first, a page at a time.
 */
public class RecentActivityListFragment extends BaseContentListFragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ContentService contentService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and precede onCreateView so the injected services exist
        // before the first load.
        WeldaTraApplication.getInstance().getGraph().injectRecentActivityListFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        createFeedAdapter("recent_activity");
        return view;
    }

    @Override
    public void onRefresh() {
        loadPage(null);
    }

    @Override
    public void onRetry() {
        loadPage(null);
    }

    @Override
    public void loadNextPage() {
        loadPage(getLastFeedId());
    }

    /**
     * A null olderThanId requests the newest page, and otherwise the page after that id. The
     * cursor is passed on to onFeedPage so the reply can be handled as a first or a further page.
     * Unlike the bookmark request, no extra null argument is sent.
     */
    private void loadPage(String olderThanId) {
        mIsLoading = true;
        apiRequest = contentService.getSubmittedContents(StateManager.getSessionIdForContext(getContext()), mProfileId,
                StateManager.getAppStateKeyFromContext(getContext()), olderThanId,
                Integer.toString(getResources().getInteger(R.integer.feed_per_page_size)),
                Integer.toString(getResources().getDimensionPixelSize(R.dimen.default_phone_width)),
                response -> onFeedPage(olderThanId, response), createPageErrorListener());
    }
}
