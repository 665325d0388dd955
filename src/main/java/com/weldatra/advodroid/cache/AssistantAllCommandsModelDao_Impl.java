/*
 * Stores cached command data in the assistant_commands_cache table through Room, with each row
 * holding an id, a row id and an ApiButtonModel that RoomTypeConverter turns into a string. The
 * constructor builds the insert, delete and update adapters and a shared delete-all statement
 * once, and every write method runs its statement inside a database transaction. Reads turn the
 * cached_commands_data column back into models, either as LiveData over all rows that re-queries
 * whenever the table changes, or as a Single for one id that fails when nothing matches.
 */
package com.weldatra.advodroid.cache;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantAllCommandsModelDao_Impl extends AssistantAllCommandsModelDao {
  // Every adapter, query and transaction here goes through this database, and its invalidation
  // tracker drives the LiveData refreshes in getAllCommands.
  public final RoomDatabase database;

  public final EntityInsertionAdapter __insertionAdapterOfAssistantAllCommandsCached;

  // Serializes ApiButtonModel into the string stored in cached_commands_data and parses it back;
  // the bind methods and the read paths share it.
  public final RoomTypeConverter typeConverter = new RoomTypeConverter();

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantAllCommandsCached;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantAllCommandsCached;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssistantAllCommandsModelDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfAssistantAllCommandsCached = new EntityInsertionAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `assistant_commands_cache`(`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        // Each nullable column is bound as SQL NULL instead of going through bindString; the third
        // column follows the same rule for a null converter result.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRowId());
        }
        final String _tmp;
        _tmp = typeConverter.fromApiButtonModel(value.getCachedCommandsData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAssistantAllCommandsCached = new EntityDeletionOrUpdateAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_commands_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAssistantAllCommandsCached = new EntityDeletionOrUpdateAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE key. It is bound from the same getId() as the first,
        // so the update targets the row that already has this id. OR ABORT makes a constraint
        // conflict fail the statement.
        return "UPDATE OR ABORT `assistant_commands_cache` SET `id` = ?,`_id` = ?,`cached_commands_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRowId());
        }
        final String _tmp;
        _tmp = typeConverter.fromApiButtonModel(value.getCachedCommandsData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // This bind is the WHERE value, separate from the SET value bound to placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement reuses one compiled statement across calls, so each acquire must be
    // matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_commands_cache";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AssistantAllCommandsCached> assistantAllCommandsCached) {
    // The transaction makes a list insert all-or-nothing. If any row throws, endTransaction runs
    // without setTransactionSuccessful and every row in the batch rolls back.
    database.beginTransaction();
    try {
      __insertionAdapterOfAssistantAllCommandsCached.insert(assistantAllCommandsCached);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ApiButtonModel>> getAllCommands() {
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache";
    // The query has zero arguments. One statement is kept for the whole life of the LiveData and
    // reused on each recompute, then released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ApiButtonModel>>(database.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<ApiButtonModel> compute() {
        // The observer is created on the first compute only. addWeakObserver does not keep it
        // alive, so the _observer field holds the strong reference for as long as this object
        // lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_commands_cache") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to assistant_commands_cache triggers invalidate, which re-runs compute
              // on the query executor and pushes a fresh list to observers.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // The list is sized from the row count, so an empty table yields an empty list, not
          // null.
          final List<ApiButtonModel> _result = new ArrayList<ApiButtonModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApiButtonModel _item;
            final String _tmp;
            _tmp = _cursor.getString(0);
            _item = typeConverter.toApiButtonModel(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<ApiButtonModel> getCommandById(String id) {
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache  WHERE id =?";
    // One bound argument. A null id binds NULL, and "id = NULL" matches no row in SQL, so a null
    // id always ends in EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query does not run until subscription, on whatever scheduler the subscriber uses. The
    // argument is bound once, here, when the method is called.
    return Single.fromCallable(new Callable<ApiButtonModel>() {
      @Override
      public ApiButtonModel call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final ApiButtonModel _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = typeConverter.toApiButtonModel(_tmp);
          } else {
            _result = null;
          }
          // A missing row and a row whose stored text converts to null both raise
          // EmptyResultSetException, so the Single never tries to emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(List<AssistantAllCommandsCached> assistantAllCommandsCached,
      boolean clear) {
    database.beginTransaction();
    try {
      // The superclass insertAll runs inside one transaction, so whatever it does with the list
      // and the clear flag commits together or rolls back together if it throws.
      super.insertAll(assistantAllCommandsCached, clear);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
}
