/*
 * Backs the app's Room database with nine tables, each keyed by a text column and most carrying a
 * text payload column. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and
 * validates this schema at version 1 and records the identity hash in room_master_table. The
 * InvalidationTracker watches the same nine tables, so observers re-run their queries after
 * writes. clearAllTables empties all the tables in one transaction and then checkpoints and
 * compacts the file. Each DAO getter creates its DAO on first use, bound to this database, and
 * returns that same instance afterwards.
 */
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
import com.weldatra.advodroid.dataprovider.dao.AssistantAssetsDao;
import com.weldatra.advodroid.dataprovider.dao.AssistantAssetsDao_Impl;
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
import java.util.Set;

/**
 * The abstract ApplicationDataBase declares the DAO getters and this class supplies them along
 * with schema handling. The DAO fields below are volatile, so a DAO published by one thread under
 * the lock is seen fully built by threads that read it without locking.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDataBase_Impl extends ApplicationDataBase {
  // Stays null until channelDao() first runs; each DAO field below follows the same rule and is
  // only written inside synchronized(this).
  private volatile ContentChannelDao _contentChannelDao;

  private volatile FeedDao _feedDao;

  private volatile ProfileDao _profileDao;

  private volatile UploadJobDao _uploadJobDao;

  private volatile AssistantActionsDaoRedux _assistantActionsDaoRedux;

  private volatile AssistantBootstrapDaoRedux _assistantBootstrapDaoRedux;

  private volatile AssistantDeeplinksDaoRedux _assistantDeeplinksDaoRedux;

  private volatile StickersDao _stickersDao;

  private volatile AssistantAssetsDao _assistantAssetsDao;

  // Room calls this while setting up the database. It builds the callback that handles create,
  // open, migration and validation, then asks the configured factory for the helper that owns the
  // SQLite file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version. The two strings after the delegate are the identity
    // hash and the legacy hash, which RoomOpenHelper checks against room_master_table when the
    // file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table is created with IF NOT EXISTS, so running this on a file that already has
        // some of them leaves those tables untouched. Each primary key is a NOT NULL text column,
        // and assistant_bootstrap also requires a non-null integer sort_order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_channels` (`id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feeds` (`primary_key` TEXT NOT NULL, `feed_item_id` TEXT, `program_id` TEXT, `filter_type` TEXT, `content_channel` TEXT, `attributes` TEXT, `data` TEXT, PRIMARY KEY(`primary_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_jobs` (`job_tag` TEXT NOT NULL, `content_type` TEXT, `data` TEXT, PRIMARY KEY(`job_tag`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_actions` (`primary_key` TEXT NOT NULL, `program_id` TEXT, `astax_action` TEXT, `data` TEXT, PRIMARY KEY(`primary_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`primary_key` TEXT NOT NULL, `astb_type` TEXT, `program_id` TEXT, `sort_order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`primary_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_deeplink_routes` (`primary_key` TEXT NOT NULL, `program_id` TEXT, `astdr_type` TEXT, `data` TEXT, PRIMARY KEY(`primary_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_stickers` (`id` TEXT NOT NULL, `type` TEXT, `program_id` TEXT, `attributes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_assets` (`program_id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`program_id`))");
        // room_master_table holds one row whose identity_hash must equal the hash passed to
        // RoomOpenHelper. INSERT OR REPLACE overwrites that row on reruns instead of failing on
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1b7c0e8a3d4c52b9a6e1d07c2f5a94')");
      }

      // Drops only the nine entity tables and keeps room_master_table. Room uses this when it
      // rebuilds the schema destructively, and createAllTables then runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `content_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `feeds`");
        _db.execSQL("DROP TABLE IF EXISTS `profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_jobs`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_deeplink_routes`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_assets`");
      }

      // Runs the callbacks registered on the database builder once the file has just been created.
      // The null check covers a database built without any callbacks.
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
        // mDatabase is set before the tracker is initialised and before the builder callbacks run,
        // so both already see the open database through this instance.
        mDatabase = _db;
        // Prepares change tracking for the nine tables named in createInvalidationTracker. This is
        // what lets the LiveData queries built by the DAOs refresh after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this before migration steps run; it removes any full-text sync
        // triggers found in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra runs after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the schema read from the file with the expected layout, table by table, in the
      // same order as createAllTables. It returns at the first mismatch with a message showing
      // both layouts, and reports success only when all nine tables match. After a migration, a
      // failed result stops Room from opening the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsContentChannels = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are the name, SQL type, not-null flag, position in the primary key (1
        // for the single key column, 0 otherwise) and default value. For example, data here is
        // nullable TEXT at position 0, so a file whose data column were NOT NULL would fail the
        // check.
        _columnsContentChannels.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannels.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, matching createAllTables, which
        // declares none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentChannels = new TableInfo("content_channels", _columnsContentChannels, _foreignKeysContentChannels, _indicesContentChannels);
        final TableInfo _existingContentChannels = TableInfo.read(_db, "content_channels");
        // The failure message names the entity class mapped to the table, alongside the expected
        // and found layouts.
        if (! _infoContentChannels.equals(_existingContentChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "content_channels(com.weldatra.advodroid.api.model.ContentChannel).\n"
                  + " Expected:\n" + _infoContentChannels + "\n"
                  + " Found:\n" + _existingContentChannels);
        }
        // feeds has seven columns and only primary_key is required. Rows may leave feed_item_id,
        // program_id, filter_type, content_channel, attributes and data null.
        final HashMap<String, TableInfo.Column> _columnsFeeds = new HashMap<String, TableInfo.Column>(7);
        _columnsFeeds.put("primary_key", new TableInfo.Column("primary_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeds.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeds.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeds.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeds.put("content_channel", new TableInfo.Column("content_channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeds.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeds.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeeds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeeds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeeds = new TableInfo("feeds", _columnsFeeds, _foreignKeysFeeds, _indicesFeeds);
        final TableInfo _existingFeeds = TableInfo.read(_db, "feeds");
        if (! _infoFeeds.equals(_existingFeeds)) {
          return new RoomOpenHelper.ValidationResult(false, "feeds(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeeds + "\n"
                  + " Found:\n" + _existingFeeds);
        }
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(2);
        _columnsProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(_db, "profiles");
        if (! _infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(com.weldatra.advodroid.userprofile.ProfileData).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadJobs = new HashMap<String, TableInfo.Column>(3);
        _columnsUploadJobs.put("job_tag", new TableInfo.Column("job_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobs.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobs.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadJobs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadJobs = new TableInfo("upload_jobs", _columnsUploadJobs, _foreignKeysUploadJobs, _indicesUploadJobs);
        final TableInfo _existingUploadJobs = TableInfo.read(_db, "upload_jobs");
        if (! _infoUploadJobs.equals(_existingUploadJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_jobs(com.weldatra.advodroid.model.UploadContentJobModel).\n"
                  + " Expected:\n" + _infoUploadJobs + "\n"
                  + " Found:\n" + _existingUploadJobs);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantActions = new HashMap<String, TableInfo.Column>(4);
        _columnsAssistantActions.put("primary_key", new TableInfo.Column("primary_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActions.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActions.put("astax_action", new TableInfo.Column("astax_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActions.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantActions = new TableInfo("assistant_actions", _columnsAssistantActions, _foreignKeysAssistantActions, _indicesAssistantActions);
        final TableInfo _existingAssistantActions = TableInfo.read(_db, "assistant_actions");
        if (! _infoAssistantActions.equals(_existingAssistantActions)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_actions(com.weldatra.advodroid.api.model.assistant.AssistantActions).\n"
                  + " Expected:\n" + _infoAssistantActions + "\n"
                  + " Found:\n" + _existingAssistantActions);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrap = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantBootstrap.put("primary_key", new TableInfo.Column("primary_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrap.put("astb_type", new TableInfo.Column("astb_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrap.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sort_order is the only non-key column declared not null, matching INTEGER NOT NULL in
        // createAllTables. Its key position is 0 because the key is primary_key alone.
        _columnsAssistantBootstrap.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrap.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantBootstrap = new TableInfo("assistant_bootstrap", _columnsAssistantBootstrap, _foreignKeysAssistantBootstrap, _indicesAssistantBootstrap);
        final TableInfo _existingAssistantBootstrap = TableInfo.read(_db, "assistant_bootstrap");
        if (! _infoAssistantBootstrap.equals(_existingAssistantBootstrap)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_bootstrap(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux).\n"
                  + " Expected:\n" + _infoAssistantBootstrap + "\n"
                  + " Found:\n" + _existingAssistantBootstrap);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantDeeplinkRoutes = new HashMap<String, TableInfo.Column>(4);
        _columnsAssistantDeeplinkRoutes.put("primary_key", new TableInfo.Column("primary_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinkRoutes.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinkRoutes.put("astdr_type", new TableInfo.Column("astdr_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinkRoutes.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantDeeplinkRoutes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantDeeplinkRoutes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantDeeplinkRoutes = new TableInfo("assistant_deeplink_routes", _columnsAssistantDeeplinkRoutes, _foreignKeysAssistantDeeplinkRoutes, _indicesAssistantDeeplinkRoutes);
        final TableInfo _existingAssistantDeeplinkRoutes = TableInfo.read(_db, "assistant_deeplink_routes");
        if (! _infoAssistantDeeplinkRoutes.equals(_existingAssistantDeeplinkRoutes)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_deeplink_routes(com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute).\n"
                  + " Expected:\n" + _infoAssistantDeeplinkRoutes + "\n"
                  + " Found:\n" + _existingAssistantDeeplinkRoutes);
        }
        // assistant_stickers keeps its payload in attributes and has no data column, unlike the
        // other payload tables.
        final HashMap<String, TableInfo.Column> _columnsAssistantStickers = new HashMap<String, TableInfo.Column>(4);
        _columnsAssistantStickers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantStickers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantStickers.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantStickers.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantStickers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantStickers = new TableInfo("assistant_stickers", _columnsAssistantStickers, _foreignKeysAssistantStickers, _indicesAssistantStickers);
        final TableInfo _existingAssistantStickers = TableInfo.read(_db, "assistant_stickers");
        if (! _infoAssistantStickers.equals(_existingAssistantStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_stickers(com.weldatra.advodroid.api.model.stickers.Sticker).\n"
                  + " Expected:\n" + _infoAssistantStickers + "\n"
                  + " Found:\n" + _existingAssistantStickers);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantAssets = new HashMap<String, TableInfo.Column>(2);
        // Here program_id itself is the primary key, so the table holds at most one row per
        // program.
        _columnsAssistantAssets.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantAssets.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantAssets = new TableInfo("assistant_assets", _columnsAssistantAssets, _foreignKeysAssistantAssets, _indicesAssistantAssets);
        final TableInfo _existingAssistantAssets = TableInfo.read(_db, "assistant_assets");
        if (! _infoAssistantAssets.equals(_existingAssistantAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_assets(com.weldatra.advodroid.datarepository.assistant.entities.AssistantAssetsEntity).\n"
                  + " Expected:\n" + _infoAssistantAssets + "\n"
                  + " Found:\n" + _existingAssistantAssets);
        }
        // Reached only when all nine tables matched; no message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1b7c0e8a3d4c52b9a6e1d07c2f5a94", "8d2e6a41f07b3c95e4a1d6b2c8f03e71");
    // The helper opens the file named in the Room configuration and routes its lifecycle events to
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation is chosen
    // there rather than in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist to map. The table names passed below must match
    // those in createAllTables for observers of those tables to be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_channels","feeds","profiles","upload_jobs","assistant_actions","assistant_bootstrap","assistant_deeplink_routes","assistant_stickers","assistant_assets");
  }

  // Deletes every row but keeps the tables. assertNotMainThread rejects calls made from the main
  // thread, because this blocks on disk work.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which first runs the create,
    // migration and validation callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The nine deletes commit together; if any one throws, setTransactionSuccessful is skipped
      // and all of them are rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `content_channels`");
      _db.execSQL("DELETE FROM `feeds`");
      _db.execSQL("DELETE FROM `profiles`");
      _db.execSQL("DELETE FROM `upload_jobs`");
      _db.execSQL("DELETE FROM `assistant_actions`");
      _db.execSQL("DELETE FROM `assistant_bootstrap`");
      _db.execSQL("DELETE FROM `assistant_deeplink_routes`");
      _db.execSQL("DELETE FROM `assistant_stickers`");
      _db.execSQL("DELETE FROM `assistant_assets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the checkpoint and compaction are tried even after a failed
      // delete. A full WAL checkpoint moves logged pages into the main file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when an outer
      // transaction opened by the caller is still active after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns an already built DAO cheaply, and the
  // second check under the lock stops two threads that both saw null from creating two instances.
  // Every getter below follows the same pattern with its own field, all locking on this database
  // object.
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

  // The getter's name drops the Redux suffix, but it returns AssistantActionsDaoRedux_Impl. That
  // class's constructor prepares its insert and delete statements once for the life of the DAO.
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

  @Override
  public AssistantAssetsDao assistantAssetsDao() {
    if (_assistantAssetsDao != null) {
      return _assistantAssetsDao;
    } else {
      synchronized(this) {
        if(_assistantAssetsDao == null) {
          // Nothing in this class sets these fields back to null, so the same DAO serves every
          // later call on this database object.
          _assistantAssetsDao = new AssistantAssetsDao_Impl(this);
        }
        return _assistantAssetsDao;
      }
    }
  }
}
