/*
 * Adapts ListAdapter to data binding. The AsyncDifferConfig decides how list updates are diffed,
 * and subclasses create a binding for each view type and fill it from an item.
 */
package com.weldatra.advodroid.adapter.recycler;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

public abstract class MultiTypeDataBoundListAdapter<T, V extends ViewDataBinding> extends ListAdapter<T, DataBoundViewHolder<V>> {

    public MultiTypeDataBoundListAdapter(AsyncDifferConfig<T> diffConfig) {
        super(diffConfig);
    }

    public abstract V createBinding(ViewGroup parent, int viewType);

    public abstract void bindItem(V binding, T item);

    // Base Overided Methods
    @Override
    public DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<>(createBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
        bindItem(holder.binding, getItem(position));
        // Pending bindings run at once, so the row shows the new item before RecyclerView measures
        // it rather than on the next frame.
        holder.binding.executePendingBindings();
    }
}
