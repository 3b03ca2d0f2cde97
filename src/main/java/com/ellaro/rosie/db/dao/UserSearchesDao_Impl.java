/*
 * Keeps a user's recent trip searches in one SQLite table through Room: insertAll writes a batch
 * in one transaction, deleteAll empties the table, and getUserSearches returns an RxJava
 * Observable of the three rows with the highest searchId. The Observable emits when subscribed.
 * Each later write to the table through insertAll or deleteAll makes it re-run the query and emit
 * the new list. Both write methods block the calling thread, and Room rejects them inside a
 * suspending transaction.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.UserSearchesEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSearchesDao_Impl implements UserSearchesDao {
  private final RoomDatabase __db;

  // Binds all ten columns in query order, and is shared by every insertAll call.
  private final EntityInsertionAdapter<UserSearchesEntity> __insertionAdapterOfUserSearchesEntity;

  // Reused DELETE with no arguments, acquired and released around each deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserSearchesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSearchesEntity = new EntityInsertionAdapter<UserSearchesEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row whose key already exists, so the rest of the batch that
        // insertAll wraps in one transaction is still stored.
        return "INSERT OR IGNORE INTO `UserSearchesEntity` (`id`,`searchId`,`departurePosition`,`departureName`,`arrivalPosition`,`arrivalName`,`departureDate`,`returnDate`,`isRoundTrip`,`passengers`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSearchesEntity value) {
        // String columns bind NULL when the getter returns null; the two position columns are
        // numbers and always bind directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSearchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchId());
        }
        stmt.bindLong(3, value.getDeparturePosition());
        if (value.getDepartureName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDepartureName());
        }
        stmt.bindLong(5, value.getArrivalPosition());
        if (value.getArrivalName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArrivalName());
        }
        if (value.getDepartureDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartureDate());
        }
        if (value.getReturnDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReturnDate());
        }
        final int _tmp;
        // The round-trip flag is stored as 1 or 0, and the read side treats any nonzero value as
        // true.
        _tmp = value.isRoundTrip() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPassengers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassengers());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserSearchesEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<UserSearchesEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so an exception partway rolls back every row
      // this call had written; an empty list leaves the table unchanged.
      __insertionAdapterOfUserSearchesEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause every row is removed, and the Observable then emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<UserSearchesEntity>> getUserSearches() {
    // Only three rows come back, highest searchId first; older rows stay stored until deleteAll.
    final String _sql = "SELECT * FROM UserSearchesEntity ORDER BY searchId DESC LIMIT 3";
    // With no arguments to bind, the same query serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the table name array ties each re-run to writes
    // on UserSearchesEntity.
    return RxRoom.createObservable(__db, false, new String[]{"UserSearchesEntity"}, new Callable<List<UserSearchesEntity>>() {
      @Override
      public List<UserSearchesEntity> call() throws Exception {
        // The cursor is closed in finally on every run, but the query itself is released only in
        // finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
          final int _cursorIndexOfDeparturePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePosition");
          final int _cursorIndexOfDepartureName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureName");
          final int _cursorIndexOfArrivalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPosition");
          final int _cursorIndexOfArrivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalName");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfIsRoundTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoundTrip");
          final int _cursorIndexOfPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "passengers");
          // The list holds at most three entries, and an empty table gives an empty list.
          final List<UserSearchesEntity> _result = new ArrayList<UserSearchesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserSearchesEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSearchedId;
            if (_cursor.isNull(_cursorIndexOfSearchedId)) {
              _tmpSearchedId = null;
            } else {
              _tmpSearchedId = _cursor.getString(_cursorIndexOfSearchedId);
            }
            final long _tmpDeparturePosition;
            _tmpDeparturePosition = _cursor.getLong(_cursorIndexOfDeparturePosition);
            final String _tmpDepartureName;
            if (_cursor.isNull(_cursorIndexOfDepartureName)) {
              _tmpDepartureName = null;
            } else {
              _tmpDepartureName = _cursor.getString(_cursorIndexOfDepartureName);
            }
            final long _tmpArrivalPosition;
            _tmpArrivalPosition = _cursor.getLong(_cursorIndexOfArrivalPosition);
            final String _tmpArrivalName;
            if (_cursor.isNull(_cursorIndexOfArrivalName)) {
              _tmpArrivalName = null;
            } else {
              _tmpArrivalName = _cursor.getString(_cursorIndexOfArrivalName);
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
            final boolean _tmpIsRoundTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundTrip);
            _tmpIsRoundTrip = _tmp != 0;
            final String _tmpPassengers;
            if (_cursor.isNull(_cursorIndexOfPassengers)) {
              _tmpPassengers = null;
            } else {
              _tmpPassengers = _cursor.getString(_cursorIndexOfPassengers);
            }
            _item = new UserSearchesEntity(_tmpId,_tmpSearchedId,_tmpDeparturePosition,_tmpDepartureName,_tmpArrivalPosition,_tmpArrivalName,_tmpDepartureDate,_tmpReturnDate,_tmpIsRoundTrip,_tmpPassengers);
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

  // No type converters are needed, since every column is a string, a long or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
