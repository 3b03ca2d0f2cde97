/*
 * Stores geofence transition records for bookings and serves them back as observable lists per
 * booking key. Writes go through a reusable insert adapter inside a transaction; reads bind a
 * parameterised query once and wrap it in LiveData from Room's invalidation tracker, which reruns
 * the query whenever the GeoFencingEntity table changes while observed. Each row carries three
 * nullable strings plus an int transition code, two coordinates and a long time.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.GeoFencingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeoFencingDao_Impl implements GeoFencingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeoFencingEntity> __insertionAdapterOfGeoFencingEntity;

  public GeoFencingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoFencingEntity = new EntityInsertionAdapter<GeoFencingEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders are bound in the column order listed here: positions 1 to 3 are
        // the strings, 4 the transition, 5 and 6 lat and lon, 7 the time; reordering columns
        // requires matching changes in bind.
        return "INSERT OR REPLACE INTO `GeoFencingEntity` (`bookingCompositeKey`,`segmentId`,`stopLabel`,`geoFenceTransition`,`lat`,`lon`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoFencingEntity value) {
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
        if (value.getStopLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStopLabel());
        }
        // Primitive fields are bound directly with no null branch, so they are always stored as
        // values.
        stmt.bindLong(4, value.getGeoFenceTransition());
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindLong(7, value.getTime());
      }
    };
  }

  @Override
  public void insertOrUpdate(final GeoFencingEntity booking) {
    // Throws if called from a suspending transaction, since this method blocks on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeoFencingEntity.insert(booking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GeoFencingEntity>> getBooking(final String compositeKey) {
    final String _sql = "SELECT * FROM GeoFencingEntity WHERE bookingCompositeKey =?";
    // The query is sized for one argument and held until the callable below is finalized, so each
    // recomputation reuses the same bound key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and bookingCompositeKey = NULL never matches, so the LiveData then
    // emits an empty list.
    if (compositeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, compositeKey);
    }
    // The table array names what the tracker watches; false means the callable runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GeoFencingEntity"}, false, new Callable<List<GeoFencingEntity>>() {
      @Override
      public List<GeoFencingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the loop; a missing column
          // makes getColumnIndexOrThrow throw rather than read a wrong field.
          final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
          final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
          final int _cursorIndexOfStopLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLabel");
          final int _cursorIndexOfGeoFenceTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceTransition");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<GeoFencingEntity> _result = new ArrayList<GeoFencingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GeoFencingEntity _item;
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
            final String _tmpStopLabel;
            if (_cursor.isNull(_cursorIndexOfStopLabel)) {
              _tmpStopLabel = null;
            } else {
              _tmpStopLabel = _cursor.getString(_cursorIndexOfStopLabel);
            }
            final int _tmpGeoFenceTransition;
            _tmpGeoFenceTransition = _cursor.getInt(_cursorIndexOfGeoFenceTransition);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new GeoFencingEntity(_tmpBookingCompositeKey,_tmpSegmentId,_tmpStopLabel,_tmpGeoFenceTransition,_tmpLat,_tmpLon,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on each run, while the query itself stays held until
          // finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed because every column maps directly to a string or primitive.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
