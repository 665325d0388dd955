package com.weldatra.advodroid.dataprovider;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.FeedDao;
import com.weldatra.advodroid.dataprovider.dao.FeedDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.StickersDao;
import com.weldatra.advodroid.dataprovider.dao.StickersDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.UploadJobDao;
import com.weldatra.advodroid.dataprovider.dao.UploadJobDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDataBase_Impl extends ApplicationDataBase {
  // Each table as created; the schema check below reads the same list.
  private static final String[][] TABLES = {
      {"content_channels", "id", "data"},
      {"feeds", "primary_key", "feed_item_id", "program_id", "filter_type", "content_channel", "attributes", "data"},
      {"profiles", "id", "data"},
      {"upload_jobs", "job_tag", "content_type", "data"},
      {"assistant_actions", "primary_key", "program_id", "astax_action", "data"},
      {"assistant_bootstrap", "primary_key", "astb_type", "program_id", "sort_order", "data"},
      {"assistant_deeplink_routes", "primary_key", "program_id", "astdr_type", "data"},
      {"assistant_stickers", "id", "type", "program_id", "attributes"}};

  private volatile ContentChannelDao _contentChannelDao;

  private volatile FeedDao _feedDao;

  private volatile ProfileDao _profileDao;

  private volatile UploadJobDao _uploadJobDao;

  private volatile AssistantActionsDaoRedux _assistantActionsDaoRedux;

  private volatile AssistantBootstrapDaoRedux _assistantBootstrapDaoRedux;

  private volatile AssistantDeeplinksDaoRedux _assistantDeeplinksDaoRedux;

  private volatile StickersDao _stickersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          _db.execSQL(createSql(_table));
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1b7c0e8a3d4c52b9a6e1d07c2f5a94')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table[0] + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(_table.length - 1);
          for (int _i = 1; _i < _table.length; _i++) {
            final boolean _sortOrder = _table[_i].equals("sort_order");
            _columns.put(_table[_i], new TableInfo.Column(_table[_i], _sortOrder ? "INTEGER" : "TEXT",
                _i == 1 || _sortOrder, _i == 1 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(_table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          if (! _info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + ".\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1b7c0e8a3d4c52b9a6e1d07c2f5a94", "8d2e6a41f07b3c95e4a1d6b2c8f03e71");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The first column is the primary key; sort_order is the one non-null integer column.
  private static String createSql(String[] _table) {
    final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(_table[0]).append("` (");
    for (int _i = 1; _i < _table.length; _i++) {
      _sql.append('`').append(_table[_i]).append(_table[_i].equals("sort_order") ? "` INTEGER NOT NULL" : "` TEXT");
      _sql.append(_i == 1 ? " NOT NULL, " : ", ");
    }
    return _sql.append("PRIMARY KEY(`").append(_table[1]).append("`))").toString();
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final String[] _tables = new String[TABLES.length];
    for (int _i = 0; _i < TABLES.length; _i++) {
      _tables[_i] = TABLES[_i][0];
    }
    return new InvalidationTracker(this, _tables);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String[] _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContentChannelDao channelDao() {
    if (_contentChannelDao != null) {
      return _contentChannelDao;
    } else {
      synchronized(this) {
        if(_contentChannelDao == null) {
          _contentChannelDao = new ContentChannelDao_Impl(this);
        }
        return _contentChannelDao;
      }
    }
  }

  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public UploadJobDao uploadJobDao() {
    if (_uploadJobDao != null) {
      return _uploadJobDao;
    } else {
      synchronized(this) {
        if(_uploadJobDao == null) {
          _uploadJobDao = new UploadJobDao_Impl(this);
        }
        return _uploadJobDao;
      }
    }
  }

  @Override
  public AssistantActionsDaoRedux assistantActionsDao() {
    if (_assistantActionsDaoRedux != null) {
      return _assistantActionsDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantActionsDaoRedux == null) {
          _assistantActionsDaoRedux = new AssistantActionsDaoRedux_Impl(this);
        }
        return _assistantActionsDaoRedux;
      }
    }
  }

  @Override
  public AssistantBootstrapDaoRedux assistantBootstrapDao() {
    if (_assistantBootstrapDaoRedux != null) {
      return _assistantBootstrapDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantBootstrapDaoRedux == null) {
          _assistantBootstrapDaoRedux = new AssistantBootstrapDaoRedux_Impl(this);
        }
        return _assistantBootstrapDaoRedux;
      }
    }
  }

  @Override
  public AssistantDeeplinksDaoRedux assistantDeeplinksDao() {
    if (_assistantDeeplinksDaoRedux != null) {
      return _assistantDeeplinksDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantDeeplinksDaoRedux == null) {
          _assistantDeeplinksDaoRedux = new AssistantDeeplinksDaoRedux_Impl(this);
        }
        return _assistantDeeplinksDaoRedux;
      }
    }
  }

  @Override
  public StickersDao stickersDao() {
    if (_stickersDao != null) {
      return _stickersDao;
    } else {
      synchronized(this) {
        if(_stickersDao == null) {
          _stickersDao = new StickersDao_Impl(this);
        }
        return _stickersDao;
      }
    }
  }
}
