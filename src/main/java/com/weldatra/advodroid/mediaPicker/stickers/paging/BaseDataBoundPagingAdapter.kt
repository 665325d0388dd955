package com.weldatra.advodroid.mediaPicker.stickers.paging

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Every binding passes through the payloads overload, so subclasses only implement bindItem and
 * the view type.
 */
abstract class BaseDataBoundPagingAdapter<V, T : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<V>) :
    PagedListAdapter<V, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Compared by identity, so no other payload object can be mistaken for it.
     */
    companion object {
        // Sentinel object to distinguish params only payload and another usage of payload.
        private val sentinelPayload = Any()
    }

    private var recyclerView: RecyclerView? = null

    /**
     * [OnRebindCallback] used to not rebind when recyclerview is updating, and just update param.
     */

    private val rebindCallback = object : OnRebindCallback<ViewDataBinding>() {

        // When a binding asks to rebind while the RecyclerView is idle, it is cancelled and an
        // item change carrying the sentinel is posted instead, so RecyclerView drives the rebind
        // and can animate it.
        override fun onPreBind(binding: ViewDataBinding): Boolean {
            // During layout a notify call is not allowed, so the binding then proceeds normally.
            if (recyclerView != null
                && !recyclerView!!.isComputingLayout) {
                val childAdapterPosition = recyclerView!!.getChildAdapterPosition(binding.root)
                // A view no longer bound to an adapter position cannot be notified; let it bind
                // directly.
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    return true
                }
                notifyItemChanged(childAdapterPosition, sentinelPayload)

                // Rebinding has been taken care of by BaseDataBoundPagingAdapter via BaseDataBoundPagingAdapter.sentinelPayload
                // not rebind here!
                return false
            }
            return true
        }
    }

    /**
     * Binds the item at [position] to [holder].
     *
     * @param holder   the [DataBoundViewHolder] which you should bind to.
     * @param position the current position to bind.
     * @param payloads A non null [List] of merged payloads. Can be empty list if requires a full
     * update.
     */
    abstract fun bindItem(
        holder: DataBoundViewHolder<T>,
        position: Int,
        payloads: List<Any>
    )

    /**
     * @return the view type for the current position.
     */
    @LayoutRes
    abstract fun getViewTypeForPosition(position: Int): Int

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return getViewTypeForPosition(position)
    }

    /**
     * Kept only while attached, for the rebind callback; cleared on detach to avoid holding the
     * view.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as DataBoundViewHolder<T>, position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Checks list of payloads, if any of then isn't [BaseDataBoundPagingAdapter.sentinelPayload].
     *
     * @param payloads A non null list of payloads which should not contain null payloads.
     */
    fun hasChangedPayloads(payloads: List<Any>): Boolean {
        // Returns false on an empty list; callers check emptiness separately to force a full bind.
        for (payload in payloads) {
            if (payload !== sentinelPayload) {
                return true
            }
        }
        return false
    }

    /**
     * Binding always goes through the payloads overload; this one must not be called.
     */
    open fun onBindViewHolder(holder: DataBoundViewHolder<T>, position: Int) {
        // Called only if a subclass routes binding away from the payloads overload.
        throw IllegalArgumentException("just overridden to make final.")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder as DataBoundViewHolder<T>, position, payloads as List<Any>)
    }

    /**
     * Binds the item fully unless all payloads are the sentinel, then runs the pending bindings.
     */
    open fun onBindViewHolder(
        holder: DataBoundViewHolder<T>,
        position: Int,
        payloads: List<Any>
    ) {
        // The purpose here is to call fully [BaseDataBoundPagingAdapter.bindItem] when not suitable for params only payload.
        if (payloads.isEmpty() || hasChangedPayloads(payloads)) {
            // Runs for full binds and real payload changes; a sentinel-only update skips it.
            bindItem(holder, position, payloads)
        }
        // Executes pending bindings right away so the updated values show in this same pass.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<T> {
        val holder = DataBoundViewHolder.create<T>(parent, viewType)
        // Registers the rebind callback on every holder so its rebinds go through the adapter.
        holder.binding.addOnRebindCallback(rebindCallback)
        return holder
    }
}
