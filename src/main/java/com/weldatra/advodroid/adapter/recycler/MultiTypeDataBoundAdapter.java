/*
 * Keeps items in a list and binds each one to the layout variable BR.data, while subclasses choose
 * the layout per position through getLayoutResId. Each mutator edits the list and then sends the
 * matching RecyclerView notification. The one exception is setItems, which changes the list
 * silently, so its caller must notify afterwards.
 */
package com.weldatra.advodroid.adapter.recycler;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeDataBoundAdapter<T> extends BaseDataBoundAdapter {
    public List<T> mItems;

    public MultiTypeDataBoundAdapter() {
        mItems = new ArrayList<>();
    }

    /**
     * Removing and then adding at the same index keeps the size and all other positions unchanged,
     * so one change notification is enough.
     */
    public void replaceItem(int index, T item) {
        mItems.remove(index);
        mItems.add(index, item);
        notifyItemChanged(index);
    }

    public void setItems(final List<T> items)
    {
        mItems.clear();
        mItems.addAll(items);
    }

    public void setItemsAndRefresh(final List<T> items)
    {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        holder.binding.setVariable(BR.data, mItems.get(position));
    }

    /**
     * startIdx is read before adding. With 3 items and 2 appended, the call is
     * notifyItemRangeInserted(3, 2).
     */
    public void appendItems(final List<T> items) {
        int startIdx = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(startIdx, items.size());
    }

    public void insertItem(int pos, final T item) {
        mItems.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addItem(final T item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    public T getItem(int i) {
        return mItems.get(i);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void removeItemAt(int i) {
        mItems.remove(i);
        notifyItemRemoved(i);
    }

    /**
     * Only the first equal element is removed. Its index is not known here, so the whole list is
     * refreshed.
     */
    public void removeItem(T item) {
        mItems.remove(item);
        notifyDataSetChanged();
    }
}
