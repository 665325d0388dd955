/*
 * Drives paged sticker loading. The constructor builds a placeholder-enabled PagedList config,
 * wraps the provider's data source factory in a LivePagedListBuilder, then requests the first
 * page. Whenever the list reports that its last item has loaded, the boundary callback advances
 * page and requests the next one from the provider on the IO scheduler. The provider and the
 * config must both be assigned before createPagedList runs, because it reads them.
 */
package com.weldatra.advodroid.mediaPicker.stickers.paging

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.weldatra.advodroid.mediaPicker.stickers.StickersProvider
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class StickersLoadingManager : BaseStickersLoadingManager {

    private val pageSize = 100
    private val prefetchDistance = 80
    private lateinit var stickersProvider: StickersProvider
    /**
     * The 1-based page number to request next. It is only ever incremented, and page 1 is
     * requested during construction.
     */
    private var page = 1

    private constructor(itemsLoadListener: ItemsLoadListener<PagedList<StickerModel>>) : super(itemsLoadListener)

    constructor(stickersProvider: StickersProvider, itemsLoadListener: ItemsLoadListener<PagedList<StickerModel>>) : this(itemsLoadListener) {
        this.stickersProvider = stickersProvider
        this.pagedListConfiguration = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setPrefetchDistance(prefetchDistance)
                .build()
        createPagedList()
        fetchFeedFromServer()
    }

    fun fetchFeedFromServer() {

        // The emitted result is discarded here and errors are only logged. The subscription is
        // added to the base class's disposables.
        disposables.add( stickersProvider.loadStickersPage(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {e -> Timber.e(e)}
                )
            )
    }

    private fun createPagedList() {
        setRefreshing(false)

        val dataSourceFactory = stickersProvider.getStickersModelsFactory()

        pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfiguration)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<StickerModel>() {
                    override fun onItemAtEndLoaded(itemAtEnd: StickerModel) {
                        super.onItemAtEndLoaded(itemAtEnd)
                        // Page 1 is fetched at construction, so the first time the end of the list
                        // is reached, page 2 is requested.
                        page++
                        fetchFeedFromServer()

                    }
                })
                .setInitialLoadKey(0)
                .build()
    }
}
