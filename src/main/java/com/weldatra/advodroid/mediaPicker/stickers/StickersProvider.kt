package com.weldatra.advodroid.mediaPicker.stickers

import androidx.paging.DataSource
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import io.reactivex.Completable

/**
 * Where the sticker picker gets its stickers: a paged source of the stored ones, and the loading
 * of a further page from the server into that store.
 */
interface StickersProvider {
    fun getStickersModelsFactory(): DataSource.Factory<Int, StickerModel>

    /**
     * Completes once the page is fetched and stored, after which the factory's source holds it.
     */
    fun loadStickersPage(page: Int): Completable
}
