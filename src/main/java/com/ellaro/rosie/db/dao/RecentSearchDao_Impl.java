/*
 * Stores recent searches in a Room-backed SQLite table, prunes old ones and finds the newest
 * matching airport-transfer search as an RxJava Single. Writes go through an INSERT OR REPLACE
 * adapter and a shared DELETE statement, each run synchronously inside its own transaction. The
 * lookup binds its four arguments when called, but runs the query only when the Single is
 * subscribed. It keeps reusing the bound query object until the callable is finalized. Booleans
 * are stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.RecentSearchEntity;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecentSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldSearches;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchEntity = new EntityInsertionAdapter<RecentSearchEntity>(__db) {
      @Override
      public String createQuery() {
        // All fourteen columns are written. A row that conflicts with an existing key replaces the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `RecentSearchEntity` (`searchId`,`searchDate`,`departureStationDisplayName`,`departureStationPositionId`,`departureCountryCode`,`departurePositionType`,`arrivalStationDisplayName`,`arrivalStationPositionId`,`arrivalCountryCode`,`arrivalPositionType`,`departureDate`,`returnDate`,`isAirportTransfer`,`isRoundTrip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchEntity value) {
        if (value.getSearchId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchId());
        }
        // searchDate and the two station position ids are primitive longs, so they are bound
        // without null checks, while string fields bind SQL NULL when null.
        stmt.bindLong(2, value.getSearchDate());
        if (value.getDepartureStationDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartureStationDisplayName());
        }
        stmt.bindLong(4, value.getDepartureStationPositionId());
        if (value.getDepartureCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartureCountryCode());
        }
        if (value.getDeparturePositionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeparturePositionType());
        }
        if (value.getArrivalStationDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrivalStationDisplayName());
        }
        stmt.bindLong(8, value.getArrivalStationPositionId());
        if (value.getArrivalCountryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArrivalCountryCode());
        }
        if (value.getArrivalPositionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArrivalPositionType());
        }
        // departureDate is stored as text. getLast later parses it with strftime, so text that
        // SQLite cannot read as a date yields NULL there and the row never matches that query.
        if (value.getDepartureDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDepartureDate());
        }
        if (value.getReturnDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReturnDate());
        }
        final int _tmp;
        // Stores 1 for true and 0 for false; the isAirportTransfer = 1 filter in getLast depends
        // on this.
        _tmp = value.isAirportTransfer() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRoundTrip() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    // The shared statement is compiled once and reused. Every acquire must be paired with a
    // release, as deleteOldSearches does in its outer finally.
    this.__preparedStmtOfDeleteOldSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose searchDate is at or before the argument are deleted.
        final String _query = "DELETE FROM RecentSearchEntity WHERE searchDate <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(RecentSearchEntity recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchEntity.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldSearches(long departureTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldSearches.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction opens. The outer finally releases the statement
    // even when the delete throws.
    _stmt.bindLong(_argIndex, departureTimeStamp);
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count returned here is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldSearches.release(_stmt);
    }
  }

  @Override
  public Single<RecentSearchEntity> getLast(long departureTime, long lowerSearchInterval,
      long higherSearchInterval) {
    // This returns the most recent airport-transfer search whose departureDate, an ISO 8601
    // text read as epoch milliseconds, lies strictly inside (departureTime - lower,
    // departureTime + higher). For example, departureTime 1000, lower 100 and higher 200 give
    // 900 < departure < 1200. The bounds are exclusive.
    final String _sql = "SELECT * FROM RecentSearchEntity WHERE RecentSearchEntity.isAirportTransfer = 1 AND strftime('%s', RecentSearchEntity.departureDate) * 1000 < ? + ? AND strftime('%s', RecentSearchEntity.departureDate) * 1000 > ? - ? ORDER BY RecentSearchEntity.searchDate DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders 1 and 2 form the upper bound departureTime + higher, and 3 and 4 form the lower
    // bound departureTime - lower. Swapping the two interval arguments would widen the wrong side
    // of the window.
    _statement.bindLong(_argIndex, departureTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, higherSearchInterval);
    _argIndex = 3;
    _statement.bindLong(_argIndex, departureTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, lowerSearchInterval);
    // createSingle runs the callable on each subscription, not at this call, so each subscriber
    // reads the table as it is at that moment. No transaction wraps this read.
    return RxRoom.createSingle(new Callable<RecentSearchEntity>() {
      @Override
      public RecentSearchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, so the SELECT * order does not matter, and a missing
          // column throws.
          final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          final int _cursorIndexOfDepartureStationDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureStationDisplayName");
          final int _cursorIndexOfDepartureStationPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureStationPositionId");
          final int _cursorIndexOfDepartureCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departureCountryCode");
          final int _cursorIndexOfDeparturePositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePositionType");
          final int _cursorIndexOfArrivalStationDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalStationDisplayName");
          final int _cursorIndexOfArrivalStationPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalStationPositionId");
          final int _cursorIndexOfArrivalCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalCountryCode");
          final int _cursorIndexOfArrivalPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPositionType");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfIsAirportTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "isAirportTransfer");
          final int _cursorIndexOfIsRoundTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoundTrip");
          final RecentSearchEntity _result;
          // Only the first row is mapped; the ORDER BY searchDate DESC LIMIT 1 makes it the newest
          // match.
          if(_cursor.moveToFirst()) {
            final String _tmpSearchId;
            if (_cursor.isNull(_cursorIndexOfSearchId)) {
              _tmpSearchId = null;
            } else {
              _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
            }
            final long _tmpSearchDate;
            _tmpSearchDate = _cursor.getLong(_cursorIndexOfSearchDate);
            final String _tmpDepartureStationDisplayName;
            if (_cursor.isNull(_cursorIndexOfDepartureStationDisplayName)) {
              _tmpDepartureStationDisplayName = null;
            } else {
              _tmpDepartureStationDisplayName = _cursor.getString(_cursorIndexOfDepartureStationDisplayName);
            }
            final long _tmpDepartureStationPositionId;
            _tmpDepartureStationPositionId = _cursor.getLong(_cursorIndexOfDepartureStationPositionId);
            final String _tmpDepartureCountryCode;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryCode)) {
              _tmpDepartureCountryCode = null;
            } else {
              _tmpDepartureCountryCode = _cursor.getString(_cursorIndexOfDepartureCountryCode);
            }
            final String _tmpDeparturePositionType;
            if (_cursor.isNull(_cursorIndexOfDeparturePositionType)) {
              _tmpDeparturePositionType = null;
            } else {
              _tmpDeparturePositionType = _cursor.getString(_cursorIndexOfDeparturePositionType);
            }
            final String _tmpArrivalStationDisplayName;
            if (_cursor.isNull(_cursorIndexOfArrivalStationDisplayName)) {
              _tmpArrivalStationDisplayName = null;
            } else {
              _tmpArrivalStationDisplayName = _cursor.getString(_cursorIndexOfArrivalStationDisplayName);
            }
            final long _tmpArrivalStationPositionId;
            _tmpArrivalStationPositionId = _cursor.getLong(_cursorIndexOfArrivalStationPositionId);
            final String _tmpArrivalCountryCode;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryCode)) {
              _tmpArrivalCountryCode = null;
            } else {
              _tmpArrivalCountryCode = _cursor.getString(_cursorIndexOfArrivalCountryCode);
            }
            final String _tmpArrivalPositionType;
            if (_cursor.isNull(_cursorIndexOfArrivalPositionType)) {
              _tmpArrivalPositionType = null;
            } else {
              _tmpArrivalPositionType = _cursor.getString(_cursorIndexOfArrivalPositionType);
            }
            final String _tmpDepartureDate;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDepartureDate = null;
            } else {
              _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            final String _tmpReturnDate;
            if (_cursor.isNull(_cursorIndexOfReturnDate)) {
              _tmpReturnDate = null;
            } else {
              _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            }
            final boolean _tmpIsAirportTransfer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAirportTransfer);
            // Any nonzero stored value reads as true, not only 1.
            _tmpIsAirportTransfer = _tmp != 0;
            final boolean _tmpIsRoundTrip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoundTrip);
            _tmpIsRoundTrip = _tmp_1 != 0;
            _result = new RecentSearchEntity(_tmpSearchId,_tmpSearchDate,_tmpDepartureStationDisplayName,_tmpDepartureStationPositionId,_tmpDepartureCountryCode,_tmpDeparturePositionType,_tmpArrivalStationDisplayName,_tmpArrivalStationPositionId,_tmpArrivalCountryCode,_tmpArrivalPositionType,_tmpDepartureDate,_tmpReturnDate,_tmpIsAirportTransfer,_tmpIsRoundTrip);
          } else {
            _result = null;
          }
          // An empty result throws EmptyResultSetException, which the Single delivers as an error,
          // because RxJava does not allow null items.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query stays bound, so a later subscription can run
          // it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, so the timing
        // of its release is not deterministic.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed: booleans are mapped to 1 or 0 inline, and all other columns are
   * strings or longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
