package com.weldatra.advodroid.adapter.recycler.base;

import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that binds through data binding and routes binding-initiated rebinds through
 * RecyclerView notifications.
 */
public abstract class BaseDataBoundAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<T>> {

    /**
     * Return the layout id used as the view type for the item at the given position.
     */
    public abstract int getLayoutResId(int viewType);

    /**
     * Do the data binding for the item at given position.
     */
    public abstract void bindItem(DataBoundViewHolder<T> holder, int position, List<Object> payloads);

    @Override
    public final int getItemViewType(int position) {
        // Passes the position into getLayoutResId, whose result becomes the view type and is later
        // used as the layout id in onCreateViewHolder.
        return getLayoutResId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public final OnRebindCallback rebindCallback = new OnRebindCallback() {
        @Override
        public boolean onPreBind(ViewDataBinding binding) {
            /*
             * We skip rebinds if Recyclerview is either not ready (still initializing)
             * or it is computing layouts. The latter case only happens if we are
             * rebinding as a result of a layout. This check is necessary because
             * otherwise, an attribute change in the layout will cause a rebind which will
             * cause validation.
             */
            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                // The position is looked up each time because the holder may have moved since
                // binding.
                int childAdapterPosition = recyclerView.getChildAdapterPosition(binding.getRoot());
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    // A view without an adapter position is not tracked by the list, so the rebind
                    // is allowed to proceed normally.
                    return true;
                }
                /*
                 * We notify with a NO_PAYLOAD payload just to signal
                 * that the binding should be updated only.
                 * Otherwise, if onBindViewHolder is called, this rebinding call will
                 * also be re-validated.
                 */
                notifyItemChanged(childAdapterPosition, NO_PAYLOAD);
                // Cancels the direct rebind; RecyclerView will re-bind through onBindViewHolder
                // with the marker payload.
                return false;
            }
            return true;
        }
    };

    public static final Object NO_PAYLOAD = new Object();
    /**
     * Shared empty list for the payload-less bind; it must never be modified.
     */
    public static List emptyPayloads = new ArrayList();
    /*
     * The RecyclerView this adapter is attached to, or null while detached.
     */
    public RecyclerView recyclerView;

    /**
     * True if any payload is a real change rather than the rebind marker.
     */
    public final boolean hasChangePayload(List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload != NO_PAYLOAD) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(DataBoundViewHolder<T> holder, int position) {
        onBindViewHolder(holder, position, emptyPayloads);
    }

    @Override
    public final void onBindViewHolder(DataBoundViewHolder<T> holder, int position, List<Object> payloads) {
        // A bind carrying only marker payloads skips bindItem and just flushes pending binding
        // changes below.
        if (payloads.isEmpty() || hasChangePayload(payloads)) {
            bindItem(holder, position, payloads);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public DataBoundViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBoundViewHolder<T> viewHolder = DataBoundViewHolder.create(parent, viewType);
        // Registered on every holder so binding-driven updates go through notifyItemChanged rather
        // than binding mid-layout.
        viewHolder.binding.addOnRebindCallback(rebindCallback);
        return viewHolder;
    }
}
