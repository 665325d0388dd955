/*
 * Builds assistant views by hand: chips for categories, text rows for a services card's first
 * items, and a retry view for a card's empty state, each inflated through row(). Taps go to the
 * delegate, handler or fetcher passed in. Both list builders clear their container first, so
 * binding again does not add duplicate children.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

/**
 * Static binding adapters of the assistant layouts.
 */
public class AssistantBinderAdapters {
    /**
     * State id that bindEmptyView registers its view under in SCMultiStateView;
     * AssistantSearchFragment selects the same id when an answer has no data.
     */
    public static final int VIEW_STATE_EMPTY = 2;

    /** One chip per category; a tap goes to the delegate. */
    public static void buildCategories(ChipGroup group, List<ApiButtonModel> categories, SearchDelegate delegate) {
        // Cleared before the null check, so a null category list leaves the group empty instead of
        // keeping old chips.
        group.removeAllViews();
        if (categories == null) {
            return;
        }
        for (ApiButtonModel category : categories) {
            TextView chip = row(group);
            chip.setText(category.getButtonText());
            chip.setOnClickListener(v -> delegate.onCategoryClicked(category));
            group.addView(chip);
        }
    }

    /** The card's first count service rows; a tap goes to the action handler. */
    public static void bindEarnPoints(LinearLayout list, ServicesCardModel card, int count, AssistantUserActionsHandler handler) {
        list.removeAllViews();
        // Stops at whichever is smaller, count or the card's item count; a null card or a count of
        // zero adds nothing. Example: count 3 on a card of 5 items shows items 0 to 2, and count 3
        // on a card of 2 items shows both.
        for (int i = 0; card != null && i < count && i < card.items.size(); i++) {
            ServicesCardItemModel item = card.items.get(i);
            TextView row = row(list);
            row.setText(item.title);
            row.setOnClickListener(v -> handler.onServiceClicked(item));
            list.addView(row);
        }
    }

    /** The card's empty state; a tap on it loads the card again. */
    public static void bindEmptyView(SCMultiStateView view, ServicesCardModel card, AssistantDataFetcherHelper fetcher) {
        TextView empty = row(view);
        empty.setText(R.string.assistant_empty_retry);
        // The listener captures this card, so a retry refetches the same card model.
        empty.setOnClickListener(v -> fetcher.fetch(card));
        view.setViewForState(empty, VIEW_STATE_EMPTY);
    }

    private static TextView row(android.view.ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached (false), because every
        // caller adds or registers the view itself.
        return (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.assistant_text_row, parent, false);
    }
}
