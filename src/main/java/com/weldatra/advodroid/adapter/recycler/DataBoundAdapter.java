/*
 * Gives every item the same layout. getLayoutResId ignores its argument, which the base class
 * fills with the position, so all rows share one view type.
 */
package com.weldatra.advodroid.adapter.recycler;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;

public abstract class DataBoundAdapter<T extends ViewDataBinding> extends BaseDataBoundAdapter<T> {

    public final int layoutId;

    public DataBoundAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return layoutId;
    }
}
