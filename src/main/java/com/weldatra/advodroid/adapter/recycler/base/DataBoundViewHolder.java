/*
 * Holds a data-binding object whose root view is the RecyclerView item view. create inflates a
 * layout, given by resource id, into such a holder.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBoundViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public DataBoundViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static <T extends ViewDataBinding> DataBoundViewHolder<T> create(
            ViewGroup parent,
            int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is passed only so the layout params are resolved.
        final T binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutId,
                parent,
                false);
        return new DataBoundViewHolder<>(binding);
    }
}
