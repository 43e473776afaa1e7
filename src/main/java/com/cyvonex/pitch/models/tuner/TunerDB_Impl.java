/*
 * Backs a Room database holding the single `settings` table. Room calls createOpenHelper, whose
 * delegate creates, drops and validates that table and keeps the schema identity hash in
 * room_master_table. When the database opens, onOpen stores it and starts the invalidation tracker
 * before running user callbacks. clearAllTables empties the table, and tunerDao hands out one
 * lazily built DAO.
 */
package com.cyvonex.pitch.models.tuner;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class TunerDB_Impl extends TunerDB {
  /**
   * volatile lets the double-checked locking in tunerDao publish a fully built DAO to other
   * threads.
   */
  private volatile TunerDao _tunerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the hash passed at the end with the one stored in room_master_table
    // to tell whether the on-disk schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a rerun against a file that already has these tables do nothing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `darkMode` INTEGER NOT NULL, `analyticsEnabled` INTEGER NOT NULL, `displayMode` TEXT NOT NULL, `amplitudeThreshold` REAL NOT NULL, `micSensitivity` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `damping` TEXT NOT NULL, `instrument` TEXT NOT NULL, `key` TEXT NOT NULL, `pitchStandard` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites any earlier hash instead of adding a
        // second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"854d799f7d0256a4d8efec48e5674c31\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here, only `settings`.
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. The index loop calls them in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and callbacks run, so they already see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the primary-key position: 1 for id and 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(11);
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSettings.put("darkMode", new TableInfo.Column("darkMode", "INTEGER", true, 0));
        _columnsSettings.put("analyticsEnabled", new TableInfo.Column("analyticsEnabled", "INTEGER", true, 0));
        _columnsSettings.put("displayMode", new TableInfo.Column("displayMode", "TEXT", true, 0));
        _columnsSettings.put("amplitudeThreshold", new TableInfo.Column("amplitudeThreshold", "REAL", true, 0));
        _columnsSettings.put("micSensitivity", new TableInfo.Column("micSensitivity", "TEXT", true, 0));
        _columnsSettings.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0));
        _columnsSettings.put("damping", new TableInfo.Column("damping", "TEXT", true, 0));
        _columnsSettings.put("instrument", new TableInfo.Column("instrument", "TEXT", true, 0));
        _columnsSettings.put("key", new TableInfo.Column("key", "TEXT", true, 0));
        _columnsSettings.put("pitchStandard", new TableInfo.Column("pitchStandard", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings);
        // TableInfo.read gets the actual on-disk schema for `settings` so that it can be compared
        // with the expected one.
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        // For example, if a migration left pitchStandard nullable, the notNull flags differ,
        // equals is false and opening fails with both schemas in the message.
        if (! _infoSettings.equals(_existingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle settings(com.cyvonex.pitch.models.tuner.SettingsEntity).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
      }
    }, "854d799f7d0256a4d8efec48e5674c31");
    // The Delegate's version 1 and the hash string must change together with the table definition.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs first, because the delete, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so Room's own transaction
      // handling applies.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `settings`");
      super.setTransactionSuccessful();
    } finally {
      // If the delete threw, setTransactionSuccessful was skipped and ending the transaction rolls
      // it back.
      super.endTransaction();
      // The checkpoint moves write-ahead log pages into the main file before VACUUM. The returned
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `settings` is tracked, so observers are told only about changes to that table.
    return new InvalidationTracker(this, "settings");
  }

  @Override
  public TunerDao tunerDao() {
    // Once set, the DAO is returned without locking. Inside the lock it is checked again, so two
    // racing threads build only one TunerDao_Impl.
    if (_tunerDao != null) {
      return _tunerDao;
    } else {
      synchronized(this) {
        if(_tunerDao == null) {
          _tunerDao = new TunerDao_Impl(this);
        }
        return _tunerDao;
      }
    }
  }
}
