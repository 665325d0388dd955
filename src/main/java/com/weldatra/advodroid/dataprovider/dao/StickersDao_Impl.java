/*
 * Implements sticker storage in `assistant_stickers`, where each sticker is a row of id, type,
 * program id and its attributes serialized to JSON. Inserts share one replacing adapter, and
 * deletes run shared statements through executeUpdate. Reads for a program come as a paging
 * factory whose data sources page the query by limit and offset. saveStickers runs the base
 * class's own logic inside one transaction, so its writes commit or roll back together.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.executeUpdate;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDao_Impl extends StickersDao {
  private final RoomDatabase __db;

  // Built once and reused by both single and bulk inserts.
  private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  // Reused DELETE statements; executeUpdate acquires and releases one per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StickersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_stickers` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        bindNullable(stmt, 1, value.getId());
        bindNullable(stmt, 2, value.getType());
        bindNullable(stmt, 3, value.getProgramId());
        // Only the attributes are JSON; the other fields have their own columns, which the paged
        // read maps back one by one.
        bindNullable(stmt, 4, __roomTypeConverter.toJson(value.getAttributes()));
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM assistant_stickers WHERE program_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM assistant_stickers";
      }
    };
  }

  @Override
  public void insert(final Sticker item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSticker.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Sticker> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so a failure part way leaves none of them stored.
      __insertionAdapterOfSticker.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveStickers(final List<Sticker> feedItems) {
    __db.beginTransaction();
    try {
      // Any writes the base method makes through this database join this outer transaction, since
      // SQLite transactions here nest and only the outer end commits.
      super.saveStickers(feedItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String programId) {
    // A null programId binds NULL, and `program_id = NULL` matches nothing, so no row is deleted.
    executeUpdate(__db, __preparedStmtOfDeleteByProgramId, programId);
  }

  @Override
  public void deleteAll() {
    executeUpdate(__db, __preparedStmtOfDeleteAll);
  }

  @Override
  public DataSource.Factory<Integer, Sticker> getStickersByProgramId(final String programId) {
    // Acquired once per factory and shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from assistant_stickers WHERE program_id = ?", 1);
    bindNullable(_statement, 1, programId);
    return new DataSource.Factory<Integer, Sticker>() {
      @Override
      public LimitOffsetDataSource<Sticker> create() {
        // Watches `assistant_stickers`, so any change invalidates the data source and the paged
        // list reloads; false means pages are not read inside a transaction.
        return new LimitOffsetDataSource<Sticker>(__db, _statement, false , "assistant_stickers") {
          @Override
          protected List<Sticker> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page, before the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final List<Sticker> _res = new ArrayList<Sticker>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Sticker _item = new Sticker();
              _item.setId(cursor.getString(_cursorIndexOfId));
              _item.setType(cursor.getString(_cursorIndexOfType));
              _item.setProgramId(cursor.getString(_cursorIndexOfProgramId));
              // Attributes are rebuilt from their JSON as StickerAttributesModel.
              _item.setAttributes(__roomTypeConverter.fromJson(cursor.getString(_cursorIndexOfAttributes), StickerAttributesModel.class));
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }
}
