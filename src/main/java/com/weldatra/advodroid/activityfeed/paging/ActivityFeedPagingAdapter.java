/*
 * Turns a PagedList of cards into the plain card list that ActivityFeedAdapter shows. submitList
 * keeps the latest list and registers a callback on it, so a change, insert or removal rebuilds
 * the whole card list through showPages. bindItem reports each bound position to the paged list,
 * so pages load as rows come into view and the end boundary reaches FeedsLoadingManager.
 */
package com.weldatra.advodroid.activityfeed.paging;

import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The feed's cards, paged from the stored feed (FeedsLoadingManager): each new paged list of the
 * store replaces the cards, and binding a card loads the pages around it.
 */
public class ActivityFeedPagingAdapter extends ActivityFeedAdapter {
    /**
     * Filled by the injection call in the constructor.
     */
    @Inject
    public CacheManager mCacheManager;

    /**
     * Null until the first submitList, so bindItem only uses it after a list has arrived.
     */
    private PagedList<BaseCardModel> mPagedList;

    /**
     * Position and count are ignored: each callback rebuilds every card from mPagedList. The
     * adapter holds this callback strongly in a field, because the paged list only keeps it
     * weakly.
     */
    private final PagedList.Callback mPagesLoaded = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            showPages();
        }

        @Override
        public void onInserted(int position, int count) {
            showPages();
        }

        @Override
        public void onRemoved(int position, int count) {
            showPages();
        }
    };

    public ActivityFeedPagingAdapter(VisibilityTracker.OnImpressionListener impressionListener, String listType, String sourceId,
                                     BaseArticleCardClickHandler cardClickHandler, RecyclerView recyclerView,
                                     SCActionClickHandler actionClickHandler) {
        super(impressionListener, listType, sourceId, cardClickHandler, recyclerView, actionClickHandler);
        // Injected after super so the base adapter is fully built first.
        WeldaTraApplication.getInstance().getGraph().injectActivityFeedPagingAdapter(this);
    }

    public void submitList(PagedList<BaseCardModel> pagedList) {
        mPagedList = pagedList;
        // A null snapshot means no earlier changes are replayed; the callback only fires for
        // changes from now on.
        pagedList.addWeakCallback(null, mPagesLoaded);
        // Shows the pages the list already holds, since the callback only reports later changes.
        showPages();
    }

    /**
     * The store keeps a translation's flag but not its text: a card shown translated stays while
     * its stored item is still marked translated.
     */
    private void showPages() {
        // Rebuilt from scratch, so rows follow the paged list's order; the previous cards are only
        // consulted by feed id.
        List<BaseCardModel> cards = new ArrayList<>();
        for (BaseCardModel card : mPagedList) {
            int shown = getPositionByFeedId(card.getFeedId());
            // A card not on screen yet (position -1) has no old model and is taken from the paged
            // list.
            BaseCardModel old = shown == -1 ? null : getCardModel(shown);
            // Example: card X shown translated is stored again still marked translated, so the
            // shown model with its translated text is kept; once the stored item is no longer
            // marked translated, the new model replaces it.
            cards.add(old != null && isTranslated(old) && isTranslated(card) ? old : card);
        }
        setCards(cards);
    }

    /**
     * False when the feed or its attributes are missing, so such cards are always replaced.
     */
    private static boolean isTranslated(BaseCardModel card) {
        return card.getFeed() != null && card.getFeed().getAttributes() != null && card.getFeed().getAttributes().isTranslated();
    }

    @Override
    public void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        // Rows past the paged list's size do not come from it, so only positions inside it are
        // reported; a bind near the end lets paging ask for the next page.
        if (mPagedList != null && position < mPagedList.size()) {
            mPagedList.loadAround(position);
        }
        super.bindItem(holder, position, payloads);
    }
}
