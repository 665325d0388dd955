/*
 * Implements AssistantAssetsDao over the assistant_assets table, where each row holds a program id
 * and the asset list as JSON in the data column. save writes through an insertion adapter inside a
 * transaction, getAssets parses the JSON back into a list, and delete runs a shared prepared
 * statement.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.executeUpdate;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantAssetsEntity;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantAssetsDao_Impl extends AssistantAssetsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssistantAssetsEntity> __insertionAdapterOfAssistantAssetsEntity;

  // Used both to write and to read the data column, so any change to its JSON format also changes
  // how rows already stored are read back.
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AssistantAssetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantAssetsEntity = new EntityInsertionAdapter<AssistantAssetsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_assets` (`program_id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAssetsEntity value) {
        bindNullable(stmt, 1, value.programId);
        // Only the assets list is serialized, not the whole entity; getAssets rebuilds the entity
        // from program_id plus this JSON.
        bindNullable(stmt, 2, __roomTypeConverter.toJson(value.assets));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM assistant_assets WHERE program_id = ?";
      }
    };
  }

  @Override
  public void delete(final String programId) {
    executeUpdate(__db, __preparedStmtOfDelete, programId);
  }

  @Override
  public void save(final AssistantAssetsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfAssistantAssetsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AssistantAssetsEntity getAssets(final String programId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assistant_assets WHERE program_id = ?", 1);
    bindNullable(_statement, 1, programId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final AssistantAssetsEntity _result;
      // Only the first matching row is read; with no match the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        final PollButtonAsset[] _tmp = __roomTypeConverter.fromJson(_cursor.getString(_cursorIndexOfData), PollButtonAsset[].class);
        _result = new AssistantAssetsEntity(_cursor.getString(_cursorIndexOfProgramId),
            _tmp == null ? null : new ArrayList<PollButtonAsset>(Arrays.asList(_tmp)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The query object comes from a shared pool, so it is released after the cursor closes on
      // every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
