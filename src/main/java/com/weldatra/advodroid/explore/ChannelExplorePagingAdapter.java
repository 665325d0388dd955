/*
 * Pages explore channel cards into a data-bound RecyclerView. Every item uses one layout, and
 * items are diffed with DiffCallbackExploreChannelCardModel. On each bind, the shared click
 * listener and the item position are pushed into the binding.
 */
package com.weldatra.advodroid.explore;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.activityfeed.paging.MultiTypeDataBoundPagingAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

public class ChannelExplorePagingAdapter extends MultiTypeDataBoundPagingAdapter<ExploreChannelCardModel, ViewDataBinding>  {
    /**
     * One static callback instance is shared by every adapter, which works because the callback
     * keeps no state.
     */
    public static final DiffUtil.ItemCallback<ExploreChannelCardModel> diffCallback = new DiffCallbackExploreChannelCardModel();

    public ChannelsClickListener clickListener;

    public ChannelExplorePagingAdapter(
            ChannelsClickListener clickListener
    ) {
        super(diffCallback);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.binding.setVariable(BR.buttonHandler, clickListener);
        holder.binding.setVariable(BR.position, position);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.channel_explore_card;
    }
}
