/*
 * Implements the cancellation rule store over a RoomDatabase. Writes go through one insertion
 * adapter whose INSERT OR REPLACE statement binds each CancelledTicketResponse field in column
 * order, with the two option lists turned into text by LiveJourneyConverters. Reads bind locale
 * and provider once, then run the SELECT lazily inside a Single, turning each cursor row back into
 * a new CancelledTicketResponse with the same converters. Both paths name the same columns, so a
 * renamed column must change in the insert text, the bind order and the cursor lookups together.
 */
package com.ellaro.rosie.model.live_journeys;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.model.live_journeys.entities.CancelledTicketResponse;
import com.ellaro.rosie.model.live_journeys.entities.LiveJourneyConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CancellationRulesDao_Impl implements CancellationRulesDao {
  /**
   * Database that provides the connection, transactions and queries for both methods.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared insert, which is built once per DAO and reused by every insertOrUpdate
   * call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCancelledTicketResponse;

  public CancellationRulesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCancelledTicketResponse = new EntityInsertionAdapter<CancelledTicketResponse>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are filled by bind below in this exact column order, so
        // positions 1 to 11 must stay in step with this list.
        return "INSERT OR REPLACE INTO `CancelledTicketResponse`(`index`,`provider`,`locale`,`isFree`,`price`,`currency`,`header`,`isCollapsible`,`sectionText`,`moreOptions`,`links`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancelledTicketResponse value) {
        // Position 1 is the index column; it comes from a primitive int, so it never binds null.
        stmt.bindLong(1, value.getIndex());
        if (value.getProvider() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProvider());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocale());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the reader turns any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Price is a nullable Long, so a missing price stays SQL NULL rather than becoming 0.
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeader());
        }
        final int _tmp_1;
        _tmp_1 = value.isCollapsible() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getSectionText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionText());
        }
        // Both list fields go through the same converter and are stored as text; a null string
        // from the converter is stored as NULL.
        final String _tmp_2 = LiveJourneyConverters.toString(value.getMoreOptions());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = LiveJourneyConverters.toString(value.getLinks());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
  }

  @Override
  public void insertOrUpdate(CancelledTicketResponse cancelledTicketResponse) {
    // Runs the single insert in a transaction; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCancelledTicketResponse.insert(cancelledTicketResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CancelledTicketResponse>> getAll(String locale, String provider) {
    // SQLite LIKE ignores ASCII case and treats % and _ in the arguments as wildcards, so a locale
    // of "en_GB" also matches "EN-gb".
    final String _sql = "SELECT * FROM CancelledTicketResponse WHERE locale LIKE ? AND provider LIKE ?";
    // The arguments are bound now, at call time, so the returned Single queries with these values
    // even if it is subscribed later or more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (provider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provider);
    }
    // Nothing touches the database until a subscriber arrives; each subscription reruns the query
    // and emits a fresh list, or an error if the query throws.
    return Single.fromCallable(new Callable<List<CancelledTicketResponse>>() {
      @Override
      public List<CancelledTicketResponse> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
          final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
          final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
          final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
          final int _cursorIndexOfIsCollapsible = _cursor.getColumnIndexOrThrow("isCollapsible");
          final int _cursorIndexOfSectionText = _cursor.getColumnIndexOrThrow("sectionText");
          final int _cursorIndexOfMoreOptions = _cursor.getColumnIndexOrThrow("moreOptions");
          final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("links");
          // No matching rows gives an empty list, not an error.
          final List<CancelledTicketResponse> _result = new ArrayList<CancelledTicketResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CancelledTicketResponse _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpLocale;
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            final boolean _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree) != 0;
            final Long _tmpPrice;
            // Checks for NULL first so a stored NULL price comes back as null rather than as a
            // number.
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
            }
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpHeader;
            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            final boolean _tmpIsCollapsible;
            _tmpIsCollapsible = _cursor.getInt(_cursorIndexOfIsCollapsible) != 0;
            final String _tmpSectionText;
            _tmpSectionText = _cursor.getString(_cursorIndexOfSectionText);
            final ArrayList<MoreOptions> _tmpMoreOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMoreOptions);
            _tmpMoreOptions = LiveJourneyConverters.moreOptionsFromString(_tmp);
            final ArrayList<MoreOptions> _tmpLinks;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
            // Links are read with the same MoreOptions list converter as moreOptions, matching how
            // both were written.
            _tmpLinks = LiveJourneyConverters.moreOptionsFromString(_tmp_1);
            _item = new CancelledTicketResponse(_tmpIndex,_tmpProvider,_tmpLocale,_tmpIsFree,_tmpPrice,_tmpCurrency,_tmpHeader,_tmpIsCollapsible,_tmpSectionText,_tmpMoreOptions,_tmpLinks);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or a conversion throws.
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
