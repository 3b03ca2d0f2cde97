/*
 * Stores and reads MTicketEntity rows in a SQLite table through one shared RoomDatabase handle.
 * Writes go through a single insertion adapter built in the constructor, which binds the eight
 * entity fields into an INSERT OR REPLACE statement inside a transaction. Reads bind their
 * arguments into a RoomSQLiteQuery, run it, and turn each cursor row back into an MTicketEntity
 * with the same column-by-column mapping: strings stay nullable and the two flags are read as
 * integers, where nonzero means true. Lookups come in three forms: a LiveData that reruns whenever
 * the table changes, RxJava Singles that run on subscription, and plain blocking calls that must
 * not run inside a suspending transaction.
 */
package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.MTicketEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MTicketsDao_Impl implements MTicketsDao {
  /**
   * Every query, transaction and invalidation-tracker call goes through this database; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the field-to-parameter binding, so both write methods
   * store a ticket with exactly the same mapping.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMTicketEntity;

  public MTicketsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO instance. The adapter reuses the statement from createQuery and calls
    // bind once for each entity it inserts.
    this.__insertionAdapterOfMTicketEntity = new EntityInsertionAdapter<MTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique constraint, such as
        // the primary key, deletes the old row and writes the new one instead of failing. The
        // column order here fixes the parameter indexes 1 to 8 used in bind.
        return "INSERT OR REPLACE INTO `MTicketEntity` (`bookingCompositeKey`,`reservationID`,`ticketReference`,`activationDate`,`state`,`mTicketDetailsDto`,`ticketNotReleasedManually`,`activatedOffline`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MTicketEntity value) {
        // Each nullable string is bound as SQL NULL when the field is null rather than passed to
        // bindString, so a null field stays NULL in the table and reads back as null.
        if (value.getBookingCompositeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingCompositeKey());
        }
        if (value.getReservationID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReservationID());
        }
        if (value.getTicketReference() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTicketReference());
        }
        if (value.getActivationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivationDate());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getMTicketDetailsDto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMTicketDetailsDto());
        }
        // Both flags are stored as integers: true becomes 1 and false becomes 0. The readers below
        // turn them back with a nonzero test, and getOfflineActivatedTickets matches them with 'is
        // 1'.
        stmt.bindLong(7, value.getTicketNotReleasedManually() ? 1L : 0L);
        stmt.bindLong(8, value.getActivatedOffline() ? 1L : 0L);
      }
    };
  }

  @Override
  public void insertOrUpdate(final MTicketEntity ticket) {
    // Fails at once when called inside a suspending transaction, where Room does not allow
    // blocking database calls on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMTicketEntity.insert(ticket);
      // Marks the work for commit. endTransaction then commits; if this line was never reached, it
      // rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveMTicket(final MTicketEntity mTicketEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMTicketEntity.insert(mTicketEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData getMTickets(final String bookingKey) {
    // LIKE treats the bound key as a pattern. SQLite matches ASCII letters regardless of case and
    // reads % and _ as wildcards, so the key "AB_1" also matches "ABX1". A NULL key makes LIKE
    // yield NULL, so no row matches and the list is empty.
    final String _sql = "SELECT * FROM MTicketEntity WHERE bookingCompositeKey LIKE ?";
    // Taken from Room's statement pool with one argument slot. It is bound once here and reused
    // for every rerun, which is why it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingKey);
    }
    // The table-name array tells the invalidation tracker which writes trigger a rerun, and true
    // asks for the Callable to run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MTicketEntity"}, true, new Callable<List<MTicketEntity>>() {
      @Override
      public List<MTicketEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the bound statement without copying the cursor and without a cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per run, so the mapping does not depend
            // on the order that SELECT * returns. A renamed or missing column throws here, before
            // any row is read.
            final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
            final int _cursorIndexOfReservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationID");
            final int _cursorIndexOfTicketReference = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketReference");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfMTicketDetailsDto = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicketDetailsDto");
            final int _cursorIndexOfTicketNotReleasedManually = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNotReleasedManually");
            final int _cursorIndexOfActivatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedOffline");
            // Presized to the row count. A query with no matches gives an empty list, never null.
            final List<MTicketEntity> _result = new ArrayList<MTicketEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while(_cursor.moveToNext()) {
              final MTicketEntity _item;
              final String _tmpBookingCompositeKey;
              // Each string column is checked for NULL first, so a NULL cell becomes a null field.
              if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
                _tmpBookingCompositeKey = null;
              } else {
                _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
              }
              final String _tmpReservationID;
              if (_cursor.isNull(_cursorIndexOfReservationID)) {
                _tmpReservationID = null;
              } else {
                _tmpReservationID = _cursor.getString(_cursorIndexOfReservationID);
              }
              final String _tmpTicketReference;
              if (_cursor.isNull(_cursorIndexOfTicketReference)) {
                _tmpTicketReference = null;
              } else {
                _tmpTicketReference = _cursor.getString(_cursorIndexOfTicketReference);
              }
              final String _tmpActivationDate;
              if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                _tmpActivationDate = null;
              } else {
                _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpMTicketDetailsDto;
              if (_cursor.isNull(_cursorIndexOfMTicketDetailsDto)) {
                _tmpMTicketDetailsDto = null;
              } else {
                _tmpMTicketDetailsDto = _cursor.getString(_cursorIndexOfMTicketDetailsDto);
              }
              final boolean _tmpTicketNotReleasedManually;
              final int _tmp;
              // Flag columns are read as integers and any nonzero value becomes true. For example,
              // a stored 1 gives true and a stored 0 gives false.
              _tmp = _cursor.getInt(_cursorIndexOfTicketNotReleasedManually);
              _tmpTicketNotReleasedManually = _tmp != 0;
              final boolean _tmpActivatedOffline;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfActivatedOffline);
              _tmpActivatedOffline = _tmp_1 != 0;
              // All eight values are passed by position, so this order must match the
              // MTicketEntity constructor's parameter order.
              _item = new MTicketEntity(_tmpBookingCompositeKey,_tmpReservationID,_tmpTicketReference,_tmpActivationDate,_tmpState,_tmpMTicketDetailsDto,_tmpTicketNotReleasedManually,_tmpActivatedOffline);
              _result.add(_item);
            }
            // Reached only after every row has been mapped. An exception skips this line, so
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed on every path, including a mapping exception, before the
            // transaction ends.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared statement to Room's pool only when the Callable is garbage collected,
        // because every LiveData rerun reuses the already-bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public MTicketEntity getMTicket(final String bookingKey, final String ticketReference) {
    final String _sql = "SELECT * FROM MTicketEntity WHERE bookingCompositeKey LIKE ? AND ticketReference LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookingKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingKey);
    }
    // The second placeholder in the SQL belongs to ticketReference, so it is bound at index 2.
    _argIndex = 2;
    if (ticketReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketReference);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the list readers, this method opens no transaction; the query runs directly on the
    // database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
      final int _cursorIndexOfReservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationID");
      final int _cursorIndexOfTicketReference = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketReference");
      final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMTicketDetailsDto = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicketDetailsDto");
      final int _cursorIndexOfTicketNotReleasedManually = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNotReleasedManually");
      final int _cursorIndexOfActivatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedOffline");
      final MTicketEntity _result;
      // Only the first row is mapped and any further matches are ignored. The SQL has no ORDER BY,
      // so it does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        final String _tmpBookingCompositeKey;
        if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
          _tmpBookingCompositeKey = null;
        } else {
          _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
        }
        final String _tmpReservationID;
        if (_cursor.isNull(_cursorIndexOfReservationID)) {
          _tmpReservationID = null;
        } else {
          _tmpReservationID = _cursor.getString(_cursorIndexOfReservationID);
        }
        final String _tmpTicketReference;
        if (_cursor.isNull(_cursorIndexOfTicketReference)) {
          _tmpTicketReference = null;
        } else {
          _tmpTicketReference = _cursor.getString(_cursorIndexOfTicketReference);
        }
        final String _tmpActivationDate;
        if (_cursor.isNull(_cursorIndexOfActivationDate)) {
          _tmpActivationDate = null;
        } else {
          _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpMTicketDetailsDto;
        if (_cursor.isNull(_cursorIndexOfMTicketDetailsDto)) {
          _tmpMTicketDetailsDto = null;
        } else {
          _tmpMTicketDetailsDto = _cursor.getString(_cursorIndexOfMTicketDetailsDto);
        }
        final boolean _tmpTicketNotReleasedManually;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTicketNotReleasedManually);
        _tmpTicketNotReleasedManually = _tmp != 0;
        final boolean _tmpActivatedOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActivatedOffline);
        _tmpActivatedOffline = _tmp_1 != 0;
        _result = new MTicketEntity(_tmpBookingCompositeKey,_tmpReservationID,_tmpTicketReference,_tmpActivationDate,_tmpState,_tmpMTicketDetailsDto,_tmpTicketNotReleasedManually,_tmpActivatedOffline);
      } else {
        // No matching row yields null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are both released here, because this statement serves exactly
      // one query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<MTicketEntity>> getOfflineActivatedTickets() {
    // IS compares like = but gives a true or false result even when a side is NULL. Rows written
    // by bind hold 1 and pass the second test; the first test matches a stored text value 'TRUE'.
    final String _sql = "SELECT * FROM MTicketEntity WHERE activatedOffline is 'TRUE' OR activatedOffline is 1";
    // Takes no arguments, so zero slots. Every subscription reuses this statement, and it is
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the Callable when subscribed and emits either the list or the exception it
    // throws.
    return RxRoom.createSingle(new Callable<List<MTicketEntity>>() {
      @Override
      public List<MTicketEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
            final int _cursorIndexOfReservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationID");
            final int _cursorIndexOfTicketReference = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketReference");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfMTicketDetailsDto = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicketDetailsDto");
            final int _cursorIndexOfTicketNotReleasedManually = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNotReleasedManually");
            final int _cursorIndexOfActivatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedOffline");
            final List<MTicketEntity> _result = new ArrayList<MTicketEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MTicketEntity _item;
              final String _tmpBookingCompositeKey;
              if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
                _tmpBookingCompositeKey = null;
              } else {
                _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
              }
              final String _tmpReservationID;
              if (_cursor.isNull(_cursorIndexOfReservationID)) {
                _tmpReservationID = null;
              } else {
                _tmpReservationID = _cursor.getString(_cursorIndexOfReservationID);
              }
              final String _tmpTicketReference;
              if (_cursor.isNull(_cursorIndexOfTicketReference)) {
                _tmpTicketReference = null;
              } else {
                _tmpTicketReference = _cursor.getString(_cursorIndexOfTicketReference);
              }
              final String _tmpActivationDate;
              if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                _tmpActivationDate = null;
              } else {
                _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpMTicketDetailsDto;
              if (_cursor.isNull(_cursorIndexOfMTicketDetailsDto)) {
                _tmpMTicketDetailsDto = null;
              } else {
                _tmpMTicketDetailsDto = _cursor.getString(_cursorIndexOfMTicketDetailsDto);
              }
              final boolean _tmpTicketNotReleasedManually;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTicketNotReleasedManually);
              _tmpTicketNotReleasedManually = _tmp != 0;
              final boolean _tmpActivatedOffline;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfActivatedOffline);
              _tmpActivatedOffline = _tmp_1 != 0;
              _item = new MTicketEntity(_tmpBookingCompositeKey,_tmpReservationID,_tmpTicketReference,_tmpActivationDate,_tmpState,_tmpMTicketDetailsDto,_tmpTicketNotReleasedManually,_tmpActivatedOffline);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MTicketEntity>> hasPostDownloadedMTickets(final String bookingKey) {
    // State must equal one of the three strings exactly, including case, because IS compares with
    // SQLite's default binary collation. A NULL state never matches.
    final String _sql = "SELECT * FROM MTicketEntity WHERE bookingCompositeKey LIKE ? AND (state is 'Activated' or state is 'Used' or state is 'Expired')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingKey);
    }
    return RxRoom.createSingle(new Callable<List<MTicketEntity>>() {
      @Override
      public List<MTicketEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
            final int _cursorIndexOfReservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationID");
            final int _cursorIndexOfTicketReference = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketReference");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfMTicketDetailsDto = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicketDetailsDto");
            final int _cursorIndexOfTicketNotReleasedManually = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNotReleasedManually");
            final int _cursorIndexOfActivatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedOffline");
            final List<MTicketEntity> _result = new ArrayList<MTicketEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MTicketEntity _item;
              final String _tmpBookingCompositeKey;
              if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
                _tmpBookingCompositeKey = null;
              } else {
                _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
              }
              final String _tmpReservationID;
              if (_cursor.isNull(_cursorIndexOfReservationID)) {
                _tmpReservationID = null;
              } else {
                _tmpReservationID = _cursor.getString(_cursorIndexOfReservationID);
              }
              final String _tmpTicketReference;
              if (_cursor.isNull(_cursorIndexOfTicketReference)) {
                _tmpTicketReference = null;
              } else {
                _tmpTicketReference = _cursor.getString(_cursorIndexOfTicketReference);
              }
              final String _tmpActivationDate;
              if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                _tmpActivationDate = null;
              } else {
                _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpMTicketDetailsDto;
              if (_cursor.isNull(_cursorIndexOfMTicketDetailsDto)) {
                _tmpMTicketDetailsDto = null;
              } else {
                _tmpMTicketDetailsDto = _cursor.getString(_cursorIndexOfMTicketDetailsDto);
              }
              final boolean _tmpTicketNotReleasedManually;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTicketNotReleasedManually);
              _tmpTicketNotReleasedManually = _tmp != 0;
              final boolean _tmpActivatedOffline;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfActivatedOffline);
              _tmpActivatedOffline = _tmp_1 != 0;
              _item = new MTicketEntity(_tmpBookingCompositeKey,_tmpReservationID,_tmpTicketReference,_tmpActivationDate,_tmpState,_tmpMTicketDetailsDto,_tmpTicketNotReleasedManually,_tmpActivatedOffline);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MTicketEntity> getDownloadedMTickets(final String bookingkey) {
    final String _sql = "SELECT * FROM MTicketEntity WHERE bookingCompositeKey LIKE ? AND (state is 'Activated' or state is 'Used' or state is 'Expired')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingkey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingkey);
    }
    __db.assertNotSuspendingTransaction();
    // Opens its own transaction around the read, unlike getMTicket. The transaction commits only
    // once the list is fully built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfBookingCompositeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCompositeKey");
        final int _cursorIndexOfReservationID = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationID");
        final int _cursorIndexOfTicketReference = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketReference");
        final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfMTicketDetailsDto = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicketDetailsDto");
        final int _cursorIndexOfTicketNotReleasedManually = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNotReleasedManually");
        final int _cursorIndexOfActivatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedOffline");
        final List<MTicketEntity> _result = new ArrayList<MTicketEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MTicketEntity _item;
          final String _tmpBookingCompositeKey;
          if (_cursor.isNull(_cursorIndexOfBookingCompositeKey)) {
            _tmpBookingCompositeKey = null;
          } else {
            _tmpBookingCompositeKey = _cursor.getString(_cursorIndexOfBookingCompositeKey);
          }
          final String _tmpReservationID;
          if (_cursor.isNull(_cursorIndexOfReservationID)) {
            _tmpReservationID = null;
          } else {
            _tmpReservationID = _cursor.getString(_cursorIndexOfReservationID);
          }
          final String _tmpTicketReference;
          if (_cursor.isNull(_cursorIndexOfTicketReference)) {
            _tmpTicketReference = null;
          } else {
            _tmpTicketReference = _cursor.getString(_cursorIndexOfTicketReference);
          }
          final String _tmpActivationDate;
          if (_cursor.isNull(_cursorIndexOfActivationDate)) {
            _tmpActivationDate = null;
          } else {
            _tmpActivationDate = _cursor.getString(_cursorIndexOfActivationDate);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpMTicketDetailsDto;
          if (_cursor.isNull(_cursorIndexOfMTicketDetailsDto)) {
            _tmpMTicketDetailsDto = null;
          } else {
            _tmpMTicketDetailsDto = _cursor.getString(_cursorIndexOfMTicketDetailsDto);
          }
          final boolean _tmpTicketNotReleasedManually;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfTicketNotReleasedManually);
          _tmpTicketNotReleasedManually = _tmp != 0;
          final boolean _tmpActivatedOffline;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfActivatedOffline);
          _tmpActivatedOffline = _tmp_1 != 0;
          _item = new MTicketEntity(_tmpBookingCompositeKey,_tmpReservationID,_tmpTicketReference,_tmpActivationDate,_tmpState,_tmpMTicketDetailsDto,_tmpTicketNotReleasedManually,_tmpActivatedOffline);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released right after the cursor and before the transaction ends,
        // because this call runs the query only once.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no column needs a type converter: every field is a String or
   * boolean and is bound directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
