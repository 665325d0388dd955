/*
 * Implements FeedDao over the feeds table. Each write binds seven columns through bindFeed: keys
 * and list fields as plain values, the attributes as their own JSON, and the whole feed as JSON in
 * data. Every read rebuilds feeds through readFeed. Fixed SQL runs through shared prepared
 * statements, while deleteByProgramIds compiles a new statement on each call because its
 * placeholder count depends on the list.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.executeUpdate;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl extends FeedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Feed> __insertionAdapterOfFeed;

  // The only JSON codec in this DAO, used for both columns it writes and both columns it reads.
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final EntityDeletionOrUpdateAdapter<Feed> __updateAdapterOfFeed;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttributes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feeds` (`primary_key`,`feed_item_id`,`program_id`,`filter_type`,`content_channel`,`attributes`,`data`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        bindFeed(stmt, value);
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `feeds` SET `primary_key` = ?,`feed_item_id` = ?,`program_id` = ?,`filter_type` = ?,`content_channel` = ?,`attributes` = ?,`data` = ? WHERE `primary_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        bindFeed(stmt, value);
        // Position 8 fills the WHERE clause; for primary key p1, row p1 gets all seven columns
        // replaced, and a feed whose key is not stored changes nothing.
        bindNullable(stmt, 8, value.getPrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM feeds WHERE feed_item_id = ?";
      }
    };
    this.__preparedStmtOfUpdateAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE feeds SET attributes = ? WHERE feed_item_id = ?";
      }
    };
    this.__preparedStmtOfDeleteByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM feeds WHERE (filter_type = ? OR content_channel = ?) AND program_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM feeds";
      }
    };
  }

  // Positions 1 to 7 follow the column order of both the INSERT and the UPDATE SET clause, so both
  // statements reuse this.
  private void bindFeed(SupportSQLiteStatement stmt, Feed value) {
    bindNullable(stmt, 1, value.getPrimaryKey());
    bindNullable(stmt, 2, value.getFeedItemId());
    bindNullable(stmt, 3, value.getProgramId());
    bindNullable(stmt, 4, value.getFilterType());
    bindNullable(stmt, 5, value.getContentChanel());
    // Attributes are serialized here on their own and again inside the data JSON at position 7, so
    // a fresh insert stores them twice.
    bindNullable(stmt, 6, __roomTypeConverter.toJson(value.getAttributes()));
    bindNullable(stmt, 7, __roomTypeConverter.toJson(value));
  }

  // The attributes column is read over the copy inside data, since updateAttributes changes only it.
  private Feed readFeed(Cursor _cursor) {
    // Column indexes are looked up again for every row, since the method takes only a cursor and
    // serves three readers.
    final Feed _item = __roomTypeConverter.fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "data")), Feed.class);
    _item.setAttributes(__roomTypeConverter.fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "attributes")), Attributes.class));
    return _item;
  }

  @Override
  public void insertFeeds(final List<Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQueryFeeds(final List<Feed> feeds, final String query, final String tag) {
    __db.beginTransaction();
    try {
      // The base method's field updates and its insertFeeds call run in this transaction;
      // insertFeeds nests its own, which commits only when this one does.
      super.insertQueryFeeds(feeds, query, tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFeeds(final List<Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each feed is matched by its primary key; all updates commit together or, if one throws,
      // none do.
      __updateAdapterOfFeed.handleMultiple(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByChannel(final String feedItemId) {
    executeUpdate(__db, __preparedStmtOfDeleteByChannel, feedItemId);
  }

  @Override
  public void updateAttributes(final String attributes, final String feedItemId) {
    // The attributes string is stored as given in every row of the item, while the data column
    // keeps its older attributes.
    executeUpdate(__db, __preparedStmtOfUpdateAttributes, attributes, feedItemId);
  }

  @Override
  public void deleteByQuery(final String query, final String programId) {
    // query is bound twice to fill the filter_type and content_channel placeholders, then
    // programId third.
    executeUpdate(__db, __preparedStmtOfDeleteByQuery, query, query, programId);
  }

  @Override
  public void deleteAll() {
    // Clears the rows of every program, not of a single one.
    executeUpdate(__db, __preparedStmtOfDeleteAll);
  }

  @Override
  public void deleteByProgramIds(final List<String> programIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM feeds WHERE program_id IN (");
    // For three ids this builds IN (?,?,?), and the loop below binds them at positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, programIds.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : programIds) {
      bindNullable(_stmt, _argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Feed> observeFeed(final String feedItemId) {
    // LIMIT 1 keeps one row when the item has several, with no ORDER BY to say which one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feeds WHERE feed_item_id = ? LIMIT 1", 1);
    bindNullable(_statement, 1, feedItemId);
    // While observed, the LiveData reruns on any write to feeds, such as updateAttributes, and
    // emits null when the item has no row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feeds"}, false, new Callable<Feed>() {
      @Override
      public Feed call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readFeed(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Feed> getByChannel(final String feedItemId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feeds WHERE feed_item_id = ?", 1);
    bindNullable(_statement, 1, feedItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One Feed per stored row, so an item saved under two lists comes back twice.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readFeed(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsFactory(final String programId, final String channelId) {
    // Both values are bound once and shared by every data source the factory creates; rows match
    // on content_channel, not filter_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feeds WHERE program_id = ? AND content_channel = ?", 2);
    bindNullable(_statement, 1, programId);
    bindNullable(_statement, 2, channelId);
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // The data source pages the query with LIMIT and OFFSET and invalidates itself when feeds
        // changes, so attribute updates reach the pages after a reload.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false , "feeds") {
          @Override
          protected List<Feed> convertRows(Cursor cursor) {
            final List<Feed> _res = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              _res.add(readFeed(cursor));
            }
            return _res;
          }
        };
      }
    };
  }
}
