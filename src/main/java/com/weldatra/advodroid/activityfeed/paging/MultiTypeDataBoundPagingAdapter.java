/*
 * Base for paged RecyclerView adapters whose rows are data-binding layouts. The subclass picks a
 * layout per position, the layout id doubles as the view type, so onCreateViewHolder receives that
 * layout directly. Both bind paths set the item as the layout's data variable and run its bindings
 * at once.
 */
package com.weldatra.advodroid.activityfeed.paging;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.List;

/**
 * A paged list whose rows are data-bound layouts: the layout of a row is its view type, and each
 * row's item is bound as the layout's data variable.
 */
public abstract class MultiTypeDataBoundPagingAdapter<V, T extends ViewDataBinding>
        extends PagedListAdapter<V, DataBoundViewHolder<T>> {

    /**
     * The diff callback decides which items count as the same and unchanged when the paged list
     * changes.
     */
    public MultiTypeDataBoundPagingAdapter(DiffUtil.ItemCallback<V> diffCallback) {
        super(diffCallback);
    }

    /**
     * Must return a layout resource id, because it is used as the view type and inflated as is.
     */
    public abstract int getLayoutId(int position);

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @NonNull
    @Override
    public DataBoundViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DataBoundViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<T> holder, int position) {
        // Routes the plain bind into the payload bind, so both give the same result.
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored: each bind sets the whole item.
        holder.binding.setVariable(BR.data, getItem(position));
        // Applies the binding now instead of on the next frame, so the row's views hold the item's
        // values before they are measured.
        holder.binding.executePendingBindings();
    }
}
