/*
 * Implements the assistant_actions DAO on Room. Each AssistantActions becomes a row whose data
 * column holds the whole object as JSON from RoomTypeConverter, beside copies of its key, program
 * id and action that are used for filtering. Writes go through a reusable INSERT OR REPLACE
 * adapter and a shared delete statement. Reads pass the data column to queryJson and wrap the
 * result either in LiveData, which re-runs when assistant_actions changes, or in an Rx Single that
 * fails when nothing matches.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.executeUpdate;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.queryJson;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantActionsDaoRedux_Impl extends AssistantActionsDaoRedux {
  // The database handed in by ApplicationDataBase_Impl; every statement and transaction in this
  // class runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssistantActions> __insertionAdapterOfAssistantActions;

  // This DAO's own converter; its toJson writes the JSON stored in the data column.
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  public AssistantActionsDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantActions = new EntityInsertionAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with an existing primary_key overwrite the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `assistant_actions` (`primary_key`,`program_id`,`astax_action`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        bindNullable(stmt, 1, value.getPrimaryKey());
        bindNullable(stmt, 2, value.programId);
        bindNullable(stmt, 3, value.action);
        // The whole object goes into data, so the other bound columns repeat fields of that JSON
        // for use in WHERE clauses.
        bindNullable(stmt, 4, __roomTypeConverter.toJson(value));
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM assistant_actions WHERE program_id = ?";
      }
    };
  }

  @Override
  public void insert(final AssistantActions item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantActions.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AssistantActions> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantActions.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveActions(final List<? extends AssistantActions> actionsBootStrapResponse, final String programId) {
    // Whatever the superclass method does runs in one transaction, so all of its writes commit
    // together. Unlike insert, it does not call assertNotSuspendingTransaction.
    __db.beginTransaction();
    try {
      super.saveActions(actionsBootStrapResponse, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String programId) {
    executeUpdate(__db, __preparedStmtOfDeleteByProgramId, programId);
  }

  @Override
  public LiveData<List<AssistantActions>> getAllActions() {
    // Returns only rows whose astax_action is the literal createAssignment, not every row in the
    // table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_actions WHERE astax_action = 'createAssignment'", 0);
    // false means the query is not wrapped in a transaction. The LiveData re-queries whenever
    // assistant_actions is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_actions"}, false, new Callable<List<AssistantActions>>() {
      @Override
      public List<AssistantActions> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", AssistantActions.class);
      }

      @Override
      protected void finalize() {
        // The acquired statement goes back to Room's pool only when this callable is garbage
        // collected, because the LiveData may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssistantActions>> getActionsByProgram(final String programId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_actions WHERE program_id = ?", 1);
    bindNullable(_statement, 1, programId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_actions"}, false, new Callable<List<AssistantActions>>() {
      @Override
      public List<AssistantActions> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", AssistantActions.class);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<AssistantActions> getActionByProgram(final String programId, final String action) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_actions WHERE program_id = ? AND astax_action = ?", 2);
    bindNullable(_statement, 1, programId);
    bindNullable(_statement, 2, action);
    return Single.fromCallable(new Callable<AssistantActions>() {
      @Override
      public AssistantActions call() throws Exception {
        final List<AssistantActions> _result = queryJson(__db, _statement, __roomTypeConverter, "data", AssistantActions.class);
        // With no match, the Single fails with EmptyResultSetException; with several matches, the
        // first row in the result wins.
        if (_result.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
