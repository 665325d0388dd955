/*
 * Holds a title and a list of short list row models, with static binders for them. One sets the
 * title text; the other gives a RecyclerView a horizontal layout and an adapter over the items.
 * The adapter binds each row's position, click handler and model. It reads the model's list on
 * every call, so its count follows that list's current size.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ShortListRowBinding;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

/**
 * A titled, horizontally scrolling row of feed items; each item is a short list row.
 */
public class CarouselCardModel extends BaseObservable {
    public final String mTitle;
    /**
     * The list is kept as given, not copied, and the carousel adapter reads this same list.
     */
    public final List<ShortListCardDataModel> mItems;

    public CarouselCardModel(String title, List<ShortListCardDataModel> items) {
        mTitle = title;
        mItems = items;
    }

    public static void setupCarousel(RecyclerView carousel, CarouselCardModel model, BaseArticleCardClickHandler handler) {
        // A null model leaves the view's previous layout manager and adapter in place.
        if (model == null) {
            return;
        }
        // Each call sets a new layout manager and adapter, which replace any from an earlier bind.
        carousel.setLayoutManager(new LinearLayoutManager(carousel.getContext(), RecyclerView.HORIZONTAL, false));
        carousel.setAdapter(new DataBoundAdapter<ShortListRowBinding>(R.layout.short_list_row) {
            @Override
            public void bindItem(DataBoundViewHolder<ShortListRowBinding> holder, int position, List<Object> payloads) {
                holder.binding.setVariable(BR.position, position);
                holder.binding.setVariable(BR.buttonHandler, handler);
                holder.binding.setVariable(BR.data, model.mItems.get(position));
            }

            @Override
            public int getItemCount() {
                return model.mItems.size();
            }
        });
    }

    public static void setTitle(TextView titleView, CarouselCardModel model) {
        // A null model clears the title.
        titleView.setText(model == null ? null : model.mTitle);
    }
}
