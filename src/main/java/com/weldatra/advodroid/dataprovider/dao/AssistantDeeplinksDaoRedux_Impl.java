/*
 * Persists assistant deeplink routes in assistant_deeplink_routes, writing key, program id and
 * type as columns beside the whole route as JSON in data. Single and batch inserts each run in
 * their own transaction, saveDeeplinks wraps the base class's logic in one transaction, and
 * deleteByProgramId removes one program's routes. Both readers are LiveData that rebuild routes
 * from the data JSON and rerun when this table changes.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.executeUpdate;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.queryJson;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantDeeplinksDaoRedux_Impl extends AssistantDeeplinksDaoRedux {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssistantDeeplinkRoute> __insertionAdapterOfAssistantDeeplinkRoute;

  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  public AssistantDeeplinksDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantDeeplinkRoute = new EntityInsertionAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_deeplink_routes` (`primary_key`,`program_id`,`astdr_type`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        bindNullable(stmt, 1, value.getPrimaryKey());
        bindNullable(stmt, 2, value.programId);
        bindNullable(stmt, 3, value.type);
        // Readers return this JSON copy, so a route's programId and type come back from here, not
        // from columns 2 and 3.
        bindNullable(stmt, 4, __roomTypeConverter.toJson(value));
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM assistant_deeplink_routes WHERE program_id = ?";
      }
    };
  }

  @Override
  public void insert(final AssistantDeeplinkRoute item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantDeeplinkRoute.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AssistantDeeplinkRoute> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share this transaction: one failing insert rolls back the rest, and an empty
      // list writes nothing.
      __insertionAdapterOfAssistantDeeplinkRoute.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveDeeplinks(final List<? extends AssistantDeeplinkRoute> actionsBootStrapResponse, final String programId) {
    __db.beginTransaction();
    try {
      // Any inserts or deletes the base method performs are committed together, or rolled back
      // together if it throws.
      super.saveDeeplinks(actionsBootStrapResponse, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String programId) {
    // The DELETE goes through a SharedSQLiteStatement, so the compiled statement is reused across
    // calls rather than compiled again each time.
    executeUpdate(__db, __preparedStmtOfDeleteByProgramId, programId);
  }

  @Override
  public LiveData<List<AssistantDeeplinkRoute>> getAllDeeplinks() {
    // Despite the method name, this returns only routes whose type is feedback/negative or
    // feedback/positive, from every program; routes of other types are left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_deeplink_routes WHERE astdr_type = 'feedback/negative' OR astdr_type = 'feedback/positive' ", 0);
    // The second argument keeps each rerun of the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_deeplink_routes"}, false, new Callable<List<AssistantDeeplinkRoute>>() {
      @Override
      public List<AssistantDeeplinkRoute> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", AssistantDeeplinkRoute.class);
      }

      @Override
      protected void finalize() {
        // Each LiveData keeps its bound statement for as long as it lives, so the pooled statement
        // goes back only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssistantDeeplinkRoute>> getDeeplinksByProgram(final String programId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_deeplink_routes WHERE program_id = ?", 1);
    // The program id is bound once, so the returned LiveData stays tied to this program; another
    // program needs another call.
    bindNullable(_statement, 1, programId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_deeplink_routes"}, false, new Callable<List<AssistantDeeplinkRoute>>() {
      @Override
      public List<AssistantDeeplinkRoute> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", AssistantDeeplinkRoute.class);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
