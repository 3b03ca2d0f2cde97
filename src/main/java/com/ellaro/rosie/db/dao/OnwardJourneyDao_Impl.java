/*
 * Stores onward journeys and their prices in a Room-backed SQLite database and reads one journey
 * back by its booking key and position id. The constructor builds three statement adapters on the
 * shared database: two INSERT OR REPLACE inserters, and an updater whose WHERE clause matches on
 * the same two columns the lookup uses. Each public method first runs Room's
 * suspending-transaction assertion. It then wraps its single statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a thrown error leaves no partial write.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.OnwardJourneyEntity;
import com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OnwardJourneyDao_Impl implements OnwardJourneyDao {
  /**
   * Every adapter below is built on this database, so its statements run inside the transactions
   * the public methods open here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOnwardJourneyEntity;

  private final EntityInsertionAdapter __insertionAdapterOfOnwardJourneyPriceEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOnwardJourneyEntity;

  public OnwardJourneyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnwardJourneyEntity = new EntityInsertionAdapter<OnwardJourneyEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting a row whose key already exists replaces the stored row, as the
        // interface's REPLACE strategy declares.
        return "INSERT OR REPLACE INTO `OnwardJourneyEntity` (`bookingCompositeKey`,`appDeepLink`,`durationInMinutes`,`positionImageUrl`,`positionName`,`positionId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnwardJourneyEntity value) {
        if (value.getBookingCompositeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingCompositeKey());
        }
        if (value.getAppDeepLink() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppDeepLink());
        }
        // durationInMinutes is a primitive int, so it is bound with bindLong and no null check.
        stmt.bindLong(3, value.getDurationInMinutes());
        if (value.getPositionImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPositionImageUrl());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPositionName());
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPositionId());
        }
      }
    };
    // This inserter writes the four price columns and is used only by insertOrUpdate.
    this.__insertionAdapterOfOnwardJourneyPriceEntity = new EntityInsertionAdapter<OnwardJourneyPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a price with an existing key replaces the stored row. This makes
        // insertOrUpdate an upsert, like the journey insert.
        return "INSERT OR REPLACE INTO `OnwardJourneyPriceEntity` (`bookingCompositeKey`,`positionId`,`currency`,`lowestUnitValue`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnwardJourneyPriceEntity value) {
        if (value.getBookingCompositeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingCompositeKey());
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrency());
        }
        // lowestUnitValue is a primitive, so it is bound without a null check, while the three
        // string fields may bind NULL.
        stmt.bindLong(4, value.getLowestUnitValue());
      }
    };
    // With OR ABORT, a constraint violation aborts the statement and throws, and update() then
    // rolls back. If no row has the entity's key pair, nothing changes and no error is raised.
    this.__updateAdapterOfOnwardJourneyEntity = new EntityDeletionOrUpdateAdapter<OnwardJourneyEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `OnwardJourneyEntity` SET `bookingCompositeKey` = ?,`appDeepLink` = ?,`durationInMinutes` = ?,`positionImageUrl` = ?,`positionName` = ?,`positionId` = ? WHERE `bookingCompositeKey` = ? AND `positionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnwardJourneyEntity value) {
        if (value.getBookingCompositeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingCompositeKey());
        }
        if (value.getAppDeepLink() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppDeepLink());
        }
        stmt.bindLong(3, value.getDurationInMinutes());
        if (value.getPositionImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPositionImageUrl());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPositionName());
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPositionId());
        }
        // Placeholders 7 and 8 repeat the entity's own key values for the WHERE clause. The
        // updated row is therefore the one with these keys, and the SET leaves both key columns as
        // they were. A null key part matches no row, because = NULL is never true in SQL.
        if (value.getBookingCompositeKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookingCompositeKey());
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPositionId());
        }
      }
    };
  }

  @Override
  public void insert(OnwardJourneyEntity onwardJourney) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate key replaces the stored row. If the write throws, setTransactionSuccessful
      // is skipped, so endTransaction rolls back.
      __insertionAdapterOfOnwardJourneyEntity.insert(onwardJourney);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the price upsert in its own transaction. On failure the transaction rolls back and the
   * exception reaches the caller.
   */
  @Override
  public void insertOrUpdate(OnwardJourneyPriceEntity onwardJourneyPrice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnwardJourneyPriceEntity.insert(onwardJourneyPrice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count from handle is discarded, so a caller cannot tell whether any row
   * matched the keys.
   */
  @Override
  public void update(OnwardJourneyEntity onwardJourney) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOnwardJourneyEntity.handle(onwardJourney);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OnwardJourneyEntity getOnwardJourney(String bookingCompositeKey, String positionId) {
    // This uses =, not LIKE, so both key parts must match exactly and case-sensitively. A null
    // argument matches nothing.
    final String _sql = "SELECT * FROM OnwardJourneyEntity WHERE bookingCompositeKey = ? AND positionId = ?";
    // acquire takes a pooled query object sized for two arguments. The release in the inner
    // finally returns it to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookingCompositeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingCompositeKey);
    }
    _argIndex = 2;
    if (positionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, positionId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, which is marked successful only after the row has been
    // mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name, so the SELECT * column order does not matter, and a
        // missing column throws.
        final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
        final int _cursorIndexOfAppDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appDeepLink");
        final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
        final int _cursorIndexOfPositionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "positionImageUrl");
        final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
        final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
        final OnwardJourneyEntity _result;
        // Only the first row is read. With no match the method returns null rather than throwing.
        if(_cursor.moveToFirst()) {
          final String _tmpBookingCompositeKey;
          if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
            _tmpBookingCompositeKey = null;
          } else {
            _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
          }
          final String _tmpAppDeepLink;
          if (_cursor.isNull(_cursorIndexOfAppDeepLink)) {
            _tmpAppDeepLink = null;
          } else {
            _tmpAppDeepLink = _cursor.getString(_cursorIndexOfAppDeepLink);
          }
          final int _tmpDurationInMinutes;
          // Read with getInt and no null check, because the entity field is a primitive int.
          _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
          final String _tmpPositionImageUrl;
          if (_cursor.isNull(_cursorIndexOfPositionImageUrl)) {
            _tmpPositionImageUrl = null;
          } else {
            _tmpPositionImageUrl = _cursor.getString(_cursorIndexOfPositionImageUrl);
          }
          final String _tmpPositionName;
          if (_cursor.isNull(_cursorIndexOfPositionName)) {
            _tmpPositionName = null;
          } else {
            _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
          }
          final String _tmpPositionId;
          if (_cursor.isNull(_cursorIndexOfPositionId)) {
            _tmpPositionId = null;
          } else {
            _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
          }
          _result = new OnwardJourneyEntity(_tmpBookingCompositeKey,_tmpAppDeepLink,_tmpDurationInMinutes,_tmpPositionImageUrl,_tmpPositionName,_tmpPositionId);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction, on success and on error alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
