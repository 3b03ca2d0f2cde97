/*
 * Room database that creates, checks and clears the CancelledTicketResponse and LiveJourneyDao
 * tables and hands out one instance of each DAO. createOpenHelper wires a RoomOpenHelper delegate
 * at schema version 2 into the configured SQLite helper factory. The library then calls
 * createAllTables, onCreate, validateMigration or onOpen as the file is created, migrated or
 * opened. onOpen stores the open database and starts the invalidation tracker, which watches the
 * same two tables named in createInvalidationTracker. The DAO getters build their implementations
 * lazily, using double-checked locking on this instance.
 */
package com.ellaro.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ellaro.rosie.model.live_journeys.CancellationRulesDao;
import com.ellaro.rosie.model.live_journeys.CancellationRulesDao_Impl;
import com.ellaro.rosie.model.live_journeys.LiveJourneysDao;
import com.ellaro.rosie.model.live_journeys.LiveJourneysDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a DAO published inside the synchronized block is seen fully built by threads that
   * read it without taking the lock.
   */
  private volatile CancellationRulesDao _cancellationRulesDao;

  private volatile LiveJourneysDao _liveJourneysDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares schema version 2 with the version on disk to decide whether the database is
    // created, migrated or simply opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key is ordered locale, provider, index; validateMigration below encodes
        // the same order as primary-key positions 1, 2 and 3.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CancelledTicketResponse` (`index` INTEGER NOT NULL, `provider` TEXT NOT NULL, `locale` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `price` INTEGER, `currency` TEXT, `header` TEXT, `isCollapsible` INTEGER NOT NULL, `sectionText` TEXT, `moreOptions` TEXT, `links` TEXT, PRIMARY KEY(`locale`, `provider`, `index`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveJourneyDao` (`bookingId` TEXT NOT NULL, `segmentsResponse` TEXT NOT NULL, PRIMARY KEY(`bookingId`))");
        // room_master_table holds the schema identity string, and on open Room compares it with
        // the identity strings given to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"28b32c284d7c31b213fe12dd5634da03\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two app tables; createAllTables later overwrites the row in
        // room_master_table with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `CancelledTicketResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveJourneyDao`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first, so the instance is already live when the tracker is
        // initialized and the registered callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema, built column by column; each Column takes a name, an SQL type, a NOT
        // NULL flag and a primary-key position, where 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCancelledTicketResponse = new HashMap<String, TableInfo.Column>(11);
        _columnsCancelledTicketResponse.put("index", new TableInfo.Column("index", "INTEGER", true, 3));
        _columnsCancelledTicketResponse.put("provider", new TableInfo.Column("provider", "TEXT", true, 2));
        _columnsCancelledTicketResponse.put("locale", new TableInfo.Column("locale", "TEXT", true, 1));
        _columnsCancelledTicketResponse.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0));
        _columnsCancelledTicketResponse.put("price", new TableInfo.Column("price", "INTEGER", false, 0));
        _columnsCancelledTicketResponse.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsCancelledTicketResponse.put("header", new TableInfo.Column("header", "TEXT", false, 0));
        _columnsCancelledTicketResponse.put("isCollapsible", new TableInfo.Column("isCollapsible", "INTEGER", true, 0));
        _columnsCancelledTicketResponse.put("sectionText", new TableInfo.Column("sectionText", "TEXT", false, 0));
        _columnsCancelledTicketResponse.put("moreOptions", new TableInfo.Column("moreOptions", "TEXT", false, 0));
        _columnsCancelledTicketResponse.put("links", new TableInfo.Column("links", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCancelledTicketResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCancelledTicketResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCancelledTicketResponse = new TableInfo("CancelledTicketResponse", _columnsCancelledTicketResponse, _foreignKeysCancelledTicketResponse, _indicesCancelledTicketResponse);
        // Reads the table as it actually exists after migration; any difference in columns, keys
        // or indices throws, with the expected and found layouts in the message.
        final TableInfo _existingCancelledTicketResponse = TableInfo.read(_db, "CancelledTicketResponse");
        if (! _infoCancelledTicketResponse.equals(_existingCancelledTicketResponse)) {
          throw new IllegalStateException("Migration didn't properly handle CancelledTicketResponse(com.ellaro.rosie.model.live_journeys.entities.CancelledTicketResponse).\n"
                  + " Expected:\n" + _infoCancelledTicketResponse + "\n"
                  + " Found:\n" + _existingCancelledTicketResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveJourneyDao = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveJourneyDao.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1));
        _columnsLiveJourneyDao.put("segmentsResponse", new TableInfo.Column("segmentsResponse", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveJourneyDao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveJourneyDao = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveJourneyDao = new TableInfo("LiveJourneyDao", _columnsLiveJourneyDao, _foreignKeysLiveJourneyDao, _indicesLiveJourneyDao);
        final TableInfo _existingLiveJourneyDao = TableInfo.read(_db, "LiveJourneyDao");
        if (! _infoLiveJourneyDao.equals(_existingLiveJourneyDao)) {
          throw new IllegalStateException("Migration didn't properly handle LiveJourneyDao(com.ellaro.rosie.model.live_journeys.entities.v2.LiveJourneyDao).\n"
                  + " Expected:\n" + _infoLiveJourneyDao + "\n"
                  + " Found:\n" + _existingLiveJourneyDao);
        }
      }
    }, "28b32c284d7c31b213fe12dd5634da03", "a2fb460450cdbfca17aa24790b3e848d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from the factory in the configuration, so the SQLite backend is chosen
    // by whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and vacuuming both block, so a call on the main thread fails before anything
    // is changed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CancelledTicketResponse`");
      _db.execSQL("DELETE FROM `LiveJourneyDao`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even if the deletes fail; the FULL checkpoint moves
      // write-ahead log content into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These table names must match the ones created above, or queries observing them are not told
    // of changes.
    return new InvalidationTracker(this, "CancelledTicketResponse","LiveJourneyDao");
  }

  @Override
  public CancellationRulesDao cancellationRulesDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_cancellationRulesDao != null) {
      return _cancellationRulesDao;
    } else {
      synchronized(this) {
        if(_cancellationRulesDao == null) {
          _cancellationRulesDao = new CancellationRulesDao_Impl(this);
        }
        return _cancellationRulesDao;
      }
    }
  }

  @Override
  public LiveJourneysDao liveJourneysDao() {
    // Same double-checked locking as cancellationRulesDao, guarding the single
    // LiveJourneysDao_Impl.
    if (_liveJourneysDao != null) {
      return _liveJourneysDao;
    } else {
      synchronized(this) {
        if(_liveJourneysDao == null) {
          _liveJourneysDao = new LiveJourneysDao_Impl(this);
        }
        return _liveJourneysDao;
      }
    }
  }
}
