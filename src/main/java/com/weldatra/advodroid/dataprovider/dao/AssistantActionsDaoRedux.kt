/*
 * Room access to assistant actions. Saving tags each action with its program and a key built from
 * its action and program, then inserts them together. Reads go by program, by program and action,
 * or by the fixed action createAssignment.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import io.reactivex.Single

@Dao
abstract class AssistantActionsDaoRedux: BaseDao<AssistantActions> {
    /**
     * Changes the passed objects in place. Example: action share with program 42 gets key
     * share_42. A null programId formats as the text null, giving share_null.
     */
    @Transaction
    open fun saveActions(actionsBootStrapResponse: List<AssistantActions>, programId: String?) {
        for (it in actionsBootStrapResponse) {
            it.programId = programId
            val primaryKey = String.format("%s_%s", it.action, programId)
            it.setPrimaryKey(primaryKey)
        }
        insertAll(actionsBootStrapResponse)
    }

    @Query("DELETE FROM assistant_actions " +
            "WHERE program_id = :programId" )
    abstract fun deleteByProgramId(programId: String)

    /**
     * Matches only createAssignment rows and does not filter by program.
     */
    @Query("SELECT * from assistant_actions " +
            "WHERE astax_action = 'createAssignment'" )
    abstract fun getAllActions() : LiveData<List<AssistantActions>>

    @Query("SELECT * from assistant_actions " +
            "WHERE program_id = :programId" )
    abstract fun getActionsByProgram(programId: String): LiveData<List<AssistantActions>>

    @Query("SELECT * from assistant_actions " +
            "WHERE program_id = :programId " +
            "AND astax_action = :action" )
    /**
     * Room's Single signals an error when no row matches, rather than emitting null.
     */
    abstract fun getActionByProgram(programId: String, action: String): Single<AssistantActions>
}
