/*
 * Room access to assistant bootstrap entities. Saving wraps each response item in an entity that
 * carries its mapped type, its position in the list and its program. The entity is keyed by type
 * and program and is inserted one at a time inside one transaction. Reads return the rows for one
 * program once, or every row as LiveData.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.BootstrapTypesEnum
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux
import io.reactivex.Single

@Dao
abstract class AssistantBootstrapDaoRedux: BaseDao<AssistantBootstrapEntityRedux> {
    /**
     * Two items that map to the same type get the same primary key. What happens then depends on
     * BaseDao's insert.
     */
    @Transaction
    open fun saveBootstrapItems(bootStrapResponse: List<AssistantBootStrapItem>, programId: String?) {
        // Gives sortOrder as the position in the response list: 0 for the first item, 1 for the
        // next, and so on.
        var counter = 0
        for (it in bootStrapResponse) {
            val type = BootstrapTypesEnum.fromString(it.type).type
            val entity = AssistantBootstrapEntityRedux(
                type = type,
                data = it,
                sortOrder = counter,
                programId = programId
            )
            // Uses the mapped type, not the raw item type. Mapped type T with program 7 gives T_7.
            val primaryKey = String.format("%s_%s", entity.type, programId)
            entity.primaryKey = primaryKey
            insert(entity)
            counter ++
        }
    }

    @Query("DELETE FROM assistant_bootstrap " +
            "WHERE program_id = :programId" )
    abstract fun deleteByProgramId(programId: String)

    @Query("SELECT * from assistant_bootstrap " +
            "WHERE program_id = :programId")
    abstract fun getBootstrapEntities(programId: String): Single<List<AssistantBootstrapEntityRedux>>

    @Query("SELECT * from assistant_bootstrap")
    abstract fun getAllBootstrapEntities(): LiveData<List<AssistantBootstrapEntityRedux>>
}
