/*
 * Room DAO for the assistant_cache table, where each row is keyed by _id and holds an
 * AssistantMessageApiModel serialized to a string by RoomTypeConverter. The constructor builds the
 * insert, delete and update adapters and two shared delete statements once. Each write method
 * wraps its statement in a transaction and releases any shared statement afterwards. Reading is
 * paged: the data source loads slices of the table on demand and invalidates itself when the table
 * changes.
 */
package com.weldatra.advodroid.cache;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantMessageApiModelsDao_Impl extends AssistantMessageApiModelsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter __insertionAdapterOfAssistantMessageApiModelCached;

  public final RoomTypeConverter typeConverter = new RoomTypeConverter();

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantMessageApiModelCached;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantMessageApiModelCached;

  // Shared so that repeated deleteById calls reuse one compiled statement; each acquire is paired
  // with a release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssistantMessageApiModelsDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfAssistantMessageApiModelCached = new EntityInsertionAdapter<AssistantMessageApiModelCached>(__db) {
      @Override
      public String createQuery() {
        // A row whose _id already exists is replaced instead of causing a conflict error.
        return "INSERT OR REPLACE INTO `assistant_cache`(`_id`,`cached_data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = typeConverter.fromAssistantMessageApiModel(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAssistantMessageApiModelCached = new EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_cache` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAssistantMessageApiModelCached = new EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 3 is the WHERE key, bound from the same getId() as placeholder 1, so the row
        // with this _id is updated in place.
        return "UPDATE OR ABORT `assistant_cache` SET `_id` = ?,`cached_data` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = typeConverter.fromAssistantMessageApiModel(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AssistantMessageApiModelCached> assistantMessageApiModelCached) {
    // All rows in the list commit together. If one fails, the whole batch rolls back.
    database.beginTransaction();
    try {
      __insertionAdapterOfAssistantMessageApiModelCached.insert(assistantMessageApiModelCached);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and "_id = NULL" matches no row, so nothing is deleted in that case.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both happen even if the delete
      // throws.
      database.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public PositionalDataSource<AssistantMessageApiModel> getCachedMessagesDataSource() {
    final String _sql = "SELECT cached_data FROM assistant_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetDataSource adds LIMIT and OFFSET to this query to load each page. The false flag
    // runs page loads outside a transaction. Writes to assistant_cache invalidate the source, and
    // the pager then needs a new one from this method.
    return new LimitOffsetDataSource<AssistantMessageApiModel>(database, _statement, false, "assistant_cache") {
      @Override
      public List<AssistantMessageApiModel> convertRows(Cursor cursor) {
        // Receives only the rows of the page being loaded, not the whole table.
        final List<AssistantMessageApiModel> _result = new ArrayList<AssistantMessageApiModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final AssistantMessageApiModel _item;
          final String _tmp;
          _tmp = cursor.getString(0);
          _item = typeConverter.toAssistantMessageApiModel(_tmp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void insertAll(List<AssistantMessageApiModelCached> assistantMessageApiModelCached,
      boolean clear) {
    database.beginTransaction();
    try {
      // The superclass insertAll runs inside one transaction, so its clearing and inserting commit
      // together or roll back together on an exception.
      super.insertAll(assistantMessageApiModelCached, clear);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(AssistantMessageApiModelCached... messageApiModelCacheds) {
    database.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per item inside this one transaction. An item whose
      // _id matches no row changes nothing.
      __updateAdapterOfAssistantMessageApiModelCached.handleMultiple(messageApiModelCacheds);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
