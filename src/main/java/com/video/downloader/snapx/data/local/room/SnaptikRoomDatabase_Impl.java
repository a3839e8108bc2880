/*
 * Builds the SQLite open helper for table media at version 3 and the DAO over it. RoomOpenHelper
 * calls the delegate: createAllTables on a fresh file, onValidateSchema after a migration,
 * dropAllTables on a destructive one, and onOpen each time. onOpen keeps the database and starts
 * the invalidation tracker. clearAllTables empties media, and mediaDao hands out one MediaDaoImpl
 * per database instance, built on its first call.
 */
package com.video.downloader.snapx.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.media.MediaDao;
import app.data.media.MediaDaoImpl;

import json.converter.MediaItemListParser;
import json.converter.MediaSourceConverter;
import json.converter.StringListParser;
import json.converter.VideoQualityListParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of SnaptikRoomDatabase, written in the form Room's compiler gives it: the
 * schema of table media at version 3, its check after a migration, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnaptikRoomDatabase_Impl extends SnaptikRoomDatabase {
  // Written once under the lock in mediaDao; volatile so a thread reading it outside the lock sees
  // a fully built DAO.
  private volatile MediaDaoImpl _mediaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The version 3 here matches the version in the @Database annotation on SnaptikRoomDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // url is the primary key, so each link has at most one row; media_source is the only other
        // NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`url` TEXT NOT NULL, `title` TEXT, `author_name` TEXT, `thumbnail_url` TEXT, `duration` TEXT, `media_source` INTEGER NOT NULL, `download_url` TEXT, `download_hd_url` TEXT, `media_paths` TEXT, `media_items` TEXT, `quality_items` TEXT, `music` TEXT, `created_at` INTEGER, PRIMARY KEY(`url`))");
        // Room keeps the schema's identity hash in this table; on later opens it is compared with
        // the hash passed to RoomOpenHelper below, and a mismatch fails the open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84b1000ef22dda85fea5b951e40894c8')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only media is dropped; the registered callbacks are then told of the destructive
        // migration, with the emptied database.
        db.execSQL("DROP TABLE IF EXISTS `media`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before the user callbacks
        // run, so those callbacks get a database Room already tracks.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The expected shape of media, matching createAllTables column by column: name, type, NOT
        // NULL flag and primary-key position (1 for url, 0 for the rest).
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(13);
        _columnsMedia.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("media_source", new TableInfo.Column("media_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("download_hd_url", new TableInfo.Column("download_hd_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("media_paths", new TableInfo.Column("media_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("media_items", new TableInfo.Column("media_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("quality_items", new TableInfo.Column("quality_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMedia = TableInfo.read(db, "media");
        // TableInfo equality compares columns, foreign keys and indices. A file migrated to
        // version 3 without download_hd_url, for example, differs here, and the failed result
        // carries both shapes for the error.
        if (!_infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(com.video.downloader.snapx.domain.model.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "84b1000ef22dda85fea5b951e40894c8", "84b1000ef22dda85fea5b951e40894c8");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only media is observed, with no shadow tables or views; writes to it notify the tracker's
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so the call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `media`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends and flushes the write-ahead log into the
      // file. VACUUM is skipped while an outer transaction is still open, because SQLite rejects
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The DAO reads its four converters from the database, so each must be given to the builder with
   * addTypeConverter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, Arrays.<Class<?>>asList(MediaItemListParser.class, MediaSourceConverter.class, VideoQualityListParser.class, StringListParser.class));
    return _typeConvertersMap;
  }

  @Override
  public MediaDao mediaDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the lock keeps two racing threads from building two DAOs.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }
}
