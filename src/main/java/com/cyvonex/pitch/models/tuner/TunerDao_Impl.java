/*
 * Stores and reads the tuner's settings in the SQLite table settings through Room. createSettings
 * inserts a whole SettingsEntity. Each setter overwrites one column, getSettings streams the first
 * row as it changes, and two blocking getters read single numbers. Enum-like values go through
 * Converters as strings in both directions, and booleans are stored as 1 or 0. Every write runs
 * inside its own transaction on the shared __db. Every pooled statement or query is handed back
 * once the work is done, so it can be reused.
 */
package com.cyvonex.pitch.models.tuner;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.cyvonex.pitch.models.Instrument;
import com.cyvonex.pitch.models.Note;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TunerDao_Impl implements TunerDao {
  /**
   * Database every method here works against; it supplies transactions, query execution and
   * table-change notifications for getSettings.
   */
  private final RoomDatabase __db;

  /**
   * Binds one SettingsEntity to the insert statement below; it is used only by createSettings.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSettingsEntity;

  /**
   * These nine statements each hold one single-parameter UPDATE. A statement is acquired at the
   * start of its setter and released at the end, so repeated calls can reuse it instead of
   * compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDarkMode;

  private final SharedSQLiteStatement __preparedStmtOfSetAnalytics;

  private final SharedSQLiteStatement __preparedStmtOfSetDisplayMode;

  private final SharedSQLiteStatement __preparedStmtOfSetMicSensitivity;

  private final SharedSQLiteStatement __preparedStmtOfSetDifficulty;

  private final SharedSQLiteStatement __preparedStmtOfSetDamping;

  private final SharedSQLiteStatement __preparedStmtOfSetInstrument;

  private final SharedSQLiteStatement __preparedStmtOfSetKey;

  private final SharedSQLiteStatement __preparedStmtOfSetPitchStandard;

  /**
   * Only supplies SQL text and binding logic here; Room compiles each statement when it is first
   * acquired, so constructing this object touches no table.
   */
  public TunerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id was never set is inserted
        // with a NULL id. INSERT OR IGNORE skips a row that would break a key or uniqueness
        // constraint without raising an error, so an existing row is never replaced.
        return "INSERT OR IGNORE INTO `settings`(`id`,`darkMode`,`analyticsEnabled`,`displayMode`,`amplitudeThreshold`,`micSensitivity`,`difficulty`,`damping`,`instrument`,`key`,`pitchStandard`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsEntity value) {
        // Bind positions 1 to 11 must follow the column order in the INSERT above. Reordering one
        // side without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0; getSettings reverses
        // this.
        _tmp = value.getDarkMode() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAnalyticsEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2;
        // Whenever a converter returns null, the column gets SQL NULL instead of a string; the
        // same pattern repeats for positions 6 to 10.
        _tmp_2 = Converters.fromDisplayType(value.getDisplayMode());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        stmt.bindDouble(5, value.getAmplitudeThreshold());
        final String _tmp_3;
        _tmp_3 = Converters.fromMicSensitivity(value.getMicSensitivity());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromDifficulty(value.getDifficulty());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromDamping(value.getDamping());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = Converters.fromInstrument(value.getInstrument());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.fromKey(value.getKey());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        stmt.bindDouble(11, value.getPitchStandard());
      }
    };
    this.__preparedStmtOfSetDarkMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in settings gets the new value; the same holds for all
        // eight other setter statements.
        final String _query = "UPDATE settings SET darkMode=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAnalytics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET analyticsEnabled=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET displayMode=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMicSensitivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET micSensitivity=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDifficulty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET difficulty=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDamping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET damping=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetInstrument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET instrument=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET key=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPitchStandard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE settings SET pitchStandard=?";
        return _query;
      }
    };
  }

  @Override
  public void createSettings(SettingsEntity settings) {
    // Wrapping the insert means an exception before setTransactionSuccessful makes endTransaction
    // roll it back, so no half-written row is left.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setDarkMode(boolean darkMode) {
    // The statement is acquired before the transaction opens and released after it ends. Releasing
    // inside the finally block returns it to the shared slot even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDarkMode.acquire();
    __db.beginTransaction();
    try {
      // Each UPDATE has exactly one placeholder, so the value always goes to index 1.
      int _argIndex = 1;
      final int _tmp;
      // For example, setDarkMode(true) binds 1 and the UPDATE sets darkMode to 1.
      _tmp = darkMode ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // The affected-row count is ignored. On an empty table the UPDATE matches nothing, so the
      // call succeeds but changes nothing until createSettings has inserted a row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDarkMode.release(_stmt);
    }
  }

  @Override
  public void setAnalytics(boolean analyticsEnabled) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAnalytics.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = analyticsEnabled ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAnalytics.release(_stmt);
    }
  }

  @Override
  public void setDisplayMode(DisplayType displayMode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayMode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // If the converter yields null, the column is set to SQL NULL rather than left unchanged.
      _tmp = Converters.fromDisplayType(displayMode);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDisplayMode.release(_stmt);
    }
  }

  @Override
  public void setMicSensitivity(MicSensitivity micSensitivity) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMicSensitivity.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromMicSensitivity(micSensitivity);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMicSensitivity.release(_stmt);
    }
  }

  @Override
  public void setDifficulty(Difficulty difficulty) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDifficulty.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromDifficulty(difficulty);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDifficulty.release(_stmt);
    }
  }

  @Override
  public void setDamping(Damping damping) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDamping.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromDamping(damping);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDamping.release(_stmt);
    }
  }

  @Override
  public void setInstrument(Instrument instrument) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetInstrument.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromInstrument(instrument);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetInstrument.release(_stmt);
    }
  }

  @Override
  public void setKey(Note key) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetKey.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromKey(key);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetKey.release(_stmt);
    }
  }

  @Override
  public void setPitchStandard(double frequency) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPitchStandard.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The frequency is stored as a REAL with no conversion; for example, 442.0 is written as
      // 442.0.
      _stmt.bindDouble(_argIndex, frequency);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPitchStandard.release(_stmt);
    }
  }

  @Override
  public Flowable<SettingsEntity> getSettings() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, so with several rows the
    // choice is not pinned.
    final String _sql = "SELECT * FROM settings LIMIT 1";
    // The query has no parameters, hence 0 bind arguments; the pooled query object is kept and
    // reused for every re-query of this Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable when subscribed and again whenever the settings table is
    // invalidated. Writes through this database, including every setter above, therefore make
    // subscribers receive a fresh entity.
    return RxRoom.createFlowable(__db, new String[]{"settings"}, new Callable<SettingsEntity>() {
      @Override
      public SettingsEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
          // table.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDarkMode = _cursor.getColumnIndexOrThrow("darkMode");
          final int _cursorIndexOfAnalyticsEnabled = _cursor.getColumnIndexOrThrow("analyticsEnabled");
          final int _cursorIndexOfDisplayMode = _cursor.getColumnIndexOrThrow("displayMode");
          final int _cursorIndexOfAmplitudeThreshold = _cursor.getColumnIndexOrThrow("amplitudeThreshold");
          final int _cursorIndexOfMicSensitivity = _cursor.getColumnIndexOrThrow("micSensitivity");
          final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
          final int _cursorIndexOfDamping = _cursor.getColumnIndexOrThrow("damping");
          final int _cursorIndexOfInstrument = _cursor.getColumnIndexOrThrow("instrument");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfPitchStandard = _cursor.getColumnIndexOrThrow("pitchStandard");
          final SettingsEntity _result;
          // moveToFirst is false only when the table has no row, in which case the callable yields
          // null instead of an entity.
          if(_cursor.moveToFirst()) {
            _result = new SettingsEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpDarkMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDarkMode);
            // Any nonzero integer reads as true; for example, a stored 1 or 2 gives true and only
            // 0 gives false.
            _tmpDarkMode = _tmp != 0;
            _result.setDarkMode(_tmpDarkMode);
            final boolean _tmpAnalyticsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAnalyticsEnabled);
            _tmpAnalyticsEnabled = _tmp_1 != 0;
            _result.setAnalyticsEnabled(_tmpAnalyticsEnabled);
            final DisplayType _tmpDisplayMode;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDisplayMode);
            // A NULL column makes getString return null, and that null is passed to the converter
            // unchanged; the same holds for the other four string columns below.
            _tmpDisplayMode = Converters.toDisplayType(_tmp_2);
            _result.setDisplayMode(_tmpDisplayMode);
            final double _tmpAmplitudeThreshold;
            _tmpAmplitudeThreshold = _cursor.getDouble(_cursorIndexOfAmplitudeThreshold);
            _result.setAmplitudeThreshold(_tmpAmplitudeThreshold);
            final MicSensitivity _tmpMicSensitivity;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMicSensitivity);
            _tmpMicSensitivity = Converters.toMicSensitivity(_tmp_3);
            _result.setMicSensitivity(_tmpMicSensitivity);
            final Difficulty _tmpDifficulty;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfDifficulty);
            _tmpDifficulty = Converters.toDifficulty(_tmp_4);
            _result.setDifficulty(_tmpDifficulty);
            final Damping _tmpDamping;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDamping);
            _tmpDamping = Converters.toDamping(_tmp_5);
            _result.setDamping(_tmpDamping);
            final Instrument _tmpInstrument;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfInstrument);
            _tmpInstrument = Converters.toInstrument(_tmp_6);
            _result.setInstrument(_tmpInstrument);
            final Note _tmpKey;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfKey);
            _tmpKey = Converters.toKey(_tmp_7);
            _result.setKey(_tmpKey);
            final double _tmpPitchStandard;
            _tmpPitchStandard = _cursor.getDouble(_cursorIndexOfPitchStandard);
            _result.setPitchStandard(_tmpPitchStandard);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or converter throws.
          _cursor.close();
        }
      }

      // The same query object serves every re-run of the callable, so it is handed back to Room's
      // pool only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public double getPitchStandard() {
    // The query selects one column, so the value is read from cursor index 0 without a name
    // lookup.
    final String _sql = "SELECT pitchStandard FROM settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread and is not wrapped in a transaction, unlike the
    // writes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        // An empty table yields 0.0, which a caller cannot tell apart from a stored 0.0.
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, because the cursor was produced from
      // that query.
      _statement.release();
    }
  }

  @Override
  public double getAmplitudeThreshold() {
    // Same read pattern as getPitchStandard: the first row's amplitudeThreshold, or 0.0 when no
    // row exists.
    final String _sql = "SELECT amplitudeThreshold from settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
