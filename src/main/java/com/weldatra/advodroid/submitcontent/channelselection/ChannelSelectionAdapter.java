/*
 * Shows channel selection rows in a RecyclerView: category headers (type 0), selectable channels
 * (type 1), and null placeholders that show a loading row. Rows are bound through the data-bound
 * base adapter, and each bound row also receives the shared listener. updateItems replaces the
 * whole list, diffing old against new by id and by equals.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ChannelSelectionAdapter extends MultiTypeDataBoundAdapter<ChannelSelectionModel> {

    /**
     * Set as the listener variable on every bound row's binding, so all rows report to this one
     * object.
     */
    public final ChannelSelectionListener listener;

    public ChannelSelectionAdapter(ChannelSelectionListener listener) {
        this.listener = listener;
    }

    public List<ChannelSelectionModel> getItems() {
        return mItems;
    }

    public boolean isCategory(final int position) {
        return getItem(position).getType() == 0;
    }

    /**
     * Rows count as the same item when their ids match under StringUtils.equals, which also treats
     * two null ids as equal. They count as unchanged when Objects.equals holds. The diff is
     * computed first, then the new list is installed before the updates are dispatched.
     */
    public void updateItems(final List<ChannelSelectionModel> newItems) {
        // Captured before setItems so the diff callback still reads the old list.
        final List<ChannelSelectionModel> oldItems = getItems();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return StringUtils.equals(oldItems.get(oldItemPosition).getId(), newItems.get(newItemPosition).getId());
            }
        });
        setItems(newItems);
        diffResult.dispatchUpdatesTo(this);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(BR.listener, listener);
    }

    @Override
    public int getLayoutResId(int position) {
        // A null entry is a loading placeholder and gets the loading layout without a type lookup.
        if (getItem(position) == null) {
            return R.layout.assistant_landing_loading;
        }

        int type = getItem(position).getType();

        int result;
        switch (type) {
            case 0:
                result = R.layout.item_channel_selection_category;
                break;
            case 1:
                result = R.layout.channel_selection_item;
                break;
            default:
                // Only types 0 and 1 have layouts, so a type such as 2 fails here instead of
                // binding a wrong layout.
                throw new IllegalArgumentException("Unknown item type - " + type);
        }
        return result;
    }
}
