/*
 * Shows feed cards in a vertical RecyclerView and forwards their impressions to a
 * VisibilityTracker. onCreate fills the injected services. onCreateView inflates the layout, adds
 * the divider and tracker, then builds the adapter through the overridable createFeedAdapter and
 * attaches it, so mViewBinder, mFeedAdapter and mCardUpdates are null until the view is created.
 * Both click handlers share the fragment's CompositeDisposable, and onDestroy disposes it together
 * with the card-update wrapper. Subclasses supply the data, for example by swapping in a paging
 * adapter and calling onFeedUpdated after each change.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.databinding.FragmentFeedBinding;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A list of feed cards: the cards of the items given to mFeedAdapter, with dividers, pull to
 * refresh, an empty text and impression tracking. Subclasses fill the list.
 */
public class FeedFragment extends Fragment implements VisibilityTracker.OnImpressionListener {
    /**
     * Set by the injection in onCreate; null before that, so no lifecycle step earlier than
     * onCreate may use these services.
     */
    @Inject
    public CacheManager cacheManager;

    @Inject
    public EventQueue eventQueue;

    /**
     * Passed by FeedsFragment to each FeedsLoadingManager it creates, so it must be injected
     * before any feed load.
     */
    @Inject
    public FeedActivityService feedService;

    /**
     * Final and shared: both click handlers created in onCreateView add their work here, and one
     * dispose in onDestroy cancels all of it; with RxJava, anything added after that is disposed
     * at once.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Null until onCreateView; onFeedUpdated and subclasses dereference it, which is why
     * FeedsFragment.loadFeed returns early while it is null.
     */
    public FragmentFeedBinding mViewBinder;
    /**
     * Built only through createFeedAdapter, so its runtime type is whatever the subclass returns;
     * FeedsFragment casts it to ActivityFeedPagingAdapter.
     */
    public ActivityFeedAdapter mFeedAdapter;
    public RecyclerView.ItemDecoration mDividerDecorator;
    public VisibilityTracker mVisibilityTracker;
    public BaseArticleCardUpdates mCardUpdates;

    /** Where the list was opened from, for tracking. */
    public String getDeepLinkOrigin() {
        return "feed";
    }

    /**
     * Builds a new map on every call, so a caller may add keys without touching other callers;
     * with the default origin the map is {deep_link_origin: "feed"}.
     */
    public Map<String, Object> getTrackingContext() {
        Map<String, Object> trackingContext = new HashMap<>();
        trackingContext.put("deep_link_origin", getDeepLinkOrigin());
        return trackingContext;
    }

    /** Shows the empty text when the list has no cards. */
    public void onFeedUpdated() {
        // Relies on onCreateView having run, because both mViewBinder and mFeedAdapter are
        // dereferenced without a check.
        mViewBinder.feedEmptyView.setVisibility(mFeedAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills cacheManager, eventQueue and feedService; subclasses that declare their own
        // @Inject fields run their own injection after calling this.
        WeldaTraApplication.getInstance().getGraph().injectFeedFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and its container attaches
        // it.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false);
        mViewBinder.feed.setLayoutManager(new LinearLayoutManager(getContext()));
        mDividerDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mViewBinder.feed.addItemDecoration(mDividerDecorator);
        // Created before the adapter, so impressions reported while the first rows bind already
        // have a tracker.
        mVisibilityTracker = new VisibilityTracker(getActivity());
        String profileId = StateManager.getProfileIdFromContext(getContext());
        // The adapter is built only after the layout manager and divider are set, and both
        // implementations read mViewBinder.feed, so this call cannot move above the inflate; the
        // two handlers share the same origin, profile id and disposable.
        mFeedAdapter = createFeedAdapter(new BaseArticleCardClickHandler(getActivity(), null, getDeepLinkOrigin(), profileId, mCompositeDisposable),
                new SCActionClickHandler(null, getDeepLinkOrigin(), profileId, true, mCompositeDisposable));
        // Needs the finished adapter, so it must follow createFeedAdapter.
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);
        mViewBinder.feed.setAdapter(mFeedAdapter);
        return mViewBinder.getRoot();
    }

    /**
     * Default adapter without paging; it reads mViewBinder.feed, so it is only valid once
     * onCreateView has inflated the layout.
     */
    public ActivityFeedAdapter createFeedAdapter(BaseArticleCardClickHandler cardClickHandler, SCActionClickHandler actionClickHandler) {
        return new ActivityFeedAdapter(this, getDeepLinkOrigin(), StateManager.getHomeChannelId(getContext()),
                cardClickHandler, mViewBinder.feed, actionClickHandler);
    }

    @Override
    public void onImpression(View itemView, int position, String impressionId, FeedTrackEvent feedTrackEvent, Feed feed) {
        // Uses the tracker from onCreateView; an impression reported before the view exists would
        // hit a null tracker.
        mVisibilityTracker.trackView(itemView, position, impressionId, feedTrackEvent, feed);
    }

    @Override
    public void onDestroy() {
        // Null when the view was never created, for example when the fragment is destroyed before
        // onCreateView.
        if (mCardUpdates != null) {
            mCardUpdates.destroy();
        }
        // Disposed before super.onDestroy so no pending click work outlives the fragment.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
