/*
 * Loads stickers page by page from SubmitContentService into the local database and exposes the
 * stored ones as a paged StickerModel source. Fetched models are converted to Sticker entities
 * tagged with the current app state key and saved, and the factory reads back rows for that key.
 */
package com.weldatra.advodroid.submitcontent.stickers

import androidx.arch.core.util.Function
import androidx.paging.DataSource

import com.android.volley.Response
import com.android.volley.VolleyError

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.model.StickersResponse
import com.weldatra.advodroid.api.model.stickers.Sticker
import com.weldatra.advodroid.api.services.SubmitContentService
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.mediaPicker.stickers.StickersProvider
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action

import java.io.InvalidClassException
import java.util.NoSuchElementException

class StickersHandler(
    private val submitContentService: SubmitContentService,
    private val database: ApplicationDataBase
) : StickersProvider {

    /**
     * The key is read once, when the factory is built. Each page goes through convertToModels, so
     * rows without attributes drop out and a page can hold fewer items.
     */
    override fun getStickersModelsFactory(): DataSource.Factory<Int, StickerModel> {
        return database.stickersDao().getStickersByProgramId(StateManager.getAppStateKey())
            .mapByPage(object : Function<List<Sticker>, List<StickerModel>> {
                override fun apply(input: List<Sticker>): List<StickerModel> {
                    return StickerModelConverter.convertToModels(
                        input
                    )
                }
            })
    }

    /**
     * Nothing runs until subscription. blockingGet waits on the Volley callback, which Volley
     * delivers on the main thread by default, so subscribe on a background scheduler. Checked
     * errors such as VolleyError arrive wrapped in a RuntimeException.
     */
    override fun loadStickersPage(page: Int): Completable {
        return Completable.fromAction(Action {
            val stickers = fetchStickers(page).blockingGet()
            // A missing or empty page fails the Completable with NoSuchElementException before the
            // database is touched.
            if (stickers == null || stickers.isEmpty()) {
                throw NoSuchElementException()
            }
            // The first page replaces the stored stickers
            if (page == 1) {
                database.stickersDao().deleteAll()
            }
            // Example: page 1 with 20 stickers clears the table and saves 20; page 2 skips the
            // delete and saves its 20 alongside them.
            database.stickersDao().saveStickers(
                StickerModelConverter.convertToStickers(
                    stickers
                )
            )
        })
    }

    private fun fetchStickers(page: Int): Single<List<StickerModel>> {
        return Single.create<List<StickerModel>> { observer ->
            submitContentService.createStickersRequest(page.toString(),
                Response.Listener { response: StickersResponse ->
                    response.stickersList?.let { stickers ->
                        observer.onSuccess(stickers)
                        // Returning here keeps a successful response from also reaching onError.
                        return@Listener
                    }
                    observer.onError(InvalidClassException(""))
                },
                object : ApiErrorListener() {
                    override fun onErrorResponse(error: VolleyError) {
                        // tryOnError drops the error if the subscriber is already disposed,
                        // instead of passing it to RxJava's global error handler.
                        observer.tryOnError(error)
                    }
                }
            )
        }
    }
}
