/*
 * Saves and loads live journey data in a Room-managed SQLite database. Each segment is one
 * SegmentsResponseEntity row, with its departure, arrival and metadata flattened into prefixed
 * columns. Intermediate stops are MiddleStopEntity rows tied to a segment through the same id
 * value. Writes go through two INSERT OR REPLACE adapters and two shared UPDATE/DELETE statements,
 * each run in its own transaction on the single RoomDatabase held here. Every read selects
 * segments whose bookingID matches a LIKE pattern, then runs one batched second query for their
 * middle stops and pairs the two into LiveJourney objects. Reads differ only in delivery: a
 * blocking list, a Flow of the first row, an RxJava Single, or LiveData that re-queries when
 * either table changes.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.CoordinatesEmbedded;
import com.ellaro.rosie.db.entity.LiveJourney;
import com.ellaro.rosie.db.entity.MainStopEmbedded;
import com.ellaro.rosie.db.entity.MetaDataEmbedded;
import com.ellaro.rosie.db.entity.MiddleStopEntity;
import com.ellaro.rosie.db.entity.SegmentsResponseEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * The adapter fields are declared with the raw EntityInsertionAdapter type, so calling insert on
 * them is an unchecked call; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class LiveJourneysDao_Impl implements LiveJourneysDao {
  /**
   * Database that every statement, transaction and query in this class runs against. Each public
   * method first calls assertNotSuspendingTransaction on it, so none of them may be called from
   * inside a coroutine-based transaction block.
   */
  private final RoomDatabase __db;

  /**
   * Writes one SegmentsResponseEntity as a 29-column row. Only the two single-segment
   * insertOrUpdate overloads use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSegmentsResponseEntity;

  /**
   * Writes MiddleStopEntity rows of nine columns each. Only the two list-taking insertOrUpdate
   * overloads use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMiddleStopEntity;

  /**
   * One reusable UPDATE statement that both unSubscribeBooking and unSubscribeBookingSuspend
   * acquire and release, so their SQL cannot drift apart.
   */
  private final SharedSQLiteStatement __preparedStmtOfUnSubscribeBookingSuspend;

  /**
   * One reusable DELETE statement shared by deleteLiveJourney and deleteLiveJourneySuspend; its
   * SQL names only the SegmentsResponseEntity table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveJourneySuspend;

  /**
   * Creates the four statement holders from the given database. Nothing is run against the
   * database here; each holder only supplies its SQL text through createQuery when the library
   * asks for it.
   */
  public LiveJourneysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegmentsResponseEntity = new EntityInsertionAdapter<SegmentsResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // On INSERT OR REPLACE, a new row that collides with an existing row on a unique key
        // replaces it, so saving a segment again with the same key overwrites the earlier values
        // instead of throwing. The column list fixes the 1-based positions that bind must use: 1–5
        // plain fields, 6–13 departure, 14–21 arrival and 22–29 metadata. Adding or reordering a
        // column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `SegmentsResponseEntity` (`bookingId`,`id`,`label`,`travelMode`,`direction`,`departure_label`,`departure_time`,`departure_platform`,`departure_timeDelayed`,`departure_onTime`,`departure_gate`,`departure_lon`,`departure_lat`,`arrival_label`,`arrival_time`,`arrival_platform`,`arrival_timeDelayed`,`arrival_onTime`,`arrival_gate`,`arrival_lon`,`arrival_lat`,`metadata_checksStops`,`metadata_checksDisruptions`,`metadata_checksPlatforms`,`metadata_serviceCancelled`,`metadata_ticketsCancelled`,`metadata_notificationsEnabled`,`metadata_notificationsDeleted`,`metadata_notificationsConfigured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SegmentsResponseEntity value) {
        if (value.getBookingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getTravelMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTravelMode());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDirection());
        }
        // The departure stop is read and used without a null check, so every segment passed in
        // must carry a departure, and likewise an arrival further down.
        final MainStopEmbedded _tmpDeparture = value.getDeparture();
        if (_tmpDeparture.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpDeparture.getLabel());
        }
        if (_tmpDeparture.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpDeparture.getTime());
        }
        if (_tmpDeparture.getPlatform() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpDeparture.getPlatform());
        }
        if (_tmpDeparture.getTimeDelayed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpDeparture.getTimeDelayed());
        }
        final int _tmp;
        // onTime is a primitive boolean, so departure_onTime is never NULL: true is stored as 1
        // and false as 0.
        _tmp = _tmpDeparture.getOnTime() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (_tmpDeparture.getGate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpDeparture.getGate());
        }
        // When coordinates are missing, both departure_lon and departure_lat are written as NULL.
        // When they are present, each half is handled on its own; for example, lon 2.35 with lat
        // null binds 2.35 at position 12 and NULL at 13.
        final CoordinatesEmbedded _tmpCoordinates = _tmpDeparture.getCoordinates();
        if (_tmpCoordinates != null) {
          if (_tmpCoordinates.getLon() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, _tmpCoordinates.getLon());
          }
          if (_tmpCoordinates.getLat() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindDouble(13, _tmpCoordinates.getLat());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The arrival stop uses the same seven-field layout as departure, shifted by eight
        // positions: label at 14 through lat at 21.
        final MainStopEmbedded _tmpArrival = value.getArrival();
        if (_tmpArrival.getLabel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpArrival.getLabel());
        }
        if (_tmpArrival.getTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpArrival.getTime());
        }
        if (_tmpArrival.getPlatform() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpArrival.getPlatform());
        }
        if (_tmpArrival.getTimeDelayed() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpArrival.getTimeDelayed());
        }
        final int _tmp_1;
        // Same 1/0 encoding as departure_onTime, here for arrival_onTime at position 18.
        _tmp_1 = _tmpArrival.getOnTime() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        if (_tmpArrival.getGate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpArrival.getGate());
        }
        // The rules for missing coordinates match the departure side: no object gives NULL at both
        // 20 and 21, and a partial object gives NULL only for its missing half.
        final CoordinatesEmbedded _tmpCoordinates_1 = _tmpArrival.getCoordinates();
        if (_tmpCoordinates_1 != null) {
          if (_tmpCoordinates_1.getLon() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpCoordinates_1.getLon());
          }
          if (_tmpCoordinates_1.getLat() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpCoordinates_1.getLat());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // When metadata is missing, all eight metadata columns (22–29) are written as NULL. The
        // read code treats exactly that all-NULL pattern as "no metadata", so the two sides must
        // stay in step.
        final MetaDataEmbedded _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          // The three check flags are nullable Booleans. Each passes through an Integer that stays
          // null when the flag is unknown, so null binds NULL, true binds 1 and false binds 0, and
          // "unknown" stays distinct from false in the table.
          final Integer _tmp_2;
          if (_tmpMetadata.getChecksStops() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpMetadata.getChecksStops() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpMetadata.getChecksDisruptions() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpMetadata.getChecksDisruptions() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpMetadata.getChecksPlatforms() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpMetadata.getChecksPlatforms() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_4);
          }
          final int _tmp_5;
          // The last five flags are primitive booleans. Whenever metadata exists, columns 25–29
          // therefore always hold 0 or 1, which is why the read code can take them back with plain
          // getInt and no null test.
          _tmp_5 = _tmpMetadata.getServiceCancelled() ? 1 : 0;
          stmt.bindLong(25, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpMetadata.getTicketsCancelled() ? 1 : 0;
          stmt.bindLong(26, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpMetadata.getNotificationsEnabled() ? 1 : 0;
          stmt.bindLong(27, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpMetadata.getNotificationsDeleted() ? 1 : 0;
          stmt.bindLong(28, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpMetadata.getNotificationsConfigured() ? 1 : 0;
          stmt.bindLong(29, _tmp_9);
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // Writes one intermediate stop per row. bookingId and id come first, and the stop's optional
    // coordinates are flattened into lon and lat at the end.
    this.__insertionAdapterOfMiddleStopEntity = new EntityInsertionAdapter<MiddleStopEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same INSERT OR REPLACE conflict rule as segments, so re-saving a stop that
        // collides on a unique key overwrites it. The nine positions here must match the bind
        // calls that follow.
        return "INSERT OR REPLACE INTO `MiddleStopEntity` (`bookingId`,`id`,`label`,`arrivalTime`,`arrivalTimeDelayed`,`departureTime`,`departureTimeDelayed`,`lon`,`lat`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiddleStopEntity value) {
        if (value.getBookingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getArrivalTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArrivalTime());
        }
        if (value.getArrivalTimeDelayed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArrivalTimeDelayed());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartureTime());
        }
        if (value.getDepartureTimeDelayed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartureTimeDelayed());
        }
        // A stop without coordinates gets NULL in both lon and lat. The relation fetch later
        // rebuilds that as a null coordinates object.
        final CoordinatesEmbedded _tmpCoordinates = value.getCoordinates();
        if (_tmpCoordinates != null) {
          if (_tmpCoordinates.getLon() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindDouble(8, _tmpCoordinates.getLon());
          }
          if (_tmpCoordinates.getLat() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindDouble(9, _tmpCoordinates.getLat());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    // Statement used by both unsubscribe methods.
    this.__preparedStmtOfUnSubscribeBookingSuspend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the notifications of every matching segment row as deleted by setting
        // metadata_notificationsDeleted to 1, leaving the row and its other metadata columns as
        // they were. A row stored without metadata then has one non-NULL metadata column, so the
        // readers build a MetaDataEmbedded for it instead of returning null metadata. SQLite
        // column names ignore case, so bookingID here is the bookingId column.
        final String _query = "UPDATE SegmentsResponseEntity SET metadata_notificationsDeleted = 1 WHERE bookingID LIKE ?";
        return _query;
      }
    };
    // Statement used by both delete methods.
    this.__preparedStmtOfDeleteLiveJourneySuspend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes matching segment rows. Under LIKE, '%' matches any run of characters and '_'
        // matches exactly one, and SQLite's default LIKE ignores ASCII case. So "AB_1" also
        // removes rows for "ABX1" and "ab71", and only an id without wildcards limits the delete
        // to one booking.
        final String _query = "DELETE FROM SegmentsResponseEntity WHERE bookingID LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateSuspend(SegmentsResponseEntity item) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when insert returns normally. If insert throws, the
    // finally block ends the transaction without that mark, so the row is rolled back and the
    // exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSegmentsResponseEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateSuspend(List<MiddleStopEntity> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiddleStopEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(SegmentsResponseEntity response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSegmentsResponseEntity.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(List<MiddleStopEntity> middleStops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiddleStopEntity.insert(middleStops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unSubscribeBookingSuspend(String bookingID) {
    __db.assertNotSuspendingTransaction();
    // The statement comes from the shared holder and must go back through release. That is why
    // release sits in the outermost finally: it runs even when the transaction or the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnSubscribeBookingSuspend.acquire();
    int _argIndex = 1;
    if (bookingID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingID);
    }
    try {
      // The transaction is nested inside the try whose finally releases the statement. It
      // therefore ends, committing or rolling back, before the statement is handed back for reuse.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUnSubscribeBookingSuspend.release(_stmt);
    }
  }

  @Override
  public int deleteLiveJourneySuspend(String bookingID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveJourneySuspend.acquire();
    int _argIndex = 1;
    if (bookingID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The count is returned from inside both try blocks. The inner finally ends and commits
        // the transaction first, then the outer finally releases the statement, and only after
        // that does the caller receive the value.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLiveJourneySuspend.release(_stmt);
    }
  }

  @Override
  public void unSubscribeBooking(String bookingID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnSubscribeBookingSuspend.acquire();
    int _argIndex = 1;
    if (bookingID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingID);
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
      __preparedStmtOfUnSubscribeBookingSuspend.release(_stmt);
    }
  }

  @Override
  public int deleteLiveJourney(String bookingID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveJourneySuspend.acquire();
    int _argIndex = 1;
    if (bookingID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLiveJourneySuspend.release(_stmt);
    }
  }

  @Override
  public List<LiveJourney> getLiveJourneyV2Suspend(String bookingID) {
    // Uses SELECT *, but each column index below is looked up by name. The physical column order
    // therefore does not matter, though getColumnIndexOrThrow throws if any of the 29 named
    // columns is missing.
    final String _sql = "SELECT * FROM SegmentsResponseEntity WHERE bookingID LIKE ?";
    // Reserves one argument slot for the pattern. The finally block at the end releases this query
    // object after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTravelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "travelMode");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_label");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_platform");
      final int _cursorIndexOfTimeDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timeDelayed");
      final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_onTime");
      final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_gate");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_label");
      final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
      final int _cursorIndexOfPlatform_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_platform");
      final int _cursorIndexOfTimeDelayed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timeDelayed");
      final int _cursorIndexOfOnTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_onTime");
      final int _cursorIndexOfGate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_gate");
      final int _cursorIndexOfLon_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lon");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lat");
      final int _cursorIndexOfChecksStops = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksStops");
      final int _cursorIndexOfChecksDisruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksDisruptions");
      final int _cursorIndexOfChecksPlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksPlatforms");
      final int _cursorIndexOfServiceCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_serviceCancelled");
      final int _cursorIndexOfTicketsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_ticketsCancelled");
      final int _cursorIndexOfNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsEnabled");
      final int _cursorIndexOfNotificationsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsDeleted");
      final int _cursorIndexOfNotificationsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsConfigured");
      // Keys are the distinct non-null segment ids from the result. Each value is a list that the
      // relation fetch fills with MiddleStopEntity rows whose own id equals that key; a middle
      // stop's bookingId plays no part in the match.
      final ArrayMap<String, ArrayList<MiddleStopEntity>> _collectionMiddleStops = new ArrayMap<String, ArrayList<MiddleStopEntity>>();
      // First pass: only the id column is read, to collect keys. For example, rows with ids "s1",
      // "s2", "s1" and NULL yield two keys, s1 and s2, each with an empty list; the NULL row gets
      // no entry.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (!_collectionMiddleStops.containsKey(_tmpKey)) {
            _collectionMiddleStops.put(_tmpKey, new ArrayList<MiddleStopEntity>());
          }
        }
      }
      // Moves the cursor back before the first row. The first pass left it past the end, and
      // without this the second loop's first moveToNext would fail and the result would be empty.
      _cursor.moveToPosition(-1);
      // Fills the lists in the map in one batched query. This must happen before the second pass,
      // because each LiveJourney takes its list straight from the map.
      __fetchRelationshipMiddleStopEntityAscomEllaroRosieDbEntityMiddleStopEntity(_collectionMiddleStops);
      // The list is sized to the row count, since exactly one LiveJourney is added per cursor row.
      final List<LiveJourney> _result = new ArrayList<LiveJourney>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveJourney _item;
        final SegmentsResponseEntity _tmpSegment;
        final String _tmpBookingId;
        if (_cursor.isNull(_cursorIndexOfBookingId)) {
          _tmpBookingId = null;
        } else {
          _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpTravelMode;
        if (_cursor.isNull(_cursorIndexOfTravelMode)) {
          _tmpTravelMode = null;
        } else {
          _tmpTravelMode = _cursor.getString(_cursorIndexOfTravelMode);
        }
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        final MainStopEmbedded _tmpDeparture;
        final String _tmpLabel_1;
        if (_cursor.isNull(_cursorIndexOfLabel_1)) {
          _tmpLabel_1 = null;
        } else {
          _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpTimeDelayed;
        if (_cursor.isNull(_cursorIndexOfTimeDelayed)) {
          _tmpTimeDelayed = null;
        } else {
          _tmpTimeDelayed = _cursor.getString(_cursorIndexOfTimeDelayed);
        }
        final boolean _tmpOnTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnTime);
        // Any non-zero integer reads as true. The binder only ever writes 1 or 0 here.
        _tmpOnTime = _tmp != 0;
        final String _tmpGate;
        if (_cursor.isNull(_cursorIndexOfGate)) {
          _tmpGate = null;
        } else {
          _tmpGate = _cursor.getString(_cursorIndexOfGate);
        }
        final CoordinatesEmbedded _tmpCoordinates;
        // A coordinates object is rebuilt only when at least one of lon and lat is non-NULL.
        // Writing a CoordinatesEmbedded whose two fields are both null therefore reads back as
        // null coordinates, while lon 2.35 with lat NULL reads back as CoordinatesEmbedded(2.35,
        // null).
        if (_cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLat)) {
          _tmpCoordinates = null;
        } else {
          final Double _tmpLon;
          if (_cursor.isNull(_cursorIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          _tmpCoordinates = new CoordinatesEmbedded(_tmpLon,_tmpLat);
        }
        // The constructor takes coordinates before onTime and gate, an order that differs from the
        // column order, so arguments must be matched by role, not position.
        _tmpDeparture = new MainStopEmbedded(_tmpLabel_1,_tmpTime,_tmpPlatform,_tmpTimeDelayed,_tmpCoordinates,_tmpOnTime,_tmpGate);
        final MainStopEmbedded _tmpArrival;
        final String _tmpLabel_2;
        if (_cursor.isNull(_cursorIndexOfLabel_2)) {
          _tmpLabel_2 = null;
        } else {
          _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
        }
        final String _tmpTime_1;
        if (_cursor.isNull(_cursorIndexOfTime_1)) {
          _tmpTime_1 = null;
        } else {
          _tmpTime_1 = _cursor.getString(_cursorIndexOfTime_1);
        }
        final String _tmpPlatform_1;
        if (_cursor.isNull(_cursorIndexOfPlatform_1)) {
          _tmpPlatform_1 = null;
        } else {
          _tmpPlatform_1 = _cursor.getString(_cursorIndexOfPlatform_1);
        }
        final String _tmpTimeDelayed_1;
        if (_cursor.isNull(_cursorIndexOfTimeDelayed_1)) {
          _tmpTimeDelayed_1 = null;
        } else {
          _tmpTimeDelayed_1 = _cursor.getString(_cursorIndexOfTimeDelayed_1);
        }
        final boolean _tmpOnTime_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnTime_1);
        _tmpOnTime_1 = _tmp_1 != 0;
        final String _tmpGate_1;
        if (_cursor.isNull(_cursorIndexOfGate_1)) {
          _tmpGate_1 = null;
        } else {
          _tmpGate_1 = _cursor.getString(_cursorIndexOfGate_1);
        }
        final CoordinatesEmbedded _tmpCoordinates_1;
        if (_cursor.isNull(_cursorIndexOfLon_1) && _cursor.isNull(_cursorIndexOfLat_1)) {
          _tmpCoordinates_1 = null;
        } else {
          final Double _tmpLon_1;
          if (_cursor.isNull(_cursorIndexOfLon_1)) {
            _tmpLon_1 = null;
          } else {
            _tmpLon_1 = _cursor.getDouble(_cursorIndexOfLon_1);
          }
          final Double _tmpLat_1;
          if (_cursor.isNull(_cursorIndexOfLat_1)) {
            _tmpLat_1 = null;
          } else {
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
          }
          _tmpCoordinates_1 = new CoordinatesEmbedded(_tmpLon_1,_tmpLat_1);
        }
        // The arrival stop is assembled by the same rules as the departure stop, from the arrival_
        // columns.
        _tmpArrival = new MainStopEmbedded(_tmpLabel_2,_tmpTime_1,_tmpPlatform_1,_tmpTimeDelayed_1,_tmpCoordinates_1,_tmpOnTime_1,_tmpGate_1);
        final MetaDataEmbedded _tmpMetadata;
        // Metadata reads as null only when all eight metadata columns are NULL, which is the
        // pattern the binder writes for missing metadata. If any single column is set, a full
        // MetaDataEmbedded is built.
        if (_cursor.isNull(_cursorIndexOfChecksStops) && _cursor.isNull(_cursorIndexOfChecksDisruptions) && _cursor.isNull(_cursorIndexOfChecksPlatforms) && _cursor.isNull(_cursorIndexOfServiceCancelled) && _cursor.isNull(_cursorIndexOfTicketsCancelled) && _cursor.isNull(_cursorIndexOfNotificationsEnabled) && _cursor.isNull(_cursorIndexOfNotificationsDeleted) && _cursor.isNull(_cursorIndexOfNotificationsConfigured)) {
          _tmpMetadata = null;
        } else {
          // For the nullable check flags, NULL stays null, 0 becomes false and any other value
          // becomes true, mirroring how they were bound.
          final Boolean _tmpChecksStops;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfChecksStops)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfChecksStops);
          }
          if (_tmp_2 == null) {
            _tmpChecksStops = null;
          } else {
            _tmpChecksStops = _tmp_2 != 0;
          }
          final Boolean _tmpChecksDisruptions;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfChecksDisruptions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfChecksDisruptions);
          }
          if (_tmp_3 == null) {
            _tmpChecksDisruptions = null;
          } else {
            _tmpChecksDisruptions = _tmp_3 != 0;
          }
          final Boolean _tmpChecksPlatforms;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfChecksPlatforms)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfChecksPlatforms);
          }
          if (_tmp_4 == null) {
            _tmpChecksPlatforms = null;
          } else {
            _tmpChecksPlatforms = _tmp_4 != 0;
          }
          // These five flags are read with getInt and no null test, because the binder writes them
          // as 0 or 1 whenever metadata exists.
          final boolean _tmpServiceCancelled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfServiceCancelled);
          _tmpServiceCancelled = _tmp_5 != 0;
          final boolean _tmpTicketsCancelled;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfTicketsCancelled);
          _tmpTicketsCancelled = _tmp_6 != 0;
          final boolean _tmpNotificationsEnabled;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfNotificationsEnabled);
          _tmpNotificationsEnabled = _tmp_7 != 0;
          final boolean _tmpNotificationsDeleted;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationsDeleted);
          _tmpNotificationsDeleted = _tmp_8 != 0;
          final boolean _tmpNotificationsConfigured;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfNotificationsConfigured);
          _tmpNotificationsConfigured = _tmp_9 != 0;
          _tmpMetadata = new MetaDataEmbedded(_tmpChecksStops,_tmpChecksDisruptions,_tmpChecksPlatforms,_tmpServiceCancelled,_tmpTicketsCancelled,_tmpNotificationsEnabled,_tmpNotificationsDeleted,_tmpNotificationsConfigured);
        }
        // The constructor order (bookingId, id, label, travelMode, direction, departure, arrival,
        // metadata) must match SegmentsResponseEntity's own parameters.
        _tmpSegment = new SegmentsResponseEntity(_tmpBookingId,_tmpId,_tmpLabel,_tmpTravelMode,_tmpDirection,_tmpDeparture,_tmpArrival,_tmpMetadata);
        final ArrayList<MiddleStopEntity> _tmpMiddleStopsCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        }
        // Segments are paired with stops by segment id. Rows that share an id receive the same
        // list object from the map, so both LiveJourney objects see the same stops. A row with a
        // NULL id gets a fresh empty list that is not in the map.
        if (_tmpKey_1 != null) {
          _tmpMiddleStopsCollection = _collectionMiddleStops.get(_tmpKey_1);
        } else {
          _tmpMiddleStopsCollection = new ArrayList<MiddleStopEntity>();
        }
        _item = new LiveJourney(_tmpSegment,_tmpMiddleStopsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<LiveJourney> getLiveJourneySuspend(String bookingID) {
    // Same pattern matching as the other reads. When the pattern matches several bookings, only
    // the row that comes first in the result is emitted.
    final String _sql = "SELECT * FROM SegmentsResponseEntity WHERE bookingID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingID);
    }
    // Listing both tables means that inserting middle stops, not just segments, also triggers a
    // fresh emission. The false argument means each run does not open a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MiddleStopEntity","SegmentsResponseEntity"}, new Callable<LiveJourney>() {
      @Override
      public LiveJourney call() throws Exception {
        // call may run many times over the life of the Flow. Each run opens a new cursor on the
        // same bound query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTravelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "travelMode");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_label");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_platform");
          final int _cursorIndexOfTimeDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timeDelayed");
          final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_onTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_gate");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
          final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_label");
          final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfPlatform_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_platform");
          final int _cursorIndexOfTimeDelayed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timeDelayed");
          final int _cursorIndexOfOnTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_onTime");
          final int _cursorIndexOfGate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_gate");
          final int _cursorIndexOfLon_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lon");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lat");
          final int _cursorIndexOfChecksStops = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksStops");
          final int _cursorIndexOfChecksDisruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksDisruptions");
          final int _cursorIndexOfChecksPlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksPlatforms");
          final int _cursorIndexOfServiceCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_serviceCancelled");
          final int _cursorIndexOfTicketsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_ticketsCancelled");
          final int _cursorIndexOfNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsEnabled");
          final int _cursorIndexOfNotificationsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsDeleted");
          final int _cursorIndexOfNotificationsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsConfigured");
          // Keys are still gathered from every matching row, so middle stops are fetched for all
          // matching segments even though only the first row is used.
          final ArrayMap<String, ArrayList<MiddleStopEntity>> _collectionMiddleStops = new ArrayMap<String, ArrayList<MiddleStopEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionMiddleStops.containsKey(_tmpKey)) {
                _collectionMiddleStops.put(_tmpKey, new ArrayList<MiddleStopEntity>());
              }
            }
          }
          // Rewinds after the key pass so the relation fetch and the row read that follow see the
          // cursor from the start.
          _cursor.moveToPosition(-1);
          // Fills the stop lists before the first row is turned into a LiveJourney, which takes
          // its list from this map.
          __fetchRelationshipMiddleStopEntityAscomEllaroRosieDbEntityMiddleStopEntity(_collectionMiddleStops);
          final LiveJourney _result;
          // moveToFirst fails only on an empty result. That is the sole case that gives a null
          // emission; otherwise only row 0 is mapped.
          if(_cursor.moveToFirst()) {
            final SegmentsResponseEntity _tmpSegment;
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpTravelMode;
            if (_cursor.isNull(_cursorIndexOfTravelMode)) {
              _tmpTravelMode = null;
            } else {
              _tmpTravelMode = _cursor.getString(_cursorIndexOfTravelMode);
            }
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            final MainStopEmbedded _tmpDeparture;
            final String _tmpLabel_1;
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLabel_1 = null;
            } else {
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpTimeDelayed;
            if (_cursor.isNull(_cursorIndexOfTimeDelayed)) {
              _tmpTimeDelayed = null;
            } else {
              _tmpTimeDelayed = _cursor.getString(_cursorIndexOfTimeDelayed);
            }
            final boolean _tmpOnTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnTime);
            _tmpOnTime = _tmp != 0;
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final CoordinatesEmbedded _tmpCoordinates;
            if (_cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLat)) {
              _tmpCoordinates = null;
            } else {
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              }
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              _tmpCoordinates = new CoordinatesEmbedded(_tmpLon,_tmpLat);
            }
            _tmpDeparture = new MainStopEmbedded(_tmpLabel_1,_tmpTime,_tmpPlatform,_tmpTimeDelayed,_tmpCoordinates,_tmpOnTime,_tmpGate);
            final MainStopEmbedded _tmpArrival;
            final String _tmpLabel_2;
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpLabel_2 = null;
            } else {
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final String _tmpTime_1;
            if (_cursor.isNull(_cursorIndexOfTime_1)) {
              _tmpTime_1 = null;
            } else {
              _tmpTime_1 = _cursor.getString(_cursorIndexOfTime_1);
            }
            final String _tmpPlatform_1;
            if (_cursor.isNull(_cursorIndexOfPlatform_1)) {
              _tmpPlatform_1 = null;
            } else {
              _tmpPlatform_1 = _cursor.getString(_cursorIndexOfPlatform_1);
            }
            final String _tmpTimeDelayed_1;
            if (_cursor.isNull(_cursorIndexOfTimeDelayed_1)) {
              _tmpTimeDelayed_1 = null;
            } else {
              _tmpTimeDelayed_1 = _cursor.getString(_cursorIndexOfTimeDelayed_1);
            }
            final boolean _tmpOnTime_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnTime_1);
            _tmpOnTime_1 = _tmp_1 != 0;
            final String _tmpGate_1;
            if (_cursor.isNull(_cursorIndexOfGate_1)) {
              _tmpGate_1 = null;
            } else {
              _tmpGate_1 = _cursor.getString(_cursorIndexOfGate_1);
            }
            final CoordinatesEmbedded _tmpCoordinates_1;
            if (_cursor.isNull(_cursorIndexOfLon_1) && _cursor.isNull(_cursorIndexOfLat_1)) {
              _tmpCoordinates_1 = null;
            } else {
              final Double _tmpLon_1;
              if (_cursor.isNull(_cursorIndexOfLon_1)) {
                _tmpLon_1 = null;
              } else {
                _tmpLon_1 = _cursor.getDouble(_cursorIndexOfLon_1);
              }
              final Double _tmpLat_1;
              if (_cursor.isNull(_cursorIndexOfLat_1)) {
                _tmpLat_1 = null;
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
              }
              _tmpCoordinates_1 = new CoordinatesEmbedded(_tmpLon_1,_tmpLat_1);
            }
            _tmpArrival = new MainStopEmbedded(_tmpLabel_2,_tmpTime_1,_tmpPlatform_1,_tmpTimeDelayed_1,_tmpCoordinates_1,_tmpOnTime_1,_tmpGate_1);
            final MetaDataEmbedded _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfChecksStops) && _cursor.isNull(_cursorIndexOfChecksDisruptions) && _cursor.isNull(_cursorIndexOfChecksPlatforms) && _cursor.isNull(_cursorIndexOfServiceCancelled) && _cursor.isNull(_cursorIndexOfTicketsCancelled) && _cursor.isNull(_cursorIndexOfNotificationsEnabled) && _cursor.isNull(_cursorIndexOfNotificationsDeleted) && _cursor.isNull(_cursorIndexOfNotificationsConfigured)) {
              _tmpMetadata = null;
            } else {
              final Boolean _tmpChecksStops;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfChecksStops)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfChecksStops);
              }
              if (_tmp_2 == null) {
                _tmpChecksStops = null;
              } else {
                _tmpChecksStops = _tmp_2 != 0;
              }
              final Boolean _tmpChecksDisruptions;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChecksDisruptions)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfChecksDisruptions);
              }
              if (_tmp_3 == null) {
                _tmpChecksDisruptions = null;
              } else {
                _tmpChecksDisruptions = _tmp_3 != 0;
              }
              final Boolean _tmpChecksPlatforms;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfChecksPlatforms)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfChecksPlatforms);
              }
              if (_tmp_4 == null) {
                _tmpChecksPlatforms = null;
              } else {
                _tmpChecksPlatforms = _tmp_4 != 0;
              }
              final boolean _tmpServiceCancelled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfServiceCancelled);
              _tmpServiceCancelled = _tmp_5 != 0;
              final boolean _tmpTicketsCancelled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfTicketsCancelled);
              _tmpTicketsCancelled = _tmp_6 != 0;
              final boolean _tmpNotificationsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfNotificationsEnabled);
              _tmpNotificationsEnabled = _tmp_7 != 0;
              final boolean _tmpNotificationsDeleted;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationsDeleted);
              _tmpNotificationsDeleted = _tmp_8 != 0;
              final boolean _tmpNotificationsConfigured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfNotificationsConfigured);
              _tmpNotificationsConfigured = _tmp_9 != 0;
              _tmpMetadata = new MetaDataEmbedded(_tmpChecksStops,_tmpChecksDisruptions,_tmpChecksPlatforms,_tmpServiceCancelled,_tmpTicketsCancelled,_tmpNotificationsEnabled,_tmpNotificationsDeleted,_tmpNotificationsConfigured);
            }
            _tmpSegment = new SegmentsResponseEntity(_tmpBookingId,_tmpId,_tmpLabel,_tmpTravelMode,_tmpDirection,_tmpDeparture,_tmpArrival,_tmpMetadata);
            final ArrayList<MiddleStopEntity> _tmpMiddleStopsCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              // The emitted LiveJourney gets the list filled for its segment id, or an empty list
              // when the id is NULL.
              _tmpMiddleStopsCollection = _collectionMiddleStops.get(_tmpKey_1);
            } else {
              _tmpMiddleStopsCollection = new ArrayList<MiddleStopEntity>();
            }
            _result = new LiveJourney(_tmpSegment,_tmpMiddleStopsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object stays bound for later re-runs
          // caused by table changes.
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
  public Single<List<LiveJourney>> getLiveJourneyV2(String bookingID) {
    final String _sql = "SELECT * FROM SegmentsResponseEntity WHERE bookingID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingID);
    }
    // The Callable holds the whole query-and-map process, so no database work happens until
    // something subscribes.
    return RxRoom.createSingle(new Callable<List<LiveJourney>>() {
      @Override
      public List<LiveJourney> call() throws Exception {
        // The column lookup, the two-pass relation fill and the row mapping below follow the same
        // rules as the blocking list read above.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTravelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "travelMode");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_label");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_platform");
          final int _cursorIndexOfTimeDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timeDelayed");
          final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_onTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_gate");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
          final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_label");
          final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfPlatform_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_platform");
          final int _cursorIndexOfTimeDelayed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timeDelayed");
          final int _cursorIndexOfOnTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_onTime");
          final int _cursorIndexOfGate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_gate");
          final int _cursorIndexOfLon_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lon");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lat");
          final int _cursorIndexOfChecksStops = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksStops");
          final int _cursorIndexOfChecksDisruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksDisruptions");
          final int _cursorIndexOfChecksPlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksPlatforms");
          final int _cursorIndexOfServiceCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_serviceCancelled");
          final int _cursorIndexOfTicketsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_ticketsCancelled");
          final int _cursorIndexOfNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsEnabled");
          final int _cursorIndexOfNotificationsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsDeleted");
          final int _cursorIndexOfNotificationsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsConfigured");
          // First pass for this Single: gathers distinct non-null segment ids so the relation
          // fetch can load all their stops in one batched query.
          final ArrayMap<String, ArrayList<MiddleStopEntity>> _collectionMiddleStops = new ArrayMap<String, ArrayList<MiddleStopEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionMiddleStops.containsKey(_tmpKey)) {
                _collectionMiddleStops.put(_tmpKey, new ArrayList<MiddleStopEntity>());
              }
            }
          }
          // Rewinds so the second loop starts at row 0 after the key pass left the cursor past the
          // end.
          _cursor.moveToPosition(-1);
          __fetchRelationshipMiddleStopEntityAscomEllaroRosieDbEntityMiddleStopEntity(_collectionMiddleStops);
          // One LiveJourney per row, so the row count is the final size.
          final List<LiveJourney> _result = new ArrayList<LiveJourney>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveJourney _item;
            final SegmentsResponseEntity _tmpSegment;
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpTravelMode;
            if (_cursor.isNull(_cursorIndexOfTravelMode)) {
              _tmpTravelMode = null;
            } else {
              _tmpTravelMode = _cursor.getString(_cursorIndexOfTravelMode);
            }
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            final MainStopEmbedded _tmpDeparture;
            final String _tmpLabel_1;
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLabel_1 = null;
            } else {
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpTimeDelayed;
            if (_cursor.isNull(_cursorIndexOfTimeDelayed)) {
              _tmpTimeDelayed = null;
            } else {
              _tmpTimeDelayed = _cursor.getString(_cursorIndexOfTimeDelayed);
            }
            final boolean _tmpOnTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnTime);
            _tmpOnTime = _tmp != 0;
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final CoordinatesEmbedded _tmpCoordinates;
            // Both halves NULL gives null coordinates; otherwise each half is taken on its own, as
            // in the other reads.
            if (_cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLat)) {
              _tmpCoordinates = null;
            } else {
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              }
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              _tmpCoordinates = new CoordinatesEmbedded(_tmpLon,_tmpLat);
            }
            _tmpDeparture = new MainStopEmbedded(_tmpLabel_1,_tmpTime,_tmpPlatform,_tmpTimeDelayed,_tmpCoordinates,_tmpOnTime,_tmpGate);
            final MainStopEmbedded _tmpArrival;
            final String _tmpLabel_2;
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpLabel_2 = null;
            } else {
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final String _tmpTime_1;
            if (_cursor.isNull(_cursorIndexOfTime_1)) {
              _tmpTime_1 = null;
            } else {
              _tmpTime_1 = _cursor.getString(_cursorIndexOfTime_1);
            }
            final String _tmpPlatform_1;
            if (_cursor.isNull(_cursorIndexOfPlatform_1)) {
              _tmpPlatform_1 = null;
            } else {
              _tmpPlatform_1 = _cursor.getString(_cursorIndexOfPlatform_1);
            }
            final String _tmpTimeDelayed_1;
            if (_cursor.isNull(_cursorIndexOfTimeDelayed_1)) {
              _tmpTimeDelayed_1 = null;
            } else {
              _tmpTimeDelayed_1 = _cursor.getString(_cursorIndexOfTimeDelayed_1);
            }
            final boolean _tmpOnTime_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnTime_1);
            _tmpOnTime_1 = _tmp_1 != 0;
            final String _tmpGate_1;
            if (_cursor.isNull(_cursorIndexOfGate_1)) {
              _tmpGate_1 = null;
            } else {
              _tmpGate_1 = _cursor.getString(_cursorIndexOfGate_1);
            }
            final CoordinatesEmbedded _tmpCoordinates_1;
            if (_cursor.isNull(_cursorIndexOfLon_1) && _cursor.isNull(_cursorIndexOfLat_1)) {
              _tmpCoordinates_1 = null;
            } else {
              final Double _tmpLon_1;
              if (_cursor.isNull(_cursorIndexOfLon_1)) {
                _tmpLon_1 = null;
              } else {
                _tmpLon_1 = _cursor.getDouble(_cursorIndexOfLon_1);
              }
              final Double _tmpLat_1;
              if (_cursor.isNull(_cursorIndexOfLat_1)) {
                _tmpLat_1 = null;
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
              }
              _tmpCoordinates_1 = new CoordinatesEmbedded(_tmpLon_1,_tmpLat_1);
            }
            _tmpArrival = new MainStopEmbedded(_tmpLabel_2,_tmpTime_1,_tmpPlatform_1,_tmpTimeDelayed_1,_tmpCoordinates_1,_tmpOnTime_1,_tmpGate_1);
            final MetaDataEmbedded _tmpMetadata;
            // The all-eight-NULL test is the only way metadata comes back as null; a single set
            // column, such as after an unsubscribe, produces a full object.
            if (_cursor.isNull(_cursorIndexOfChecksStops) && _cursor.isNull(_cursorIndexOfChecksDisruptions) && _cursor.isNull(_cursorIndexOfChecksPlatforms) && _cursor.isNull(_cursorIndexOfServiceCancelled) && _cursor.isNull(_cursorIndexOfTicketsCancelled) && _cursor.isNull(_cursorIndexOfNotificationsEnabled) && _cursor.isNull(_cursorIndexOfNotificationsDeleted) && _cursor.isNull(_cursorIndexOfNotificationsConfigured)) {
              _tmpMetadata = null;
            } else {
              final Boolean _tmpChecksStops;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfChecksStops)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfChecksStops);
              }
              if (_tmp_2 == null) {
                _tmpChecksStops = null;
              } else {
                _tmpChecksStops = _tmp_2 != 0;
              }
              final Boolean _tmpChecksDisruptions;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChecksDisruptions)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfChecksDisruptions);
              }
              if (_tmp_3 == null) {
                _tmpChecksDisruptions = null;
              } else {
                _tmpChecksDisruptions = _tmp_3 != 0;
              }
              final Boolean _tmpChecksPlatforms;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfChecksPlatforms)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfChecksPlatforms);
              }
              if (_tmp_4 == null) {
                _tmpChecksPlatforms = null;
              } else {
                _tmpChecksPlatforms = _tmp_4 != 0;
              }
              final boolean _tmpServiceCancelled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfServiceCancelled);
              _tmpServiceCancelled = _tmp_5 != 0;
              final boolean _tmpTicketsCancelled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfTicketsCancelled);
              _tmpTicketsCancelled = _tmp_6 != 0;
              final boolean _tmpNotificationsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfNotificationsEnabled);
              _tmpNotificationsEnabled = _tmp_7 != 0;
              final boolean _tmpNotificationsDeleted;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationsDeleted);
              _tmpNotificationsDeleted = _tmp_8 != 0;
              final boolean _tmpNotificationsConfigured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfNotificationsConfigured);
              _tmpNotificationsConfigured = _tmp_9 != 0;
              _tmpMetadata = new MetaDataEmbedded(_tmpChecksStops,_tmpChecksDisruptions,_tmpChecksPlatforms,_tmpServiceCancelled,_tmpTicketsCancelled,_tmpNotificationsEnabled,_tmpNotificationsDeleted,_tmpNotificationsConfigured);
            }
            _tmpSegment = new SegmentsResponseEntity(_tmpBookingId,_tmpId,_tmpLabel,_tmpTravelMode,_tmpDirection,_tmpDeparture,_tmpArrival,_tmpMetadata);
            final ArrayList<MiddleStopEntity> _tmpMiddleStopsCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            // Rows with the same segment id share one stop list from the map. A NULL id gets its
            // own empty list.
            if (_tmpKey_1 != null) {
              _tmpMiddleStopsCollection = _collectionMiddleStops.get(_tmpKey_1);
            } else {
              _tmpMiddleStopsCollection = new ArrayList<MiddleStopEntity>();
            }
            _item = new LiveJourney(_tmpSegment,_tmpMiddleStopsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each subscription closes its own cursor. The query object is released in finalize so
          // repeated subscriptions can reuse it.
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
  public LiveData<List<LiveJourney>> getLiveJourney(String bookingID) {
    final String _sql = "SELECT * FROM SegmentsResponseEntity WHERE bookingID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingID);
    }
    // The invalidation tracker watches both named tables and re-runs the Callable after writes to
    // either one. The false argument means each run does not wrap the query in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MiddleStopEntity","SegmentsResponseEntity"}, false, new Callable<List<LiveJourney>>() {
      @Override
      public List<LiveJourney> call() throws Exception {
        // The mapping below matches the blocking read: column lookup by name, a key pass, a
        // rewind, one batched stop fetch, then one LiveJourney per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTravelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "travelMode");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_label");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_platform");
          final int _cursorIndexOfTimeDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timeDelayed");
          final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_onTime");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_gate");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
          final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_label");
          final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfPlatform_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_platform");
          final int _cursorIndexOfTimeDelayed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timeDelayed");
          final int _cursorIndexOfOnTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_onTime");
          final int _cursorIndexOfGate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_gate");
          final int _cursorIndexOfLon_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lon");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_lat");
          final int _cursorIndexOfChecksStops = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksStops");
          final int _cursorIndexOfChecksDisruptions = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksDisruptions");
          final int _cursorIndexOfChecksPlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_checksPlatforms");
          final int _cursorIndexOfServiceCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_serviceCancelled");
          final int _cursorIndexOfTicketsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_ticketsCancelled");
          final int _cursorIndexOfNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsEnabled");
          final int _cursorIndexOfNotificationsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsDeleted");
          final int _cursorIndexOfNotificationsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_notificationsConfigured");
          // Rebuilt on every run, so lists never carry stops over from an earlier result.
          final ArrayMap<String, ArrayList<MiddleStopEntity>> _collectionMiddleStops = new ArrayMap<String, ArrayList<MiddleStopEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionMiddleStops.containsKey(_tmpKey)) {
                _collectionMiddleStops.put(_tmpKey, new ArrayList<MiddleStopEntity>());
              }
            }
          }
          // Without this rewind the second loop would add nothing, because the key pass ends with
          // the cursor past the last row.
          _cursor.moveToPosition(-1);
          // Loads all stops for the collected ids in one query per batch instead of one query per
          // segment.
          __fetchRelationshipMiddleStopEntityAscomEllaroRosieDbEntityMiddleStopEntity(_collectionMiddleStops);
          final List<LiveJourney> _result = new ArrayList<LiveJourney>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveJourney _item;
            final SegmentsResponseEntity _tmpSegment;
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpTravelMode;
            if (_cursor.isNull(_cursorIndexOfTravelMode)) {
              _tmpTravelMode = null;
            } else {
              _tmpTravelMode = _cursor.getString(_cursorIndexOfTravelMode);
            }
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            final MainStopEmbedded _tmpDeparture;
            final String _tmpLabel_1;
            if (_cursor.isNull(_cursorIndexOfLabel_1)) {
              _tmpLabel_1 = null;
            } else {
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpTimeDelayed;
            if (_cursor.isNull(_cursorIndexOfTimeDelayed)) {
              _tmpTimeDelayed = null;
            } else {
              _tmpTimeDelayed = _cursor.getString(_cursorIndexOfTimeDelayed);
            }
            final boolean _tmpOnTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnTime);
            _tmpOnTime = _tmp != 0;
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            final CoordinatesEmbedded _tmpCoordinates;
            // Coordinates rule: both halves NULL means no coordinates object, and a single present
            // half keeps its value with the other half null.
            if (_cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLat)) {
              _tmpCoordinates = null;
            } else {
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              }
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              _tmpCoordinates = new CoordinatesEmbedded(_tmpLon,_tmpLat);
            }
            _tmpDeparture = new MainStopEmbedded(_tmpLabel_1,_tmpTime,_tmpPlatform,_tmpTimeDelayed,_tmpCoordinates,_tmpOnTime,_tmpGate);
            final MainStopEmbedded _tmpArrival;
            final String _tmpLabel_2;
            if (_cursor.isNull(_cursorIndexOfLabel_2)) {
              _tmpLabel_2 = null;
            } else {
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
            }
            final String _tmpTime_1;
            if (_cursor.isNull(_cursorIndexOfTime_1)) {
              _tmpTime_1 = null;
            } else {
              _tmpTime_1 = _cursor.getString(_cursorIndexOfTime_1);
            }
            final String _tmpPlatform_1;
            if (_cursor.isNull(_cursorIndexOfPlatform_1)) {
              _tmpPlatform_1 = null;
            } else {
              _tmpPlatform_1 = _cursor.getString(_cursorIndexOfPlatform_1);
            }
            final String _tmpTimeDelayed_1;
            if (_cursor.isNull(_cursorIndexOfTimeDelayed_1)) {
              _tmpTimeDelayed_1 = null;
            } else {
              _tmpTimeDelayed_1 = _cursor.getString(_cursorIndexOfTimeDelayed_1);
            }
            final boolean _tmpOnTime_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnTime_1);
            _tmpOnTime_1 = _tmp_1 != 0;
            final String _tmpGate_1;
            if (_cursor.isNull(_cursorIndexOfGate_1)) {
              _tmpGate_1 = null;
            } else {
              _tmpGate_1 = _cursor.getString(_cursorIndexOfGate_1);
            }
            final CoordinatesEmbedded _tmpCoordinates_1;
            if (_cursor.isNull(_cursorIndexOfLon_1) && _cursor.isNull(_cursorIndexOfLat_1)) {
              _tmpCoordinates_1 = null;
            } else {
              final Double _tmpLon_1;
              if (_cursor.isNull(_cursorIndexOfLon_1)) {
                _tmpLon_1 = null;
              } else {
                _tmpLon_1 = _cursor.getDouble(_cursorIndexOfLon_1);
              }
              final Double _tmpLat_1;
              if (_cursor.isNull(_cursorIndexOfLat_1)) {
                _tmpLat_1 = null;
              } else {
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
              }
              _tmpCoordinates_1 = new CoordinatesEmbedded(_tmpLon_1,_tmpLat_1);
            }
            _tmpArrival = new MainStopEmbedded(_tmpLabel_2,_tmpTime_1,_tmpPlatform_1,_tmpTimeDelayed_1,_tmpCoordinates_1,_tmpOnTime_1,_tmpGate_1);
            final MetaDataEmbedded _tmpMetadata;
            // Metadata is null only if all eight metadata columns are NULL.
            if (_cursor.isNull(_cursorIndexOfChecksStops) && _cursor.isNull(_cursorIndexOfChecksDisruptions) && _cursor.isNull(_cursorIndexOfChecksPlatforms) && _cursor.isNull(_cursorIndexOfServiceCancelled) && _cursor.isNull(_cursorIndexOfTicketsCancelled) && _cursor.isNull(_cursorIndexOfNotificationsEnabled) && _cursor.isNull(_cursorIndexOfNotificationsDeleted) && _cursor.isNull(_cursorIndexOfNotificationsConfigured)) {
              _tmpMetadata = null;
            } else {
              final Boolean _tmpChecksStops;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfChecksStops)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfChecksStops);
              }
              if (_tmp_2 == null) {
                _tmpChecksStops = null;
              } else {
                _tmpChecksStops = _tmp_2 != 0;
              }
              final Boolean _tmpChecksDisruptions;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfChecksDisruptions)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfChecksDisruptions);
              }
              if (_tmp_3 == null) {
                _tmpChecksDisruptions = null;
              } else {
                _tmpChecksDisruptions = _tmp_3 != 0;
              }
              final Boolean _tmpChecksPlatforms;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfChecksPlatforms)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfChecksPlatforms);
              }
              if (_tmp_4 == null) {
                _tmpChecksPlatforms = null;
              } else {
                _tmpChecksPlatforms = _tmp_4 != 0;
              }
              final boolean _tmpServiceCancelled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfServiceCancelled);
              _tmpServiceCancelled = _tmp_5 != 0;
              final boolean _tmpTicketsCancelled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfTicketsCancelled);
              _tmpTicketsCancelled = _tmp_6 != 0;
              final boolean _tmpNotificationsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfNotificationsEnabled);
              _tmpNotificationsEnabled = _tmp_7 != 0;
              final boolean _tmpNotificationsDeleted;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationsDeleted);
              _tmpNotificationsDeleted = _tmp_8 != 0;
              final boolean _tmpNotificationsConfigured;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfNotificationsConfigured);
              _tmpNotificationsConfigured = _tmp_9 != 0;
              _tmpMetadata = new MetaDataEmbedded(_tmpChecksStops,_tmpChecksDisruptions,_tmpChecksPlatforms,_tmpServiceCancelled,_tmpTicketsCancelled,_tmpNotificationsEnabled,_tmpNotificationsDeleted,_tmpNotificationsConfigured);
            }
            _tmpSegment = new SegmentsResponseEntity(_tmpBookingId,_tmpId,_tmpLabel,_tmpTravelMode,_tmpDirection,_tmpDeparture,_tmpArrival,_tmpMetadata);
            final ArrayList<MiddleStopEntity> _tmpMiddleStopsCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            // The stop list is looked up by segment id, so every row with that id shares one list.
            if (_tmpKey_1 != null) {
              _tmpMiddleStopsCollection = _collectionMiddleStops.get(_tmpKey_1);
            } else {
              _tmpMiddleStopsCollection = new ArrayList<MiddleStopEntity>();
            }
            _item = new LiveJourney(_tmpSegment,_tmpMiddleStopsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its cursor. The query object lives on for later re-runs until finalize
          // releases it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column is a string, a double or an integer flag that the
   * bind and read code converts directly, so no type converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the map with the MiddleStopEntity rows whose id equals that list's key,
   * adding to the lists in place rather than returning anything. Callers pass a map whose keys are
   * segment ids and whose values are empty lists.
   */
  private void __fetchRelationshipMiddleStopEntityAscomEllaroRosieDbEntityMiddleStopEntity(
      final ArrayMap<String, ArrayList<MiddleStopEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set, which happens when no segment matched or every matching id was NULL, means
    // there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 bound parameters in one IN list, more than
    // SQLite accepts by default. The keys are handed to RelationUtil, which splits them into
    // smaller maps and calls this method on each; for example, 1200 keys never go out as a single
    // 1200-parameter query.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipMiddleStopEntityAscomEllaroRosieDbEntityMiddleStopEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the nine stop columns explicitly, so their positions are fixed and can be used as
    // constant indexes below.
    _stringBuilder.append("SELECT `bookingId`,`id`,`label`,`arrivalTime`,`arrivalTimeDelayed`,`departureTime`,`departureTimeDelayed`,`lon`,`lat` FROM `MiddleStopEntity` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key, so three keys build "... WHERE `id` IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no other parameters, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order. Order does not matter for IN, and every placeholder
    // is filled because _argIndex advances once per key. The null branch is never hit by the
    // callers here, because they add only non-null keys.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No cancellation signal is passed, so this query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result somehow has no id column, the method returns with the lists left empty. The
      // finally block still closes the cursor on that path.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constant indexes depend on the column order in the SELECT above. Reordering that
      // list without renumbering these would put values into the wrong fields.
      final int _cursorIndexOfBookingId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfLabel = 2;
      final int _cursorIndexOfArrivalTime = 3;
      final int _cursorIndexOfArrivalTimeDelayed = 4;
      final int _cursorIndexOfDepartureTime = 5;
      final int _cursorIndexOfDepartureTimeDelayed = 6;
      final int _cursorIndexOfLon = 7;
      final int _cursorIndexOfLat = 8;
      // Each row is routed to the list for its id. A row whose id has no list in the map, or whose
      // id is NULL, is skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Several segments with the same id share one list, so a stop is added once, to that
          // shared list, and not once per segment.
          final ArrayList<MiddleStopEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MiddleStopEntity _item_1;
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpArrivalTimeDelayed;
            if (_cursor.isNull(_cursorIndexOfArrivalTimeDelayed)) {
              _tmpArrivalTimeDelayed = null;
            } else {
              _tmpArrivalTimeDelayed = _cursor.getString(_cursorIndexOfArrivalTimeDelayed);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final String _tmpDepartureTimeDelayed;
            if (_cursor.isNull(_cursorIndexOfDepartureTimeDelayed)) {
              _tmpDepartureTimeDelayed = null;
            } else {
              _tmpDepartureTimeDelayed = _cursor.getString(_cursorIndexOfDepartureTimeDelayed);
            }
            final CoordinatesEmbedded _tmpCoordinates;
            if (_cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLat)) {
              _tmpCoordinates = null;
            } else {
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              }
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              _tmpCoordinates = new CoordinatesEmbedded(_tmpLon,_tmpLat);
            }
            // The constructor takes the four time strings before coordinates, matching the SELECT
            // order except that lon and lat arrive as one coordinates object.
            _item_1 = new MiddleStopEntity(_tmpBookingId,_tmpId,_tmpLabel,_tmpArrivalTime,_tmpArrivalTimeDelayed,_tmpDepartureTime,_tmpDepartureTimeDelayed,_tmpCoordinates);
            // Stops are appended in the order the cursor returns them. The query has no ORDER BY,
            // so the order within a list is whatever SQLite produces.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed whether the loop finishes, returns early or throws.
      _cursor.close();
    }
  }
}
