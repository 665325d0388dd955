/*
 * Persists assistant bootstrap entities in the assistant_bootstrap table and reads them back. Each
 * insert writes the key, type, program id and sort order as columns and the whole entity as JSON
 * in data; both readers rebuild entities from that JSON alone through queryJson.
 * saveBootstrapItems runs the base class's logic inside one transaction, and deleteByProgramId
 * clears one program's rows through a shared prepared statement.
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

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantBootstrapDaoRedux_Impl extends AssistantBootstrapDaoRedux {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssistantBootstrapEntityRedux> __insertionAdapterOfAssistantBootstrapEntityRedux;

  // The same converter writes and reads the data column, so both directions must agree on the JSON
  // shape.
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  public AssistantBootstrapDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantBootstrapEntityRedux = new EntityInsertionAdapter<AssistantBootstrapEntityRedux>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_bootstrap` (`primary_key`,`astb_type`,`program_id`,`sort_order`,`data`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntityRedux value) {
        bindNullable(stmt, 1, value.getPrimaryKey());
        bindNullable(stmt, 2, value.getType());
        bindNullable(stmt, 3, value.getProgramId());
        // sort_order is bound with bindLong rather than bindNullable, so it always gets a number.
        stmt.bindLong(4, value.getSortOrder());
        // The whole entity is serialized here, including the values bound at positions 1 to 4;
        // reads use only this copy, so those columns matter only to SQL such as the program_id
        // filters in this class.
        bindNullable(stmt, 5, __roomTypeConverter.toJson(value));
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM assistant_bootstrap WHERE program_id = ?";
      }
    };
  }

  @Override
  public void insert(final AssistantBootstrapEntityRedux item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntityRedux.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AssistantBootstrapEntityRedux> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item in the list is written in this one transaction; an exception on any item rolls
      // back those before it, and an empty list writes nothing.
      __insertionAdapterOfAssistantBootstrapEntityRedux.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBootstrapItems(final List<? extends AssistantBootStrapItem> bootStrapResponse, final String programId) {
    __db.beginTransaction();
    try {
      // The base method's body runs inside this transaction, so any DAO calls it makes commit
      // together or, if it throws, roll back together.
      super.saveBootstrapItems(bootStrapResponse, programId);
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
  public Single<List<AssistantBootstrapEntityRedux>> getBootstrapEntities(final String programId) {
    // The statement is bound once here; the query itself runs on each subscription to the returned
    // Single, not during this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_bootstrap WHERE program_id = ?", 1);
    bindNullable(_statement, 1, programId);
    return Single.fromCallable(new Callable<List<AssistantBootstrapEntityRedux>>() {
      @Override
      public List<AssistantBootstrapEntityRedux> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", AssistantBootstrapEntityRedux.class);
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, because every subscription reuses
        // the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssistantBootstrapEntityRedux>> getAllBootstrapEntities() {
    // Reads every program's rows and has no ORDER BY, so sort_order does not set the order of the
    // result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_bootstrap", 0);
    // While observed, the LiveData reruns the callable whenever a write invalidates the
    // assistant_bootstrap table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_bootstrap"}, false, new Callable<List<AssistantBootstrapEntityRedux>>() {
      @Override
      public List<AssistantBootstrapEntityRedux> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", AssistantBootstrapEntityRedux.class);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
