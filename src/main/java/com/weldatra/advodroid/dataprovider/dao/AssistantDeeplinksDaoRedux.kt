/*
 * Room access to assistant deep-link routes. Saving tags each route with its program and a key
 * built from its type and program, then inserts all of them in one transaction. Reads return the
 * routes of one program, or the two feedback types from every program.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute

@Dao
abstract class AssistantDeeplinksDaoRedux: BaseDao<AssistantDeeplinkRoute> {
    /**
     * Mutates the given routes. A route of type feedback/positive with program 3 gets the key
     * feedback/positive_3.
     */
    @Transaction
    open fun saveDeeplinks(actionsBootStrapResponse: List<AssistantDeeplinkRoute>, programId: String?) {
        for (it in actionsBootStrapResponse) {
            it.programId = programId
            val primaryKey = String.format("%s_%s", it.type, programId)
            it.setPrimaryKey(primaryKey)
        }
        insertAll(actionsBootStrapResponse)
    }

    @Query("DELETE FROM assistant_deeplink_routes " +
            "WHERE program_id = :programId" )
    abstract fun deleteByProgramId(programId: String)

    /**
     * Not filtered by program, so rows from every program with these types are returned.
     */
    @Query("SELECT * from assistant_deeplink_routes " +
            "WHERE astdr_type = 'feedback/negative' " +
            "OR astdr_type = 'feedback/positive' ")
    abstract fun getAllDeeplinks() : LiveData<List<AssistantDeeplinkRoute>>

    @Query("SELECT * from assistant_deeplink_routes " +
            "WHERE program_id = :programId" )
    abstract fun getDeeplinksByProgram(programId: String): LiveData<List<AssistantDeeplinkRoute>>
}
