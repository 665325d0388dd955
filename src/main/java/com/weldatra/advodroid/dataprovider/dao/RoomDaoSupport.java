/*
 * Shared helpers the DAO implementations call to bind string arguments, to run a shared delete or
 * update statement in a transaction, and to read one JSON column of a query into objects.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The statement steps every hand-written DAO here repeats.
 */
final class RoomDaoSupport {
  private RoomDaoSupport() {
  }

  /**
   * Null becomes SQL NULL, so bindString is given only non-null strings; in a `WHERE x = ?` query
   * a null value then matches no row.
   */
  static void bindNullable(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Binds the arguments in order and runs the shared statement in its own transaction.
  static void executeUpdate(RoomDatabase __db, SharedSQLiteStatement statement, String... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int _i = 0; _i < args.length; _i++) {
      // Placeholders are 1-based, so args[0] binds to the first `?`.
      bindNullable(_stmt, _i + 1, args[_i]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its owner for reuse even when the update throws.
      statement.release(_stmt);
    }
  }

  // Reads the JSON column `column` of every row into the given type.
  static <T> List<T> queryJson(RoomDatabase __db, RoomSQLiteQuery _statement, RoomTypeConverter converter,
      String column, Class<T> type) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the query has no such column, rather than reading with index -1.
      final int _cursorIndex = CursorUtil.getColumnIndexOrThrow(_cursor, column);
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(converter.fromJson(_cursor.getString(_cursorIndex), type));
      }
      return _result;
    } finally {
      // The cursor is closed whether or not parsing throws; the query statement is not released
      // here, so the caller keeps ownership of it.
      _cursor.close();
    }
  }
}
