/*
 * Implements the live journey store over a RoomDatabase. Each record is a booking id plus a
 * SegmentsResponse stored as text through LiveJourneyConverters. Inserts and deletes run
 * synchronously, each inside its own transaction, on prepared statements built once in the
 * constructor. The read binds its argument straight away but queries only when the returned Single
 * is subscribed.
 */
package com.ellaro.rosie.model.live_journeys;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.model.live_journeys.entities.LiveJourneyConverters;
import com.ellaro.rosie.model.live_journeys.entities.v2.LiveJourneyDao;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LiveJourneysDao_Impl implements LiveJourneysDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLiveJourneyDao;

  /**
   * Shared delete statement; every acquire must be paired with a release so that later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveJourney;

  public LiveJourneysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveJourneyDao = new EntityInsertionAdapter<LiveJourneyDao>(__db) {
      @Override
      public String createQuery() {
        // The two placeholders take bookingId and then the serialised SegmentsResponse, matching
        // the bind order below.
        return "INSERT OR REPLACE INTO `LiveJourneyDao`(`bookingId`,`segmentsResponse`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveJourneyDao value) {
        if (value.getBookingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingId());
        }
        // The whole SegmentsResponse becomes one text column; a null converter result is stored as
        // NULL.
        final String _tmp = LiveJourneyConverters.toString(value.getSegmentsResponse());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteLiveJourney = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LiveJourneyDao WHERE bookingID LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(LiveJourneyDao liveJourneyDao) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveJourneyDao.insert(liveJourneyDao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLiveJourney(String uniqueId) {
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveJourney.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uniqueId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uniqueId);
      }
      // Gives the number of rows removed. It is 0 when no booking id matched the pattern, and it
      // can be more than 1 because LIKE can match several rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLiveJourney.release(_stmt);
    }
  }

  @Override
  public Single<LiveJourneyDao> getLiveJourneyV2(String uniqueId) {
    final String _sql = "SELECT * FROM LiveJourneyDao WHERE bookingID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    return Single.fromCallable(new Callable<LiveJourneyDao>() {
      @Override
      public LiveJourneyDao call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
          final int _cursorIndexOfSegmentsResponse = _cursor.getColumnIndexOrThrow("segmentsResponse");
          final LiveJourneyDao _result;
          // Only the first matching row is read; any other rows matched by the LIKE pattern are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpBookingId;
            _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            final SegmentsResponse _tmpSegmentsResponse;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSegmentsResponse);
            // The stored text is turned back into a SegmentsResponse by the same converter class
            // that wrote it.
            _tmpSegmentsResponse = LiveJourneyConverters.segmentsResponse(_tmp);
            _result = new LiveJourneyDao(_tmpBookingId,_tmpSegmentsResponse);
          } else {
            _result = null;
          }
          // An empty result makes the Single fail with EmptyResultSetException instead of emitting
          // null, so subscribers must handle that error when a booking is missing.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
