/*
 * Room access to stickers stored in the assistant_stickers table, with deletes by program or for
 * all rows and paged reads for one program.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.api.model.stickers.Sticker

@Dao
abstract class StickersDao: BaseDao<Sticker> {

    /**
     * Inserts the stickers unchanged, with no program or key set here.
     */
    @Transaction
    open fun saveStickers(feedItems: List<Sticker>) {
        insertAll(feedItems)
    }

    @Query("DELETE FROM assistant_stickers WHERE program_id = :programId")
    abstract fun deleteByProgramId(programId: String)

    @Query("DELETE FROM assistant_stickers")
    abstract fun deleteAll()

    /**
     * Returns a paging source factory keyed by Int, so the list loads page by page instead of all
     * at once.
     */
    @Query("SELECT * from assistant_stickers " +
            "WHERE program_id = :programId")
    abstract fun getStickersByProgramId(programId: String): DataSource.Factory<Int, Sticker>
}
