/*
 * Implements ContentChannelDao over content_channels, where each row holds a channel id and the
 * whole channel serialized as JSON in data. Inserts and updates share bindChannel for those two
 * columns, and every read rebuilds channels from data alone. Writes run in their own transactions;
 * reads come as LiveData, a single nullable lookup or a paging factory.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.queryJson;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentChannelDao_Impl extends ContentChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentChannel> __insertionAdapterOfContentChannel;

  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final EntityDeletionOrUpdateAdapter<ContentChannel> __updateAdapterOfContentChannel;

  public ContentChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentChannel = new EntityInsertionAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_channels` (`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        bindChannel(stmt, value);
      }
    };
    this.__updateAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // The id is set to the same value it is matched on, so an update never moves a row to
        // another key; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `content_channels` SET `id` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Fills positions 1 and 2 of the SET clause, then position 3 for WHERE; for a channel with
        // id c1 this gives SET id = c1, data = its JSON WHERE id = c1.
        bindChannel(stmt, value);
        bindNullable(stmt, 3, value.getId());
      }
    };
  }

  // The insert and update binders share this, so both write the same two columns at the same
  // positions; a change here alters both statements.
  private void bindChannel(SupportSQLiteStatement stmt, ContentChannel value) {
    bindNullable(stmt, 1, value.getId());
    bindNullable(stmt, 2, __roomTypeConverter.toJson(value));
  }

  @Override
  public void insert(final ContentChannel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentChannel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ContentChannel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, so a failing insert undoes the earlier ones; an id
      // that is already stored is replaced through INSERT OR REPLACE.
      __insertionAdapterOfContentChannel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContentChannel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContentChannel.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChannels(final ContentChannel... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every channel in the array is updated in this one transaction; channels with ids that are
      // not stored match no row and raise no error.
      __updateAdapterOfContentChannel.handleMultiple(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContentChannel>> getAllChannels() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM content_channels", 0);
    // While observed, the LiveData rereads the JSON each time content_channels is written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"content_channels"}, false, new Callable<List<ContentChannel>>() {
      @Override
      public List<ContentChannel> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", ContentChannel.class);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ContentChannel getChannel(final String channelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM content_channels WHERE id = ?", 1);
    bindNullable(_statement, 1, channelId);
    __db.assertNotSuspendingTransaction();
    try {
      final List<ContentChannel> _result = queryJson(__db, _statement, __roomTypeConverter, "data", ContentChannel.class);
      // queryJson returns every matching row and only the first is kept; with no match the result
      // is null.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ContentChannel> getChannelsExcept(final String channelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM content_channels WHERE id != ?", 1);
    // Bound once and shared by every data source the factory creates, so each new source made
    // after an invalidation runs the same query.
    bindNullable(_statement, 1, channelId);
    return new DataSource.Factory<Integer, ContentChannel>() {
      @Override
      public LimitOffsetDataSource<ContentChannel> create() {
        // The data source reads each page through LIMIT and OFFSET and invalidates itself when
        // content_channels changes.
        return new LimitOffsetDataSource<ContentChannel>(__db, _statement, false , "content_channels") {
          @Override
          protected List<ContentChannel> convertRows(Cursor cursor) {
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Sized to the page's row count; only the data column is read, so the id column plays
            // no part in building the channel.
            final List<ContentChannel> _res = new ArrayList<ContentChannel>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(__roomTypeConverter.fromJson(cursor.getString(_cursorIndexOfData), ContentChannel.class));
            }
            return _res;
          }
        };
      }
    };
  }
}
