/*
 * Reads and writes two cached tables: travel restrictions keyed by origin, destination and
 * language, and provider data keyed by a providers value and language. Each insert binds an
 * entity's fields to an INSERT OR REPLACE statement inside its own transaction. Each read binds
 * its arguments once, then hands a callable to Room's invalidation tracker, which reruns it
 * whenever its table changes and emits the first matching row, or null, through LiveData. All
 * members share the database passed to the constructor.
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

import com.ellaro.rosie.db.entity.ProvidersEntity;
import com.ellaro.rosie.db.entity.RestrictionsEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TravelIndexDao_Impl implements TravelIndexDao {
  // Shared by every insert and query; each method opens its transactions on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RestrictionsEntity> __insertionAdapterOfRestrictionsEntity;

  public final EntityInsertionAdapter<ProvidersEntity> __insertionAdapterOfProvidersEntity;

  public TravelIndexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a restrictions entity to five placeholders; indices start at 1 and follow the column
    // list in the query.
    this.__insertionAdapterOfRestrictionsEntity = new EntityInsertionAdapter<RestrictionsEntity>(__db) {
      @Override
      public String createQuery() {
        // On a primary or unique key clash, SQLite's OR REPLACE deletes the old row and inserts
        // this one, which is how insertOrUpdate updates an existing row.
        return "INSERT OR REPLACE INTO `RestrictionsEntity` (`originCountryCode`,`destinationCountryCode`,`languageCode`,`lastUpdated`,`restrictionsData`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestrictionsEntity value) {
        // A nullable string is bound as SQL NULL when it is absent and as text otherwise.
        if (value.getOriginCountryCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginCountryCode());
        }
        if (value.getDestinationCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationCountryCode());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        // The last updated value is bound with bindLong and has no null branch.
        stmt.bindLong(4, value.getLastUpdated());
        if (value.getRestrictionsData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRestrictionsData());
        }
      }
    };
    // Binds a providers entity to four placeholders, in the order providers, language, last
    // updated, data.
    this.__insertionAdapterOfProvidersEntity = new EntityInsertionAdapter<ProvidersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProvidersEntity` (`providers`,`languageCode`,`lastUpdated`,`providersData`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvidersEntity value) {
        if (value.getProviders() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProviders());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        stmt.bindLong(3, value.getLastUpdated());
        if (value.getProvidersData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvidersData());
        }
      }
    };
  }

  @Override
  public void insertOrUpdate(final RestrictionsEntity restriction) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRestrictionsEntity.insert(restriction);
      // Marking success before endTransaction commits the write; if insert throws first, the
      // finally block ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ProvidersEntity providersEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvidersEntity.insert(providersEntity);
      // Follows the same commit rule as the restrictions insert: success is marked only after the
      // insert returns.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<RestrictionsEntity> getLiveRestrictions(String originCountryCode,
      String destinationCountryCode, String languageCode) {
    // SQLite LIKE matches ASCII letters without regard to case and treats % and _ as wildcards, so
    // an argument of de also finds DE.
    final String _sql = "SELECT * FROM RestrictionsEntity WHERE originCountryCode LIKE ? AND destinationCountryCode LIKE ? AND languageCode LIKE ?";
    // Acquires a pooled statement sized for three arguments; it is released only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and NULL LIKE anything is never true, so that call can match no
    // row and yields null.
    if (originCountryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originCountryCode);
    }
    _argIndex = 2;
    if (destinationCountryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationCountryCode);
    }
    _argIndex = 3;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    // Reruns the callable whenever the RestrictionsEntity table changes, while the LiveData is
    // observed, and posts each result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestrictionsEntity"}, true, new Callable<RestrictionsEntity>() {
      @Override
      public RestrictionsEntity call() throws Exception {
        // Reading inside a transaction keeps the column lookups and the row read on one consistent
        // view of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are found by name, so a missing column throws instead of reading
            // the wrong field.
            final int _cursorIndexOfOriginCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originCountryCode");
            final int _cursorIndexOfDestinationCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCountryCode");
            final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final int _cursorIndexOfRestrictionsData = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionsData");
            final RestrictionsEntity _result;
            // Only the first row is read; if wildcards let several rows match, SQLite decides
            // which comes first, and no matching row gives null.
            if(_cursor.moveToFirst()) {
              final String _tmpOriginCountryCode;
              _tmpOriginCountryCode = _cursor.getString(_cursorIndexOfOriginCountryCode);
              final String _tmpDestinationCountryCode;
              _tmpDestinationCountryCode = _cursor.getString(_cursorIndexOfDestinationCountryCode);
              final String _tmpLanguageCode;
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
              final long _tmpLastUpdated;
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
              final String _tmpRestrictionsData;
              _tmpRestrictionsData = _cursor.getString(_cursorIndexOfRestrictionsData);
              _result = new RestrictionsEntity(_tmpOriginCountryCode,_tmpDestinationCountryCode,_tmpLanguageCode,_tmpLastUpdated,_tmpRestrictionsData);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor in finally frees it even when a column lookup throws.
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
  public LiveData<ProvidersEntity> getLiveProvider(String providers, String languageCode) {
    // Follows the same LIKE rules as the restrictions query: no case distinction for ASCII, % and
    // _ as wildcards, and a null argument matches nothing.
    final String _sql = "SELECT * FROM ProvidersEntity WHERE providers LIKE ? AND languageCode LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (providers == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providers);
    }
    _argIndex = 2;
    if (languageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageCode);
    }
    // Reruns whenever the ProvidersEntity table changes; writes to RestrictionsEntity do not
    // trigger it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProvidersEntity"}, true, new Callable<ProvidersEntity>() {
      @Override
      public ProvidersEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "providers");
            final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final int _cursorIndexOfProvidersData = CursorUtil.getColumnIndexOrThrow(_cursor, "providersData");
            final ProvidersEntity _result;
            // Reads the first matching row only, or yields null when none matches.
            if(_cursor.moveToFirst()) {
              final String _tmpProviders;
              _tmpProviders = _cursor.getString(_cursorIndexOfProviders);
              final String _tmpLanguageCode;
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
              final long _tmpLastUpdated;
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
              final String _tmpProvidersData;
              _tmpProvidersData = _cursor.getString(_cursorIndexOfProvidersData);
              _result = new ProvidersEntity(_tmpProviders,_tmpLanguageCode,_tmpLastUpdated,_tmpProvidersData);
            } else {
              _result = null;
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
        // Returns the two-argument statement to the pool once the callable is finalized.
        _statement.release();
      }
    });
  }
}
