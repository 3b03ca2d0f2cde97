/*
 * Caches a list of positions in CachedPositionsEntity and reads them back. Callers can add rows
 * with insertOrUpdate, wipe the table with clearLastCachedStations, run the interface's default
 * cacheList inside one transaction, fetch all rows ordered by type, and count rows to see whether
 * the cache is empty. Each write runs in its own transaction; reads are blocking queries that map
 * every column back onto a new entity.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.CachedPositionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LastMinuteBookingDao_Impl implements LastMinuteBookingDao {
  private final RoomDatabase __db;

  /**
   * One adapter serves single and list inserts; used with a list, it reuses one compiled statement
   * for every row.
   */
  private final EntityInsertionAdapter<CachedPositionsEntity> __insertionAdapterOfCachedPositionsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearLastCachedStations;

  public LastMinuteBookingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPositionsEntity = new EntityInsertionAdapter<CachedPositionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders map to columns in the order listed, and bind fills them at indexes
        // 1 to 13 in the same order; adding or moving a column needs both kept in step.
        return "INSERT OR REPLACE INTO `CachedPositionsEntity` (`positionId`,`code`,`countryCode`,`countryNameInUserLocale`,`defaultName`,`displayName`,`inEurope`,`latitude`,`longitude`,`population`,`locationPositionId`,`timeZone`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPositionsEntity value) {
        // positionId and the other numeric fields are bound without a null branch, while each
        // string field binds NULL when absent.
        stmt.bindLong(1, value.getPositionId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getCountryNameInUserLocale() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryNameInUserLocale());
        }
        if (value.getDefaultName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefaultName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        final int _tmp;
        // SQLite has no boolean type, so inEurope is stored as 1 for true and 0 for false;
        // getLastCachedStations reverses this.
        _tmp = value.getInEurope() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindLong(10, value.getPopulation());
        stmt.bindLong(11, value.getLocationPositionId());
        if (value.getTimeZone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTimeZone());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
      }
    };
    this.__preparedStmtOfClearLastCachedStations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM CachedPositionsEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final List<CachedPositionsEntity> cachedPositionsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPositionsEntity.insert(cachedPositionsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cacheList(final List<CachedPositionsEntity> list) {
    // The body of cacheList comes from the interface's default implementation; wrapping it in a
    // transaction here makes the database calls it makes through this object commit or roll back
    // together.
    __db.beginTransaction();
    try {
      LastMinuteBookingDao.DefaultImpls.cacheList(LastMinuteBookingDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearLastCachedStations() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement takes no arguments and is shared; it is released in the outer finally
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastCachedStations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLastCachedStations.release(_stmt);
    }
  }

  @Override
  public List<CachedPositionsEntity> getLastCachedStations() {
    // Rows come back sorted by position type, descending.
    final String _sql = "SELECT * FROM CachedPositionsEntity ORDER BY type DESC";
    // Zero arguments: the query binds nothing and is released together with the cursor at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method blocks on the database, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before the loop and reused for every row; a
      // renamed or missing column makes the lookup throw instead of silently reading the wrong
      // field.
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryNameInUserLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameInUserLocale");
      final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfInEurope = CursorUtil.getColumnIndexOrThrow(_cursor, "inEurope");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPopulation = CursorUtil.getColumnIndexOrThrow(_cursor, "population");
      final int _cursorIndexOfLocationPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPositionId");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<CachedPositionsEntity> _result = new ArrayList<CachedPositionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedPositionsEntity _item;
        final long _tmpPositionId;
        _tmpPositionId = _cursor.getLong(_cursorIndexOfPositionId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryNameInUserLocale;
        if (_cursor.isNull(_cursorIndexOfCountryNameInUserLocale)) {
          _tmpCountryNameInUserLocale = null;
        } else {
          _tmpCountryNameInUserLocale = _cursor.getString(_cursorIndexOfCountryNameInUserLocale);
        }
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        // Any non-zero stored integer reads back as true, so a stored 1 gives inEurope true and 0
        // gives false.
        final boolean _tmpInEurope;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInEurope);
        _tmpInEurope = _tmp != 0;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpPopulation;
        _tmpPopulation = _cursor.getLong(_cursorIndexOfPopulation);
        final long _tmpLocationPositionId;
        _tmpLocationPositionId = _cursor.getLong(_cursorIndexOfLocationPositionId);
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // Arguments follow the constructor's parameter order, which matches the column order used
        // by the insert.
        _item = new CachedPositionsEntity(_tmpPositionId,_tmpCode,_tmpCountryCode,_tmpCountryNameInUserLocale,_tmpDefaultName,_tmpDisplayName,_tmpInEurope,_tmpLatitude,_tmpLongitude,_tmpPopulation,_tmpLocationPositionId,_tmpTimeZone,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of cached rows rather than a boolean: 0 means the cache is empty and, for
   * example, three cached rows give 3.
   */
  @Override
  public int isLastCachedStationsEmpty() {
    final String _sql = "SELECT COUNT(*) FROM CachedPositionsEntity ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch, which reports 0, only guards against a
      // cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool once the cursor is closed.
      _statement.release();
    }
  }

  /**
   * No type converters are needed because each column maps directly to a string or primitive, with
   * the boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
