/*
 * Holds state shared by sticker paging managers: observable loading and refreshing flags for data
 * binding, the paged list LiveData with its config, and one CompositeDisposable. As a lifecycle
 * observer, it disposes the collected subscriptions on ON_DESTROY.
 */
package com.weldatra.advodroid.mediaPicker.stickers.paging

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseStickersLoadingManager(
    var itemsLoadListener: ItemsLoadListener<*>
) : LifecycleObserver {

    val isLoading: ObservableBoolean = ObservableBoolean()
    val isRefreshing: ObservableBoolean = ObservableBoolean()

    var pagedList: LiveData<PagedList<StickerModel>>? = null
    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pagedListConfiguration: PagedList.Config

    val disposables = CompositeDisposable()

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.set(refreshing)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }
}
