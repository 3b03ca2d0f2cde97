/*
 * Stores and reads per-segment progress rows in one SQLite table through Room; each row holds a
 * booking key, a segment id, GPS and time progress, a completion flag, the last position and two
 * times. The constructor builds one insert adapter and two reusable update statements over the
 * shared database. insert runs as a suspending call, while the update and lookup methods block the
 * calling thread. A row is first written by insert, then changed in place by updateLocation and
 * updateTime, which match on both the booking key and the segment id. getBooking returns a
 * LiveData that re-reads a booking's rows whenever the table changes, and the other reads return
 * one entity or null.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.SegmentProgressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SegmentProgressDao_Impl implements SegmentProgressDao {
  // Database that every statement, query and transaction in this class runs against; it also
  // supplies the invalidation tracker behind getBooking.
  private final RoomDatabase __db;

  // Builds and binds the nine-column insert, and is reused for every call to insert.
  private final EntityInsertionAdapter<SegmentProgressEntity> __insertionAdapterOfSegmentProgressEntity;

  // One compiled UPDATE kept across calls; each acquire below is paired with a release in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocation;

  // Same acquire and release pairing as the location statement, but it writes only the time
  // column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  public SegmentProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegmentProgressEntity = new EntityInsertionAdapter<SegmentProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves an existing row untouched when the new one breaks a uniqueness
        // constraint, so inserting a segment again keeps the progress already recorded.
        return "INSERT OR IGNORE INTO `SegmentProgressEntity` (`bookingCompositeKey`,`segmentId`,`gpsBasedProgress`,`timeBasedProgress`,`isSegmentCompleted`,`lat`,`lon`,`gpsTime`,`time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SegmentProgressEntity value) {
        // Placeholders are numbered from 1 in the column order of the query above; the two string
        // keys bind NULL when absent, and the numeric columns bind directly.
        if (value.getBookingCompositeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingCompositeKey());
        }
        if (value.getSegmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSegmentId());
        }
        stmt.bindLong(3, value.getGpsBasedProgress());
        stmt.bindLong(4, value.getTimeBasedProgress());
        final int _tmp;
        // The completion flag is stored as 1 or 0, and the isSegmentCompleted = 1 test in
        // getCompletedSegment matches the 1.
        _tmp = value.isSegmentCompleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindDouble(6, value.getLat());
        stmt.bindDouble(7, value.getLon());
        stmt.bindLong(8, value.getGpsTime());
        stmt.bindLong(9, value.getTime());
      }
    };
    this.__preparedStmtOfUpdateLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SegmentProgressEntity SET  lat =? , lon=?, gpsTime=? WHERE  bookingCompositeKey = ? AND segmentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SegmentProgressEntity SET  time =? WHERE  bookingCompositeKey = ? AND segmentId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SegmentProgressEntity entity,
      Continuation<? super Unit> completion) {
    // The true flag runs the callable on Room's transaction executor, and the result comes back
    // through completion, so the caller suspends instead of blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only after the insert returns, and endTransaction
        // runs in finally, so an exception rolls the insert back instead of committing it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSegmentProgressEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public void updateLocation(String bookingCompositeKey, String segmentId, double lat, double lon,
      long gpsTime) {
    // Room rejects this blocking call when the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocation.acquire();
    // Arguments bind in the order their placeholders appear in the SQL: lat, lon and gpsTime, then
    // the two WHERE keys.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, lon);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, gpsTime);
    _argIndex = 4;
    // A null key binds NULL, and because NULL = NULL is not true in SQL, no row matches and
    // nothing is updated.
    if (bookingCompositeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingCompositeKey);
    }
    _argIndex = 5;
    if (segmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, segmentId);
    }
    // The outer finally returns the statement even if the transaction throws; the inner pair
    // commits only after executeUpdateDelete returns.
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is dropped, so an update that matches no row returns
        // normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLocation.release(_stmt);
    }
  }

  @Override
  public void updateTime(String bookingCompositeKey, String segmentId, long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    // Only time is set; lat, lon and gpsTime keep whatever updateLocation last wrote, and the
    // WHERE keys bind at positions 2 and 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (bookingCompositeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingCompositeKey);
    }
    _argIndex = 3;
    if (segmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, segmentId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  @Override
  public SegmentProgressEntity getSegment(String segmentId) {
    // LIKE treats % and _ in segmentId as wildcards and, in SQLite, ignores ASCII case, so several
    // rows can match; LIMIT 1 keeps only the first.
    final String _sql = "SELECT * FROM SegmentProgressEntity WHERE segmentId LIKE ? Limit 1";
    // The pooled query is released in the finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (segmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, segmentId);
    }
    // This read runs on the caller's thread without an explicit transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter, but a missing
      // column throws.
      final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
      final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
      final int _cursorIndexOfGpsBasedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBasedProgress");
      final int _cursorIndexOfTimeBasedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBasedProgress");
      final int _cursorIndexOfSegmentCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSegmentCompleted");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final SegmentProgressEntity _result;
      // When no row matches, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpBookingCompositeKey;
        if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
          _tmpBookingCompositeKey = null;
        } else {
          _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
        }
        final String _tmpSegmentId;
        if (_cursor.isNull(_cursorIndexOfSegmentId)) {
          _tmpSegmentId = null;
        } else {
          _tmpSegmentId = _cursor.getString(_cursorIndexOfSegmentId);
        }
        final int _tmpGpsBasedProgress;
        _tmpGpsBasedProgress = _cursor.getInt(_cursorIndexOfGpsBasedProgress);
        final int _tmpTimeBasedProgress;
        _tmpTimeBasedProgress = _cursor.getInt(_cursorIndexOfTimeBasedProgress);
        final boolean _tmpIsSegmentCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSegmentCompleted);
        // Any nonzero stored value reads as true, not only 1.
        _tmpIsSegmentCompleted = _tmp != 0;
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final long _tmpGpsTime;
        _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new SegmentProgressEntity(_tmpBookingCompositeKey,_tmpSegmentId,_tmpGpsBasedProgress,_tmpTimeBasedProgress,_tmpIsSegmentCompleted,_tmpLat,_tmpLon,_tmpGpsTime,_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SegmentProgressEntity>> getBooking(String bookingCompositeKey) {
    // Exact match on the booking key, unlike the LIKE lookups by segment id.
    final String _sql = "SELECT * FROM SegmentProgressEntity WHERE bookingCompositeKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingCompositeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingCompositeKey);
    }
    // While observed, the LiveData re-runs call whenever SegmentProgressEntity is written, so
    // insert and both updates push a fresh list; false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SegmentProgressEntity"}, false, new Callable<List<SegmentProgressEntity>>() {
      @Override
      public List<SegmentProgressEntity> call() throws Exception {
        // The statement is not released here because call runs again after each table change; it
        // stays bound for the life of the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
          final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
          final int _cursorIndexOfGpsBasedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBasedProgress");
          final int _cursorIndexOfTimeBasedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBasedProgress");
          final int _cursorIndexOfSegmentCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSegmentCompleted");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // getCount sizes the list up front; with no matching rows the list is empty, never null.
          final List<SegmentProgressEntity> _result = new ArrayList<SegmentProgressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SegmentProgressEntity _item;
            final String _tmpBookingCompositeKey;
            if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
              _tmpBookingCompositeKey = null;
            } else {
              _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
            }
            final String _tmpSegmentId;
            if (_cursor.isNull(_cursorIndexOfSegmentId)) {
              _tmpSegmentId = null;
            } else {
              _tmpSegmentId = _cursor.getString(_cursorIndexOfSegmentId);
            }
            final int _tmpGpsBasedProgress;
            _tmpGpsBasedProgress = _cursor.getInt(_cursorIndexOfGpsBasedProgress);
            final int _tmpTimeBasedProgress;
            _tmpTimeBasedProgress = _cursor.getInt(_cursorIndexOfTimeBasedProgress);
            final boolean _tmpIsSegmentCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSegmentCompleted);
            _tmpIsSegmentCompleted = _tmp != 0;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new SegmentProgressEntity(_tmpBookingCompositeKey,_tmpSegmentId,_tmpGpsBasedProgress,_tmpTimeBasedProgress,_tmpIsSegmentCompleted,_tmpLat,_tmpLon,_tmpGpsTime,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SegmentProgressEntity getCompletedSegment(String segmentId) {
    // Uses the same LIKE matching as getSegment, limited to rows whose flag was stored as 1; there
    // is no LIMIT, but only the first row is read.
    final String _sql = "SELECT * FROM SegmentProgressEntity WHERE segmentId LIKE ? AND isSegmentCompleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (segmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, segmentId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getSegment, this read runs inside a transaction; it is marked successful just before
    // returning and ended in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
        final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
        final int _cursorIndexOfGpsBasedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBasedProgress");
        final int _cursorIndexOfTimeBasedProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "timeBasedProgress");
        final int _cursorIndexOfSegmentCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSegmentCompleted");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final SegmentProgressEntity _result;
        if(_cursor.moveToFirst()) {
          final String _tmpBookingCompositeKey;
          if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
            _tmpBookingCompositeKey = null;
          } else {
            _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
          }
          final String _tmpSegmentId;
          if (_cursor.isNull(_cursorIndexOfSegmentId)) {
            _tmpSegmentId = null;
          } else {
            _tmpSegmentId = _cursor.getString(_cursorIndexOfSegmentId);
          }
          final int _tmpGpsBasedProgress;
          _tmpGpsBasedProgress = _cursor.getInt(_cursorIndexOfGpsBasedProgress);
          final int _tmpTimeBasedProgress;
          _tmpTimeBasedProgress = _cursor.getInt(_cursorIndexOfTimeBasedProgress);
          final boolean _tmpIsSegmentCompleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSegmentCompleted);
          _tmpIsSegmentCompleted = _tmp != 0;
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon;
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          final long _tmpGpsTime;
          _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          _result = new SegmentProgressEntity(_tmpBookingCompositeKey,_tmpSegmentId,_tmpGpsBasedProgress,_tmpTimeBasedProgress,_tmpIsSegmentCompleted,_tmpLat,_tmpLon,_tmpGpsTime,_tmpTime);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column maps to a string, number or boolean with no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
