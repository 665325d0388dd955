/*
 * Wraps a data binding in a RecyclerView holder whose item view is the binding root. create
 * inflates by layout id, which the paging adapter passes in as the view type. The parent supplies
 * layout params only and is not attached, because RecyclerView attaches item views itself.
 */
package com.weldatra.advodroid.mediaPicker.stickers.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder<out T : ViewDataBinding>(
    internal val binding: T
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun <T : ViewDataBinding> create(parent: ViewGroup, @LayoutRes layoutId: Int): DataBoundViewHolder<T> {
            return DataBoundViewHolder<T>(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                )
            )
        }
    }
}
