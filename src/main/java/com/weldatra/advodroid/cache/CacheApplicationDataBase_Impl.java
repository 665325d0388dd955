/*
 * Implements the Room database behind two cache tables, assistant_cache and
 * assistant_commands_cache, each keyed by a text id and holding its payload as text.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite open-helper factory.
 * That delegate creates, drops and validates the schema, and on open it stores the handle and
 * starts invalidation tracking before user callbacks run. Each SQL statement goes through
 * SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and through the handle's own
 * execSQL otherwise. Each of the two DAOs is created lazily, at most once, against this instance.
 */
package com.weldatra.advodroid.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class CacheApplicationDataBase_Impl extends CacheApplicationDataBase {
  // Set lazily by getMessageApiModelsDao; volatile so that the unlocked null check there sees a
  // fully constructed instance published by another thread.
  public volatile AssistantMessageApiModelsDao _assistantMessageApiModelsDao;

  // Same lazy, volatile pattern as the field above, filled by getAllCommandsDao.
  public volatile AssistantAllCommandsModelDao _assistantAllCommandsModelDao;

  // Builds the open helper for the cache schema (version 2)
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 2 is the schema version; the two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper compares with the hash stored on disk when the
    // database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables and the room master table
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The instanceof test picks the execution path for each statement; both branches carry
        // identical SQL, so a schema change must be made in both strings.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_cache` (`_id` TEXT NOT NULL, `cached_data` TEXT, PRIMARY KEY(`_id`))");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `assistant_cache` (`_id` TEXT NOT NULL, `cached_data` TEXT, PRIMARY KEY(`_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // validateMigration expects this index by this exact name, so renaming it here alone
          // makes validation fail.
          _db.execSQL("CREATE  INDEX `index_assistant_cache__id` ON `assistant_cache` (`_id`)");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_assistant_cache__id` ON `assistant_cache` (`_id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // In this table id is the primary key and _id is a nullable, indexed column, the reverse
          // of assistant_cache, where _id is the key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_commands_cache` (`id` TEXT NOT NULL, `_id` TEXT, `cached_commands_data` TEXT, PRIMARY KEY(`id`))");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `assistant_commands_cache` (`id` TEXT NOT NULL, `_id` TEXT, `cached_commands_data` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE  INDEX `index_assistant_commands_cache__id` ON `assistant_commands_cache` (`_id`)");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_assistant_commands_cache__id` ON `assistant_commands_cache` (`_id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // room_master_table keeps one row, id 42, whose identity_hash lets RoomOpenHelper detect
          // a stored schema that no longer matches this code.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE keeps a single row even if creation runs again; the hash must equal
          // the first string passed to RoomOpenHelper below.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dc0a2895bdf4ff7bdb5df38ad03868d\")");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dc0a2895bdf4ff7bdb5df38ad03868d\")");
        }
      }

      // Drops all tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs after a destructive migration.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_cache`");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `assistant_cache`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_commands_cache`");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `assistant_commands_cache`");
        }
      }

      // Notifies the registered callbacks that the database was created
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered; otherwise each callback is called in
        // registration order.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the opened database and notifies the registered callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and invalidation tracking started before user callbacks run, so an
        // onOpen callback already sees a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks that the stored schema matches the entities
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for assistant_cache and compares it with what
        // TableInfo.read finds on disk; any difference in columns, keys or indices throws, naming
        // the entity class and printing both descriptions.
        final HashMap<String, TableInfo.Column> _columnsAssistantCache = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, affinity, not-null and primary-key position: _id is NOT NULL
        // and the first and only key column, while cached_data is nullable and outside the key
        // (0).
        _columnsAssistantCache.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsAssistantCache.put("cached_data", new TableInfo.Column("cached_data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCache = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, matching the CREATE INDEX without UNIQUE in
        // createAllTables.
        _indicesAssistantCache.add(new TableInfo.Index("index_assistant_cache__id", false, Arrays.asList("_id")));
        final TableInfo _infoAssistantCache = new TableInfo("assistant_cache", _columnsAssistantCache, _foreignKeysAssistantCache, _indicesAssistantCache);
        final TableInfo _existingAssistantCache = TableInfo.read(_db, "assistant_cache");
        if (!_infoAssistantCache.equals(_existingAssistantCache)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_cache(com.weldatra.advodroid.cache.AssistantMessageApiModelCached).\n"
                  + " Expected:\n" + _infoAssistantCache + "\n"
                  + " Found:\n" + _existingAssistantCache);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantCommandsCache = new HashMap<String, TableInfo.Column>(3);
        // Here id is the key at position 1 and _id is nullable, mirroring the CREATE TABLE above;
        // the foreign-key set is empty for both tables.
        _columnsAssistantCommandsCache.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAssistantCommandsCache.put("_id", new TableInfo.Column("_id", "TEXT", false, 0));
        _columnsAssistantCommandsCache.put("cached_commands_data", new TableInfo.Column("cached_commands_data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCommandsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCommandsCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCommandsCache.add(new TableInfo.Index("index_assistant_commands_cache__id", false, Arrays.asList("_id")));
        final TableInfo _infoAssistantCommandsCache = new TableInfo("assistant_commands_cache", _columnsAssistantCommandsCache, _foreignKeysAssistantCommandsCache, _indicesAssistantCommandsCache);
        final TableInfo _existingAssistantCommandsCache = TableInfo.read(_db, "assistant_commands_cache");
        if (!_infoAssistantCommandsCache.equals(_existingAssistantCommandsCache)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_commands_cache(com.weldatra.advodroid.cache.AssistantAllCommandsCached).\n"
                  + " Expected:\n" + _infoAssistantCommandsCache + "\n"
                  + " Found:\n" + _existingAssistantCommandsCache);
        }
      }
    }, "6dc0a2895bdf4ff7bdb5df38ad03868d", "e51f0446c43986498cf771b1029cafa3");
    // The helper opens the file named by configuration.name with the RoomOpenHelper as its
    // callback, so create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes of both cache tables
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Listing both table names lets observers be notified when either table changes through this
    // database.
    return new InvalidationTracker(this, "assistant_cache","assistant_commands_cache");
  }

  // Deletes all rows of every table
  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected before any work starts; the deletes run in one transaction,
    // so both tables are emptied together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `assistant_cache`");
      } else {
       	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `assistant_cache`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `assistant_commands_cache`");
      } else {
       	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `assistant_commands_cache`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and its cursor closed; VACUUM
      // runs only when no outer transaction is still open, since SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
         	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
        }
      }
    }
  }

  // Double-checked creation: the first null test avoids locking once the DAO exists, and the
  // second test, under the lock, ensures only one instance is ever built.
  @Override
  public AssistantMessageApiModelsDao getMessageApiModelsDao() {
    if (_assistantMessageApiModelsDao != null) {
      return _assistantMessageApiModelsDao;
    } else {
      synchronized(this) {
        if(_assistantMessageApiModelsDao == null) {
          _assistantMessageApiModelsDao = new AssistantMessageApiModelsDao_Impl(this);
        }
        return _assistantMessageApiModelsDao;
      }
    }
  }

  // Same double-checked creation as getMessageApiModelsDao.
  @Override
  public AssistantAllCommandsModelDao getAllCommandsDao() {
    if (_assistantAllCommandsModelDao != null) {
      return _assistantAllCommandsModelDao;
    } else {
      synchronized(this) {
        if(_assistantAllCommandsModelDao == null) {
          _assistantAllCommandsModelDao = new AssistantAllCommandsModelDao_Impl(this);
        }
        return _assistantAllCommandsModelDao;
      }
    }
  }
}
