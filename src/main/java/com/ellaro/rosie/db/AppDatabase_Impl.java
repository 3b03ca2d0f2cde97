/*
 * Defines the SQLite schema of 25 tables behind AppDatabase, checks an existing file against it,
 * and hands out the DAO implementations that read and write those tables. createOpenHelper wraps a
 * RoomOpenHelper delegate, and its createAllTables, dropAllTables and onValidateSchema each
 * describe the same tables, keys and indices, so any schema change must be made in all three in
 * step. On every open the delegate turns SQLite foreign keys on, which is what makes the ON DELETE
 * CASCADE chains from BookingReservationEntity and SegmentsResponseEntity take effect.
 * createInvalidationTracker and clearAllTables repeat the same 25 table names. The ten DAO getters
 * each build one cached instance on first use, bound to this database object.
 */
package com.ellaro.rosie.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ellaro.rosie.db.dao.BookmarkedDestinationDao;
import com.ellaro.rosie.db.dao.BookmarkedDestinationDao_Impl;
import com.ellaro.rosie.db.dao.GeoFencingDao;
import com.ellaro.rosie.db.dao.GeoFencingDao_Impl;
import com.ellaro.rosie.db.dao.LastMinuteBookingDao;
import com.ellaro.rosie.db.dao.LastMinuteBookingDao_Impl;
import com.ellaro.rosie.db.dao.LiveJourneysDao;
import com.ellaro.rosie.db.dao.LiveJourneysDao_Impl;
import com.ellaro.rosie.db.dao.MTicketsDao;
import com.ellaro.rosie.db.dao.MTicketsDao_Impl;
import com.ellaro.rosie.db.dao.OnwardJourneyDao;
import com.ellaro.rosie.db.dao.OnwardJourneyDao_Impl;
import com.ellaro.rosie.db.dao.RecentSearchDao;
import com.ellaro.rosie.db.dao.RecentSearchDao_Impl;
import com.ellaro.rosie.db.dao.SegmentProgressDao;
import com.ellaro.rosie.db.dao.SegmentProgressDao_Impl;
import com.ellaro.rosie.db.dao.TicketReservationsDao;
import com.ellaro.rosie.db.dao.TicketReservationsDao_Impl;
import com.ellaro.rosie.db.dao.UserSearchesDao;
import com.ellaro.rosie.db.dao.UserSearchesDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that supplies what the Room base class asks for: the open helper with
 * schema creation and validation, the invalidation tracker, a bulk clear, converter and migration
 * hooks, and the DAO getters declared by AppDatabase. Unchecked and deprecation warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // LiveJourneysDao cache for liveJourneysDao(). It stays null until the first call. It is
  // volatile so that a thread reading it outside the lock sees either null or a fully constructed
  // instance, never a partly built one.
  private volatile LiveJourneysDao _liveJourneysDao;

  // TicketReservationsDao cache, filled once by ticketReservationsDao() under the same
  // double-checked locking as the other DAO fields.
  private volatile TicketReservationsDao _ticketReservationsDao;

  // MTicketsDao cache, set lazily by mticketsDao(). Note the lower-case getter name against the
  // field's capital T.
  private volatile MTicketsDao _mTicketsDao;

  // RecentSearchDao cache, created on the first recentSearchDao() call and reused afterwards.
  private volatile RecentSearchDao _recentSearchDao;

  // SegmentProgressDao cache, created on the first segmentProgressDao() call. It is volatile for
  // the same publication reason as the fields above.
  private volatile SegmentProgressDao _segmentProgressDao;

  // GeoFencingDao cache, filled by geoFencingDao() on first use.
  private volatile GeoFencingDao _geoFencingDao;

  // OnwardJourneyDao cache, filled by onwardJourneyDao() on first use.
  private volatile OnwardJourneyDao _onwardJourneyDao;

  // BookmarkedDestinationDao cache, filled by bookmarkedDestinationDao() on first use.
  private volatile BookmarkedDestinationDao _bookmarkedDestinationDao;

  // UserSearchesDao cache, filled by userSearchesDao() on first use.
  private volatile UserSearchesDao _userSearchesDao;

  // LastMinuteBookingDao cache, filled by lastMinuteBookingDao() on first use. It is the tenth of
  // the ten lazily built DAOs.
  private volatile LastMinuteBookingDao _lastMinuteBookingDao;

  // Called by the Room base class during setup to get the helper that will open the database file.
  // The RoomOpenHelper callback built here decides on each open whether to create tables, migrate,
  // reset or reject the file. The configuration's factory then combines that callback with the
  // context and file name into the helper that is returned.
  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(
      @NonNull DatabaseConfiguration configuration) {
    // Delegate(37) passes 37 as the schema version. RoomOpenHelper compares it with the version
    // stored in the file, and when they differ it runs migrations from the configuration or, if
    // allowed, dropAllTables followed by createAllTables. The first string after the delegate is
    // the hash that createAllTables writes into room_master_table. On later opens the stored hash
    // must equal it or the second string, or the open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      // Runs on a file with no schema yet, and again after dropAllTables during a destructive
      // reset. Each parent table is created before the children whose foreign keys name it. IF NOT
      // EXISTS makes a statement do nothing for a table that is already present, so an existing
      // table with an older shape is not altered here; onValidateSchema catches that case instead.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Keyed by the pair (bookingId, id), so the same segment id may appear once per booking.
        // Of the 29 columns, only the two key columns plus departure_onTime and arrival_onTime are
        // NOT NULL. There is no foreign key to BookingReservationEntity, so deleting a booking
        // does not remove these rows; only MiddleStopEntity hangs off them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SegmentsResponseEntity` (`bookingId` TEXT NOT NULL, `id` TEXT NOT NULL, `label` TEXT, `travelMode` TEXT, `direction` TEXT, `departure_label` TEXT, `departure_time` TEXT, `departure_platform` TEXT, `departure_timeDelayed` TEXT, `departure_onTime` INTEGER NOT NULL, `departure_gate` TEXT, `departure_lon` REAL, `departure_lat` REAL, `arrival_label` TEXT, `arrival_time` TEXT, `arrival_platform` TEXT, `arrival_timeDelayed` TEXT, `arrival_onTime` INTEGER NOT NULL, `arrival_gate` TEXT, `arrival_lon` REAL, `arrival_lat` REAL, `metadata_checksStops` INTEGER, `metadata_checksDisruptions` INTEGER, `metadata_checksPlatforms` INTEGER, `metadata_serviceCancelled` INTEGER, `metadata_ticketsCancelled` INTEGER, `metadata_notificationsEnabled` INTEGER, `metadata_notificationsDeleted` INTEGER, `metadata_notificationsConfigured` INTEGER, PRIMARY KEY(`bookingId`, `id`))");
        // The primary key is id alone, but the foreign key is the pair (bookingId, id) pointing at
        // SegmentsResponseEntity's composite key. With foreign keys on, inserting a stop needs a
        // segment row with the same bookingId and id, and deleting that segment row deletes the
        // stop.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MiddleStopEntity` (`bookingId` TEXT NOT NULL, `id` TEXT NOT NULL, `label` TEXT, `arrivalTime` TEXT, `arrivalTimeDelayed` TEXT, `departureTime` TEXT, `departureTimeDelayed` TEXT, `lon` REAL, `lat` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`bookingId`, `id`) REFERENCES `SegmentsResponseEntity`(`bookingId`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Root of the booking tree. JourneySegmentEntity, BookingDisclaimerEntity, MTicketEntity,
        // TicketsUpdateEntity, AirportTransferEntity, OnwardJourneyEntity,
        // OnwardJourneyExperimentEntity, TicketsFaresEntity and TicketsClassesEntity all reference
        // bookingCompositeKey with ON DELETE CASCADE. Deleting one booking row therefore also
        // removes its rows there and, one level further, in TicketEntity, TicketFileEntity,
        // GroundStationsEntity, AirportTransferPriceEntity and OnwardJourneyPriceEntity.
        // reservationId and bookingId are required but are not keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookingReservationEntity` (`bookingCompositeKey` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `status` TEXT NOT NULL, `platform` TEXT, `direction` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `arrivalDate` TEXT NOT NULL, `email` TEXT NOT NULL, `isLoggedIn` INTEGER NOT NULL, `ticketType` TEXT NOT NULL, `journeyType` TEXT NOT NULL, `bookingReference` TEXT NOT NULL, `provider` TEXT NOT NULL, `displayCancellationOptions` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`))");
        // journeySegmentId alone is the key, so one segment id cannot belong to two bookings at
        // once. bookingCompositeKey ties the row to its booking and cascades that booking's
        // deletion. All 23 columns are NOT NULL, so every text field needs a value, even an empty
        // one, when inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JourneySegmentEntity` (`journeySegmentId` TEXT NOT NULL, `bookingCompositeKey` TEXT NOT NULL, `arrivalStationId` TEXT NOT NULL, `arrivalStationName` TEXT NOT NULL, `arrivalCountryCode` TEXT NOT NULL, `arrivalPositionId` TEXT NOT NULL, `arrivalCityId` TEXT NOT NULL, `arrivalCityName` TEXT NOT NULL, `arrivalDateTime` TEXT NOT NULL, `perceivedArrivalCityName` TEXT NOT NULL, `departureStationId` TEXT NOT NULL, `departureStationName` TEXT NOT NULL, `departureCountryCode` TEXT NOT NULL, `departurePositionId` TEXT NOT NULL, `departureCityId` TEXT NOT NULL, `departureCityName` TEXT NOT NULL, `departureDateTime` TEXT NOT NULL, `direction` TEXT NOT NULL, `carrierCode` TEXT NOT NULL, `carrierName` TEXT NOT NULL, `carrierLogoUrl` TEXT NOT NULL, `travelMode` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, PRIMARY KEY(`journeySegmentId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column so that cascading deletes and per-booking lookups do not
        // scan the whole table. onValidateSchema expects exactly this index name and column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_JourneySegmentEntity_bookingCompositeKey` ON `JourneySegmentEntity` (`bookingCompositeKey`)");
        // Passengers are keyed by passengerId alone and carry a bookingId with no foreign key, so
        // no cascade removes them when a booking goes. discountCardList is a NOT NULL TEXT column,
        // while names, travelDocument and the three INTEGER passenger columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TicketPassengerEntity` (`passengerId` TEXT NOT NULL, `bookingId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `type` TEXT NOT NULL, `travelDocument` TEXT, `passengerMin` INTEGER, `passengerMax` INTEGER, `passengerAge` INTEGER, `discountCardList` TEXT NOT NULL, PRIMARY KEY(`passengerId`))");
        // This bookingId index is the table's only index. It serves lookups of one booking's
        // passengers, which no foreign key covers here.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketPassengerEntity_bookingId` ON `TicketPassengerEntity` (`bookingId`)");
        // Keyed by (ticketID, journeySegmentId), so one ticket id may occur once on each segment.
        // The cascade from JourneySegmentEntity removes a segment's tickets when the segment, or
        // the booking above it, is deleted. passengerId is plain NOT NULL text with no foreign key
        // to TicketPassengerEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TicketEntity` (`ticketID` TEXT NOT NULL, `journeySegmentId` TEXT NOT NULL, `status` TEXT NOT NULL, `ticketReference` TEXT NOT NULL, `seatNumber` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `carriage` TEXT NOT NULL, PRIMARY KEY(`ticketID`, `journeySegmentId`), FOREIGN KEY(`journeySegmentId`) REFERENCES `JourneySegmentEntity`(`journeySegmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Supports the cascade from JourneySegmentEntity and per-segment ticket queries. The
        // primary key starts with ticketID, so it cannot serve lookups by journeySegmentId alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketEntity_journeySegmentId` ON `TicketEntity` (`journeySegmentId`)");
        // Three-column key (ticketFileID, ticketID, journeySegmentId). The last two must together
        // match an existing TicketEntity key, and the file rows go when that ticket goes. This
        // closes the deepest cascade chain: booking to segment to ticket to file.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TicketFileEntity` (`ticketFileID` TEXT NOT NULL, `ticketID` TEXT NOT NULL, `journeySegmentId` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileURL` TEXT NOT NULL, PRIMARY KEY(`ticketFileID`, `ticketID`, `journeySegmentId`), FOREIGN KEY(`ticketID`, `journeySegmentId`) REFERENCES `TicketEntity`(`ticketID`, `journeySegmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite index in the same column order as the foreign key, ticketID then
        // journeySegmentId, both ascending, which is the order onValidateSchema checks.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketFileEntity_ticketID_journeySegmentId` ON `TicketFileEntity` (`ticketID`, `journeySegmentId`)");
        // The only table with an AUTOINCREMENT integer key, so SQLite assigns ids and never reuses
        // the id of a deleted disclaimer. Many disclaimers may share one bookingCompositeKey, and
        // all of them cascade away with the booking.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookingDisclaimerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingCompositeKey` TEXT NOT NULL, `type` TEXT NOT NULL, `message` TEXT NOT NULL, FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets the cascade from BookingReservationEntity and per-booking reads find disclaimers
        // without scanning; the key is the unrelated integer id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BookingDisclaimerEntity_bookingCompositeKey` ON `BookingDisclaimerEntity` (`bookingCompositeKey`)");
        // Keyed by (bookingCompositeKey, ticketReference), with reservationID as a required column
        // outside the key. mTicketDetailsDto is the one nullable column, and the two trailing
        // INTEGER NOT NULL columns must always be set. Rows cascade away with their booking.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MTicketEntity` (`bookingCompositeKey` TEXT NOT NULL, `reservationID` TEXT NOT NULL, `ticketReference` TEXT NOT NULL, `activationDate` TEXT NOT NULL, `state` TEXT NOT NULL, `mTicketDetailsDto` TEXT, `ticketNotReleasedManually` INTEGER NOT NULL, `activatedOffline` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `ticketReference`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lookup index on the booking key, which is also the leading column of the primary key.
        // onValidateSchema still requires it by name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MTicketEntity_bookingCompositeKey` ON `MTicketEntity` (`bookingCompositeKey`)");
        // bookingCompositeKey is both primary key and foreign key here, so each booking has at
        // most one such row and loses it when deleted. hasNewUpdates is INTEGER NOT NULL, so every
        // row carries an explicit value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TicketsUpdateEntity` (`bookingCompositeKey` TEXT NOT NULL, `hasNewUpdates` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Required by onValidateSchema even though the same column is the table's primary key;
        // removing it here alone would make validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketsUpdateEntity_bookingCompositeKey` ON `TicketsUpdateEntity` (`bookingCompositeKey`)");
        // Keyed by (bookingCompositeKey, airportPositionId), with airportPositionId stored as
        // INTEGER. This pair is the parent key for GroundStationsEntity and
        // AirportTransferPriceEntity. `from` and `to` are backquoted because both are SQL
        // keywords.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportTransferEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `type` TEXT, `link` TEXT, `appDeeplink` TEXT, `direction` TEXT, PRIMARY KEY(`bookingCompositeKey`, `airportPositionId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Booking-key index used when the booking cascade reaches transfers and when transfers are
        // read per booking.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AirportTransferEntity_bookingCompositeKey` ON `AirportTransferEntity` (`bookingCompositeKey`)");
        // The primary key (airportPositionId, stationPositionId) leaves out bookingCompositeKey,
        // so a given airport and station pair can be stored only once across all bookings. The
        // two-column foreign key still requires a matching (bookingCompositeKey,
        // airportPositionId) row in AirportTransferEntity and cascades from it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroundStationsEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` TEXT NOT NULL, `stationPositionId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`airportPositionId`, `stationPositionId`), FOREIGN KEY(`bookingCompositeKey`, `airportPositionId`) REFERENCES `AirportTransferEntity`(`bookingCompositeKey`, `airportPositionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes only the booking column, not the full foreign-key pair. onValidateSchema expects
        // this single-column form.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_GroundStationsEntity_bookingCompositeKey` ON `GroundStationsEntity` (`bookingCompositeKey`)");
        // One progress row per (bookingCompositeKey, segmentId). There is no foreign key, so these
        // rows are not touched by any cascade and stay until deleted directly or by
        // clearAllTables. Every column, including lat, lon, gpsTime and time, is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SegmentProgressEntity` (`bookingCompositeKey` TEXT NOT NULL, `segmentId` TEXT NOT NULL, `gpsBasedProgress` INTEGER NOT NULL, `timeBasedProgress` INTEGER NOT NULL, `isSegmentCompleted` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `gpsTime` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `segmentId`))");
        // The key is (bookingCompositeKey, lat, lon): one row per booking and exact coordinate
        // pair. A second insert for the same booking at identical REAL lat and lon collides with
        // the first, even if segmentId or stopLabel differ. There is no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeoFencingEntity` (`bookingCompositeKey` TEXT NOT NULL, `segmentId` TEXT NOT NULL, `stopLabel` TEXT NOT NULL, `geoFenceTransition` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `lat`, `lon`))");
        // One price per (booking, airport, currency), so a transfer priced in two currencies has
        // two rows. The composite foreign key cascades from the AirportTransferEntity row with the
        // same booking and airport.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportTransferPriceEntity` (`bookingCompositeKey` TEXT NOT NULL, `airportPositionId` INTEGER NOT NULL, `currency` TEXT NOT NULL, `lowestUnitValue` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `airportPositionId`, `currency`), FOREIGN KEY(`bookingCompositeKey`, `airportPositionId`) REFERENCES `AirportTransferEntity`(`bookingCompositeKey`, `airportPositionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Booking-column index; the foreign key itself spans two columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AirportTransferPriceEntity_bookingCompositeKey` ON `AirportTransferPriceEntity` (`bookingCompositeKey`)");
        // Keyed by (bookingCompositeKey, positionId). positionId is declared last among the
        // columns but is second in the key, which is why onValidateSchema gives it key position 2.
        // This table is the parent of OnwardJourneyPriceEntity and cascades from the booking.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OnwardJourneyEntity` (`bookingCompositeKey` TEXT NOT NULL, `appDeepLink` TEXT NOT NULL, `durationInMinutes` INTEGER NOT NULL, `positionImageUrl` TEXT, `positionName` TEXT NOT NULL, `positionId` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `positionId`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Per-booking lookup index required by onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OnwardJourneyEntity_bookingCompositeKey` ON `OnwardJourneyEntity` (`bookingCompositeKey`)");
        // Standalone table keyed by searchId, with no foreign keys. searchDate is INTEGER while
        // departureDate and returnDate are TEXT. returnDate is the only nullable column, so a
        // one-way search can leave it NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (`searchId` TEXT NOT NULL, `searchDate` INTEGER NOT NULL, `departureStationDisplayName` TEXT NOT NULL, `departureStationPositionId` INTEGER NOT NULL, `departureCountryCode` TEXT NOT NULL, `departurePositionType` TEXT NOT NULL, `arrivalStationDisplayName` TEXT NOT NULL, `arrivalStationPositionId` INTEGER NOT NULL, `arrivalCountryCode` TEXT NOT NULL, `arrivalPositionType` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `returnDate` TEXT, `isAirportTransfer` INTEGER NOT NULL, `isRoundTrip` INTEGER NOT NULL, PRIMARY KEY(`searchId`))");
        // Same layout as AirportTransferPriceEntity, for onward journeys: one price per (booking,
        // positionId, currency). It cascades from OnwardJourneyEntity, so deleting a booking
        // removes these rows two levels down.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OnwardJourneyPriceEntity` (`bookingCompositeKey` TEXT NOT NULL, `positionId` TEXT NOT NULL, `currency` TEXT NOT NULL, `lowestUnitValue` INTEGER NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `positionId`, `currency`), FOREIGN KEY(`bookingCompositeKey`, `positionId`) REFERENCES `OnwardJourneyEntity`(`bookingCompositeKey`, `positionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Booking-column index; like the airport price table, it does not cover the full
        // two-column foreign key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OnwardJourneyPriceEntity_bookingCompositeKey` ON `OnwardJourneyPriceEntity` (`bookingCompositeKey`)");
        // Single-column table: a positionId is either bookmarked or not, and inserting the same
        // one twice collides on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkedDestinationEntity` (`positionId` TEXT NOT NULL, PRIMARY KEY(`positionId`))");
        // At most one row per booking, deleted with it. Of the nine booking children it is the
        // only one with no separate index, and onValidateSchema expects none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OnwardJourneyExperimentEntity` (`bookingCompositeKey` TEXT NOT NULL, `label` TEXT NOT NULL, `bucket` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Link table whose key is the (bookingCompositeKey, journeySegmentId) pair, so each link
        // is stored once. Neither column has a foreign key, so links remain when the booking or
        // segment they name is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookingSegmentRelationEntity` (`bookingCompositeKey` TEXT NOT NULL, `journeySegmentId` TEXT NOT NULL, PRIMARY KEY(`bookingCompositeKey`, `journeySegmentId`))");
        // Keyed by searchId, not by id. Two rows with the same id but different searchId may
        // coexist, while a repeated searchId collides. passengers is required TEXT and returnDate
        // is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserSearchesEntity` (`id` TEXT NOT NULL, `searchId` TEXT NOT NULL, `departurePosition` INTEGER NOT NULL, `departureName` TEXT NOT NULL, `arrivalPosition` INTEGER NOT NULL, `arrivalName` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `returnDate` TEXT, `isRoundTrip` INTEGER NOT NULL, `passengers` TEXT NOT NULL, PRIMARY KEY(`searchId`))");
        // Standalone cache keyed by an INTEGER positionId with no foreign keys. inEurope,
        // latitude, longitude, population and locationPositionId are NOT NULL; every TEXT column
        // may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CachedPositionsEntity` (`positionId` INTEGER NOT NULL, `code` TEXT, `countryCode` TEXT, `countryNameInUserLocale` TEXT, `defaultName` TEXT, `displayName` TEXT, `inEurope` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `population` INTEGER NOT NULL, `locationPositionId` INTEGER NOT NULL, `timeZone` TEXT, `type` TEXT, PRIMARY KEY(`positionId`))");
        // At most one fare row per booking, keyed by and cascading from bookingCompositeKey. name,
        // id and cancellationPolicy may all be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TicketsFaresEntity` (`bookingCompositeKey` TEXT NOT NULL, `name` TEXT, `id` TEXT, `cancellationPolicy` TEXT, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the column that is already this table's key; onValidateSchema checks for it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketsFaresEntity_bookingCompositeKey` ON `TicketsFaresEntity` (`bookingCompositeKey`)");
        // Same one-row-per-booking layout as TicketsFaresEntity, without the cancellationPolicy
        // column. It cascades from the booking.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TicketsClassesEntity` (`bookingCompositeKey` TEXT NOT NULL, `name` TEXT, `id` TEXT, PRIMARY KEY(`bookingCompositeKey`), FOREIGN KEY(`bookingCompositeKey`) REFERENCES `BookingReservationEntity`(`bookingCompositeKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Booking index required by onValidateSchema, matching the fares table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TicketsClassesEntity_bookingCompositeKey` ON `TicketsClassesEntity` (`bookingCompositeKey`)");
        // Bookkeeping table read by RoomOpenHelper on later opens. It is not part of
        // onValidateSchema, the invalidation tracker list, clearAllTables or dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 and overwrites any older hash. The
        // stored hash is what RoomOpenHelper checks against its own two hashes on later opens; if
        // it matches neither, opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71124379a5a0fb40c71dc6b2dd4d36ab')");
      }

      // Used by RoomOpenHelper for a destructive reset when no migration covers the version change
      // and the configuration allows losing data. It drops every table that createAllTables makes,
      // in the same order, then lets each callback react before the tables are created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps the reset going when an older file lacks some of these tables.
        db.execSQL("DROP TABLE IF EXISTS `SegmentsResponseEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MiddleStopEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BookingReservationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `JourneySegmentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TicketPassengerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TicketEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TicketFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BookingDisclaimerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MTicketEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TicketsUpdateEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AirportTransferEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GroundStationsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SegmentProgressEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GeoFencingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AirportTransferPriceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OnwardJourneyEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RecentSearchEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OnwardJourneyPriceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BookmarkedDestinationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OnwardJourneyExperimentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BookingSegmentRelationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserSearchesEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CachedPositionsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TicketsFaresEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TicketsClassesEntity`");
        // mCallbacks is the callback list held by the base class and may be null when none were
        // registered, hence the guard before the indexed loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback sees the database after all tables are gone and before createAllTables
            // rebuilds them.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new or reset file, so each registered callback can seed or
      // inspect the fresh tables. It creates nothing itself.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create, migration or reset step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Hands the open connection to the base class, whose transaction and query helpers use it.
        // This has to come before the tracker setup and callbacks below, which may work through
        // the database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker from createInvalidationTracker on this connection, so observers
        // hear about writes to any of its 25 tables.
        internalInitInvalidationTracker(db);
        // Callbacks run last, so they already see foreign keys enforced and the tracker ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations. DBUtil.dropFtsSyncTriggers removes the triggers Room keeps for FTS
      // tables; none of the tables created above is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrations; the schema check happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Called by RoomOpenHelper to check the file against the expected schema. For each table it
      // builds a TableInfo of expected columns, foreign keys and indices, reads the real one with
      // TableInfo.read and compares them. It returns a failing result at the first table that
      // differs, which RoomOpenHelper turns into an exception. Only when all 25 tables match does
      // it reach the success result at the end.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives name, type, NOT NULL flag, position in the primary key (0
        // for none), default value and origin. Here bookingId has position 1 and id has 2,
        // matching PRIMARY KEY(`bookingId`, `id`); swapping them would fail validation. The 29
        // passed to HashMap is only the initial capacity.
        final HashMap<String, TableInfo.Column> _columnsSegmentsResponseEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsSegmentsResponseEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("travelMode", new TableInfo.Column("travelMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_label", new TableInfo.Column("departure_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_platform", new TableInfo.Column("departure_platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_timeDelayed", new TableInfo.Column("departure_timeDelayed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_onTime", new TableInfo.Column("departure_onTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_gate", new TableInfo.Column("departure_gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_lon", new TableInfo.Column("departure_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("departure_lat", new TableInfo.Column("departure_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_label", new TableInfo.Column("arrival_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_platform", new TableInfo.Column("arrival_platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_timeDelayed", new TableInfo.Column("arrival_timeDelayed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_onTime", new TableInfo.Column("arrival_onTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_gate", new TableInfo.Column("arrival_gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_lon", new TableInfo.Column("arrival_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("arrival_lat", new TableInfo.Column("arrival_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_checksStops", new TableInfo.Column("metadata_checksStops", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_checksDisruptions", new TableInfo.Column("metadata_checksDisruptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_checksPlatforms", new TableInfo.Column("metadata_checksPlatforms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_serviceCancelled", new TableInfo.Column("metadata_serviceCancelled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_ticketsCancelled", new TableInfo.Column("metadata_ticketsCancelled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_notificationsEnabled", new TableInfo.Column("metadata_notificationsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_notificationsDeleted", new TableInfo.Column("metadata_notificationsDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentsResponseEntity.put("metadata_notificationsConfigured", new TableInfo.Column("metadata_notificationsConfigured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices. A foreign key
        // present in the file would therefore also make the comparison fail, not just a missing
        // one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSegmentsResponseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSegmentsResponseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSegmentsResponseEntity = new TableInfo("SegmentsResponseEntity", _columnsSegmentsResponseEntity, _foreignKeysSegmentsResponseEntity, _indicesSegmentsResponseEntity);
        // Reads the table's actual definition from the file. If the table does not exist, the
        // result has no columns and cannot equal the expected description.
        final TableInfo _existingSegmentsResponseEntity = TableInfo.read(db, "SegmentsResponseEntity");
        if (!_infoSegmentsResponseEntity.equals(_existingSegmentsResponseEntity)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // failed open shows which column, key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "SegmentsResponseEntity(com.ellaro.rosie.db.entity.SegmentsResponseEntity).\n"
                  + " Expected:\n" + _infoSegmentsResponseEntity + "\n"
                  + " Found:\n" + _existingSegmentsResponseEntity);
        }
        // bookingId has key position 0 and id has 1, because only id is in the primary key even
        // though both columns are in the foreign key.
        final HashMap<String, TableInfo.Column> _columnsMiddleStopEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMiddleStopEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("arrivalTime", new TableInfo.Column("arrivalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("arrivalTimeDelayed", new TableInfo.Column("arrivalTimeDelayed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("departureTime", new TableInfo.Column("departureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("departureTimeDelayed", new TableInfo.Column("departureTimeDelayed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiddleStopEntity.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiddleStopEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. Both lists here are (bookingId, id), in the order used
        // by the CREATE TABLE clause.
        _foreignKeysMiddleStopEntity.add(new TableInfo.ForeignKey("SegmentsResponseEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingId", "id"), Arrays.asList("bookingId", "id")));
        final HashSet<TableInfo.Index> _indicesMiddleStopEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiddleStopEntity = new TableInfo("MiddleStopEntity", _columnsMiddleStopEntity, _foreignKeysMiddleStopEntity, _indicesMiddleStopEntity);
        final TableInfo _existingMiddleStopEntity = TableInfo.read(db, "MiddleStopEntity");
        if (!_infoMiddleStopEntity.equals(_existingMiddleStopEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MiddleStopEntity(com.ellaro.rosie.db.entity.MiddleStopEntity).\n"
                  + " Expected:\n" + _infoMiddleStopEntity + "\n"
                  + " Found:\n" + _existingMiddleStopEntity);
        }
        // Only bookingCompositeKey has a key position. No foreign keys or indices are expected,
        // since this table is only ever the parent side.
        final HashMap<String, TableInfo.Column> _columnsBookingReservationEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsBookingReservationEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("reservationId", new TableInfo.Column("reservationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("arrivalDate", new TableInfo.Column("arrivalDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("isLoggedIn", new TableInfo.Column("isLoggedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("ticketType", new TableInfo.Column("ticketType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("journeyType", new TableInfo.Column("journeyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("bookingReference", new TableInfo.Column("bookingReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingReservationEntity.put("displayCancellationOptions", new TableInfo.Column("displayCancellationOptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingReservationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingReservationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingReservationEntity = new TableInfo("BookingReservationEntity", _columnsBookingReservationEntity, _foreignKeysBookingReservationEntity, _indicesBookingReservationEntity);
        final TableInfo _existingBookingReservationEntity = TableInfo.read(db, "BookingReservationEntity");
        if (!_infoBookingReservationEntity.equals(_existingBookingReservationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingReservationEntity(com.ellaro.rosie.db.entity.BookingReservationEntity).\n"
                  + " Expected:\n" + _infoBookingReservationEntity + "\n"
                  + " Found:\n" + _existingBookingReservationEntity);
        }
        // All 23 columns carry notNull true, matching the NOT NULL on every column in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsJourneySegmentEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsJourneySegmentEntity.put("journeySegmentId", new TableInfo.Column("journeySegmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalStationId", new TableInfo.Column("arrivalStationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalStationName", new TableInfo.Column("arrivalStationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalCountryCode", new TableInfo.Column("arrivalCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalPositionId", new TableInfo.Column("arrivalPositionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalCityId", new TableInfo.Column("arrivalCityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalCityName", new TableInfo.Column("arrivalCityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("arrivalDateTime", new TableInfo.Column("arrivalDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("perceivedArrivalCityName", new TableInfo.Column("perceivedArrivalCityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departureStationId", new TableInfo.Column("departureStationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departureStationName", new TableInfo.Column("departureStationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departureCountryCode", new TableInfo.Column("departureCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departurePositionId", new TableInfo.Column("departurePositionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departureCityId", new TableInfo.Column("departureCityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departureCityName", new TableInfo.Column("departureCityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("departureDateTime", new TableInfo.Column("departureDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("carrierCode", new TableInfo.Column("carrierCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("carrierName", new TableInfo.Column("carrierName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("carrierLogoUrl", new TableInfo.Column("carrierLogoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("travelMode", new TableInfo.Column("travelMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneySegmentEntity.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneySegmentEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Child column and parent column are both bookingCompositeKey. "CASCADE" and "NO ACTION"
        // must match the ON DELETE and ON UPDATE clauses word for word.
        _foreignKeysJourneySegmentEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesJourneySegmentEntity = new HashSet<TableInfo.Index>(1);
        // Index takes its name, a unique flag (false, as the CREATE INDEX has no UNIQUE), its
        // columns and one sort order per column.
        _indicesJourneySegmentEntity.add(new TableInfo.Index("index_JourneySegmentEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoJourneySegmentEntity = new TableInfo("JourneySegmentEntity", _columnsJourneySegmentEntity, _foreignKeysJourneySegmentEntity, _indicesJourneySegmentEntity);
        final TableInfo _existingJourneySegmentEntity = TableInfo.read(db, "JourneySegmentEntity");
        if (!_infoJourneySegmentEntity.equals(_existingJourneySegmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JourneySegmentEntity(com.ellaro.rosie.db.entity.JourneySegmentEntity).\n"
                  + " Expected:\n" + _infoJourneySegmentEntity + "\n"
                  + " Found:\n" + _existingJourneySegmentEntity);
        }
        // An index but no foreign key is expected, matching the DDL where bookingId is indexed but
        // not constrained.
        final HashMap<String, TableInfo.Column> _columnsTicketPassengerEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsTicketPassengerEntity.put("passengerId", new TableInfo.Column("passengerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("travelDocument", new TableInfo.Column("travelDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("passengerMin", new TableInfo.Column("passengerMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("passengerMax", new TableInfo.Column("passengerMax", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("passengerAge", new TableInfo.Column("passengerAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPassengerEntity.put("discountCardList", new TableInfo.Column("discountCardList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketPassengerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketPassengerEntity = new HashSet<TableInfo.Index>(1);
        _indicesTicketPassengerEntity.add(new TableInfo.Index("index_TicketPassengerEntity_bookingId", false, Arrays.asList("bookingId"), Arrays.asList("ASC")));
        final TableInfo _infoTicketPassengerEntity = new TableInfo("TicketPassengerEntity", _columnsTicketPassengerEntity, _foreignKeysTicketPassengerEntity, _indicesTicketPassengerEntity);
        final TableInfo _existingTicketPassengerEntity = TableInfo.read(db, "TicketPassengerEntity");
        if (!_infoTicketPassengerEntity.equals(_existingTicketPassengerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketPassengerEntity(com.ellaro.rosie.db.entity.TicketPassengerEntity).\n"
                  + " Expected:\n" + _infoTicketPassengerEntity + "\n"
                  + " Found:\n" + _existingTicketPassengerEntity);
        }
        // ticketID gets position 1 and journeySegmentId position 2, following the PRIMARY KEY
        // column order rather than anything in the foreign key.
        final HashMap<String, TableInfo.Column> _columnsTicketEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsTicketEntity.put("ticketID", new TableInfo.Column("ticketID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("journeySegmentId", new TableInfo.Column("journeySegmentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("ticketReference", new TableInfo.Column("ticketReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("seatNumber", new TableInfo.Column("seatNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("passengerId", new TableInfo.Column("passengerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntity.put("carriage", new TableInfo.Column("carriage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketEntity.add(new TableInfo.ForeignKey("JourneySegmentEntity", "CASCADE", "NO ACTION", Arrays.asList("journeySegmentId"), Arrays.asList("journeySegmentId")));
        final HashSet<TableInfo.Index> _indicesTicketEntity = new HashSet<TableInfo.Index>(1);
        _indicesTicketEntity.add(new TableInfo.Index("index_TicketEntity_journeySegmentId", false, Arrays.asList("journeySegmentId"), Arrays.asList("ASC")));
        final TableInfo _infoTicketEntity = new TableInfo("TicketEntity", _columnsTicketEntity, _foreignKeysTicketEntity, _indicesTicketEntity);
        final TableInfo _existingTicketEntity = TableInfo.read(db, "TicketEntity");
        if (!_infoTicketEntity.equals(_existingTicketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketEntity(com.ellaro.rosie.db.entity.TicketEntity).\n"
                  + " Expected:\n" + _infoTicketEntity + "\n"
                  + " Found:\n" + _existingTicketEntity);
        }
        // Key positions 1, 2 and 3 go to ticketFileID, ticketID and journeySegmentId in that
        // order.
        final HashMap<String, TableInfo.Column> _columnsTicketFileEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTicketFileEntity.put("ticketFileID", new TableInfo.Column("ticketFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketFileEntity.put("ticketID", new TableInfo.Column("ticketID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketFileEntity.put("journeySegmentId", new TableInfo.Column("journeySegmentId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketFileEntity.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketFileEntity.put("fileURL", new TableInfo.Column("fileURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketFileEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketFileEntity.add(new TableInfo.ForeignKey("TicketEntity", "CASCADE", "NO ACTION", Arrays.asList("ticketID", "journeySegmentId"), Arrays.asList("ticketID", "journeySegmentId")));
        final HashSet<TableInfo.Index> _indicesTicketFileEntity = new HashSet<TableInfo.Index>(1);
        // Two sort orders, one for each index column; both must be "ASC".
        _indicesTicketFileEntity.add(new TableInfo.Index("index_TicketFileEntity_ticketID_journeySegmentId", false, Arrays.asList("ticketID", "journeySegmentId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTicketFileEntity = new TableInfo("TicketFileEntity", _columnsTicketFileEntity, _foreignKeysTicketFileEntity, _indicesTicketFileEntity);
        final TableInfo _existingTicketFileEntity = TableInfo.read(db, "TicketFileEntity");
        if (!_infoTicketFileEntity.equals(_existingTicketFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketFileEntity(com.ellaro.rosie.db.entity.TicketFileEntity).\n"
                  + " Expected:\n" + _infoTicketFileEntity + "\n"
                  + " Found:\n" + _existingTicketFileEntity);
        }
        // id is INTEGER NOT NULL at key position 1. AUTOINCREMENT is not something
        // TableInfo.Column records, so it is not compared.
        final HashMap<String, TableInfo.Column> _columnsBookingDisclaimerEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBookingDisclaimerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDisclaimerEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDisclaimerEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDisclaimerEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDisclaimerEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBookingDisclaimerEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesBookingDisclaimerEntity = new HashSet<TableInfo.Index>(1);
        _indicesBookingDisclaimerEntity.add(new TableInfo.Index("index_BookingDisclaimerEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoBookingDisclaimerEntity = new TableInfo("BookingDisclaimerEntity", _columnsBookingDisclaimerEntity, _foreignKeysBookingDisclaimerEntity, _indicesBookingDisclaimerEntity);
        final TableInfo _existingBookingDisclaimerEntity = TableInfo.read(db, "BookingDisclaimerEntity");
        if (!_infoBookingDisclaimerEntity.equals(_existingBookingDisclaimerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingDisclaimerEntity(com.ellaro.rosie.db.entity.BookingDisclaimerEntity).\n"
                  + " Expected:\n" + _infoBookingDisclaimerEntity + "\n"
                  + " Found:\n" + _existingBookingDisclaimerEntity);
        }
        // bookingCompositeKey has position 1 and ticketReference position 2, while reservationID,
        // listed between them, has 0.
        final HashMap<String, TableInfo.Column> _columnsMTicketEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsMTicketEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("reservationID", new TableInfo.Column("reservationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("ticketReference", new TableInfo.Column("ticketReference", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("activationDate", new TableInfo.Column("activationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("mTicketDetailsDto", new TableInfo.Column("mTicketDetailsDto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("ticketNotReleasedManually", new TableInfo.Column("ticketNotReleasedManually", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMTicketEntity.put("activatedOffline", new TableInfo.Column("activatedOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMTicketEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMTicketEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesMTicketEntity = new HashSet<TableInfo.Index>(1);
        _indicesMTicketEntity.add(new TableInfo.Index("index_MTicketEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoMTicketEntity = new TableInfo("MTicketEntity", _columnsMTicketEntity, _foreignKeysMTicketEntity, _indicesMTicketEntity);
        final TableInfo _existingMTicketEntity = TableInfo.read(db, "MTicketEntity");
        if (!_infoMTicketEntity.equals(_existingMTicketEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MTicketEntity(com.ellaro.rosie.db.entity.MTicketEntity).\n"
                  + " Expected:\n" + _infoMTicketEntity + "\n"
                  + " Found:\n" + _existingMTicketEntity);
        }
        // Both the foreign key and the separate index on bookingCompositeKey are expected, so
        // removing the index from the DDL would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTicketsUpdateEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTicketsUpdateEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsUpdateEntity.put("hasNewUpdates", new TableInfo.Column("hasNewUpdates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketsUpdateEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketsUpdateEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesTicketsUpdateEntity = new HashSet<TableInfo.Index>(1);
        _indicesTicketsUpdateEntity.add(new TableInfo.Index("index_TicketsUpdateEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoTicketsUpdateEntity = new TableInfo("TicketsUpdateEntity", _columnsTicketsUpdateEntity, _foreignKeysTicketsUpdateEntity, _indicesTicketsUpdateEntity);
        final TableInfo _existingTicketsUpdateEntity = TableInfo.read(db, "TicketsUpdateEntity");
        if (!_infoTicketsUpdateEntity.equals(_existingTicketsUpdateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketsUpdateEntity(com.ellaro.rosie.db.entity.TicketsUpdateEntity).\n"
                  + " Expected:\n" + _infoTicketsUpdateEntity + "\n"
                  + " Found:\n" + _existingTicketsUpdateEntity);
        }
        // Key positions 1 and 2 go to bookingCompositeKey and airportPositionId, with
        // airportPositionId typed INTEGER. The six remaining columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsAirportTransferEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAirportTransferEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("airportPositionId", new TableInfo.Column("airportPositionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("appDeeplink", new TableInfo.Column("appDeeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferEntity.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportTransferEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAirportTransferEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesAirportTransferEntity = new HashSet<TableInfo.Index>(1);
        _indicesAirportTransferEntity.add(new TableInfo.Index("index_AirportTransferEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoAirportTransferEntity = new TableInfo("AirportTransferEntity", _columnsAirportTransferEntity, _foreignKeysAirportTransferEntity, _indicesAirportTransferEntity);
        final TableInfo _existingAirportTransferEntity = TableInfo.read(db, "AirportTransferEntity");
        if (!_infoAirportTransferEntity.equals(_existingAirportTransferEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportTransferEntity(com.ellaro.rosie.db.entity.AirportTransferEntity).\n"
                  + " Expected:\n" + _infoAirportTransferEntity + "\n"
                  + " Found:\n" + _existingAirportTransferEntity);
        }
        // bookingCompositeKey has position 0 because it is only in the foreign key, while
        // airportPositionId and stationPositionId hold positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsGroundStationsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsGroundStationsEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundStationsEntity.put("airportPositionId", new TableInfo.Column("airportPositionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundStationsEntity.put("stationPositionId", new TableInfo.Column("stationPositionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundStationsEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroundStationsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Two-column foreign key to AirportTransferEntity. Both column lists must keep the
        // parent's key order, booking first.
        _foreignKeysGroundStationsEntity.add(new TableInfo.ForeignKey("AirportTransferEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey", "airportPositionId"), Arrays.asList("bookingCompositeKey", "airportPositionId")));
        final HashSet<TableInfo.Index> _indicesGroundStationsEntity = new HashSet<TableInfo.Index>(1);
        _indicesGroundStationsEntity.add(new TableInfo.Index("index_GroundStationsEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoGroundStationsEntity = new TableInfo("GroundStationsEntity", _columnsGroundStationsEntity, _foreignKeysGroundStationsEntity, _indicesGroundStationsEntity);
        final TableInfo _existingGroundStationsEntity = TableInfo.read(db, "GroundStationsEntity");
        if (!_infoGroundStationsEntity.equals(_existingGroundStationsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GroundStationsEntity(com.ellaro.rosie.db.entity.GroundStationsEntity).\n"
                  + " Expected:\n" + _infoGroundStationsEntity + "\n"
                  + " Found:\n" + _existingGroundStationsEntity);
        }
        // No foreign keys or indices are expected, and every column is NOT NULL, including both
        // REAL coordinates.
        final HashMap<String, TableInfo.Column> _columnsSegmentProgressEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSegmentProgressEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("segmentId", new TableInfo.Column("segmentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("gpsBasedProgress", new TableInfo.Column("gpsBasedProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("timeBasedProgress", new TableInfo.Column("timeBasedProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("isSegmentCompleted", new TableInfo.Column("isSegmentCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("gpsTime", new TableInfo.Column("gpsTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentProgressEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSegmentProgressEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSegmentProgressEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSegmentProgressEntity = new TableInfo("SegmentProgressEntity", _columnsSegmentProgressEntity, _foreignKeysSegmentProgressEntity, _indicesSegmentProgressEntity);
        final TableInfo _existingSegmentProgressEntity = TableInfo.read(db, "SegmentProgressEntity");
        if (!_infoSegmentProgressEntity.equals(_existingSegmentProgressEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SegmentProgressEntity(com.ellaro.rosie.db.entity.SegmentProgressEntity).\n"
                  + " Expected:\n" + _infoSegmentProgressEntity + "\n"
                  + " Found:\n" + _existingSegmentProgressEntity);
        }
        // Key positions 1, 2 and 3 go to bookingCompositeKey, lat and lon, while segmentId,
        // declared second, has 0.
        final HashMap<String, TableInfo.Column> _columnsGeoFencingEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGeoFencingEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencingEntity.put("segmentId", new TableInfo.Column("segmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencingEntity.put("stopLabel", new TableInfo.Column("stopLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencingEntity.put("geoFenceTransition", new TableInfo.Column("geoFenceTransition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencingEntity.put("lat", new TableInfo.Column("lat", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencingEntity.put("lon", new TableInfo.Column("lon", "REAL", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencingEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoFencingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoFencingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoFencingEntity = new TableInfo("GeoFencingEntity", _columnsGeoFencingEntity, _foreignKeysGeoFencingEntity, _indicesGeoFencingEntity);
        final TableInfo _existingGeoFencingEntity = TableInfo.read(db, "GeoFencingEntity");
        if (!_infoGeoFencingEntity.equals(_existingGeoFencingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GeoFencingEntity(com.ellaro.rosie.db.entity.GeoFencingEntity).\n"
                  + " Expected:\n" + _infoGeoFencingEntity + "\n"
                  + " Found:\n" + _existingGeoFencingEntity);
        }
        // currency is third in the key, so each currency of one transfer is its own row. The
        // foreign key below has the same two-column shape as GroundStationsEntity's.
        final HashMap<String, TableInfo.Column> _columnsAirportTransferPriceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAirportTransferPriceEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferPriceEntity.put("airportPositionId", new TableInfo.Column("airportPositionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferPriceEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTransferPriceEntity.put("lowestUnitValue", new TableInfo.Column("lowestUnitValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportTransferPriceEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAirportTransferPriceEntity.add(new TableInfo.ForeignKey("AirportTransferEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey", "airportPositionId"), Arrays.asList("bookingCompositeKey", "airportPositionId")));
        final HashSet<TableInfo.Index> _indicesAirportTransferPriceEntity = new HashSet<TableInfo.Index>(1);
        _indicesAirportTransferPriceEntity.add(new TableInfo.Index("index_AirportTransferPriceEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoAirportTransferPriceEntity = new TableInfo("AirportTransferPriceEntity", _columnsAirportTransferPriceEntity, _foreignKeysAirportTransferPriceEntity, _indicesAirportTransferPriceEntity);
        final TableInfo _existingAirportTransferPriceEntity = TableInfo.read(db, "AirportTransferPriceEntity");
        if (!_infoAirportTransferPriceEntity.equals(_existingAirportTransferPriceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportTransferPriceEntity(com.ellaro.rosie.db.entity.AirportTransferPriceEntity).\n"
                  + " Expected:\n" + _infoAirportTransferPriceEntity + "\n"
                  + " Found:\n" + _existingAirportTransferPriceEntity);
        }
        // positionId gets key position 2 even though it is the last column listed.
        final HashMap<String, TableInfo.Column> _columnsOnwardJourneyEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsOnwardJourneyEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyEntity.put("appDeepLink", new TableInfo.Column("appDeepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyEntity.put("durationInMinutes", new TableInfo.Column("durationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyEntity.put("positionImageUrl", new TableInfo.Column("positionImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyEntity.put("positionName", new TableInfo.Column("positionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyEntity.put("positionId", new TableInfo.Column("positionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnwardJourneyEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOnwardJourneyEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesOnwardJourneyEntity = new HashSet<TableInfo.Index>(1);
        _indicesOnwardJourneyEntity.add(new TableInfo.Index("index_OnwardJourneyEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoOnwardJourneyEntity = new TableInfo("OnwardJourneyEntity", _columnsOnwardJourneyEntity, _foreignKeysOnwardJourneyEntity, _indicesOnwardJourneyEntity);
        final TableInfo _existingOnwardJourneyEntity = TableInfo.read(db, "OnwardJourneyEntity");
        if (!_infoOnwardJourneyEntity.equals(_existingOnwardJourneyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OnwardJourneyEntity(com.ellaro.rosie.db.entity.OnwardJourneyEntity).\n"
                  + " Expected:\n" + _infoOnwardJourneyEntity + "\n"
                  + " Found:\n" + _existingOnwardJourneyEntity);
        }
        // Fourteen columns with searchId as the only key. returnDate is the only one whose notNull
        // flag is false.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsRecentSearchEntity.put("searchId", new TableInfo.Column("searchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("searchDate", new TableInfo.Column("searchDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("departureStationDisplayName", new TableInfo.Column("departureStationDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("departureStationPositionId", new TableInfo.Column("departureStationPositionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("departureCountryCode", new TableInfo.Column("departureCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("departurePositionType", new TableInfo.Column("departurePositionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("arrivalStationDisplayName", new TableInfo.Column("arrivalStationDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("arrivalStationPositionId", new TableInfo.Column("arrivalStationPositionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("arrivalCountryCode", new TableInfo.Column("arrivalCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("arrivalPositionType", new TableInfo.Column("arrivalPositionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("returnDate", new TableInfo.Column("returnDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("isAirportTransfer", new TableInfo.Column("isAirportTransfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchEntity.put("isRoundTrip", new TableInfo.Column("isRoundTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchEntity = new TableInfo("RecentSearchEntity", _columnsRecentSearchEntity, _foreignKeysRecentSearchEntity, _indicesRecentSearchEntity);
        final TableInfo _existingRecentSearchEntity = TableInfo.read(db, "RecentSearchEntity");
        if (!_infoRecentSearchEntity.equals(_existingRecentSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchEntity(com.ellaro.rosie.db.entity.RecentSearchEntity).\n"
                  + " Expected:\n" + _infoRecentSearchEntity + "\n"
                  + " Found:\n" + _existingRecentSearchEntity);
        }
        // Same checks as AirportTransferPriceEntity, with positionId in place of
        // airportPositionId. Here positionId is TEXT, as in its parent OnwardJourneyEntity.
        final HashMap<String, TableInfo.Column> _columnsOnwardJourneyPriceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsOnwardJourneyPriceEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyPriceEntity.put("positionId", new TableInfo.Column("positionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyPriceEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyPriceEntity.put("lowestUnitValue", new TableInfo.Column("lowestUnitValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnwardJourneyPriceEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOnwardJourneyPriceEntity.add(new TableInfo.ForeignKey("OnwardJourneyEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey", "positionId"), Arrays.asList("bookingCompositeKey", "positionId")));
        final HashSet<TableInfo.Index> _indicesOnwardJourneyPriceEntity = new HashSet<TableInfo.Index>(1);
        _indicesOnwardJourneyPriceEntity.add(new TableInfo.Index("index_OnwardJourneyPriceEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoOnwardJourneyPriceEntity = new TableInfo("OnwardJourneyPriceEntity", _columnsOnwardJourneyPriceEntity, _foreignKeysOnwardJourneyPriceEntity, _indicesOnwardJourneyPriceEntity);
        final TableInfo _existingOnwardJourneyPriceEntity = TableInfo.read(db, "OnwardJourneyPriceEntity");
        if (!_infoOnwardJourneyPriceEntity.equals(_existingOnwardJourneyPriceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OnwardJourneyPriceEntity(com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity).\n"
                  + " Expected:\n" + _infoOnwardJourneyPriceEntity + "\n"
                  + " Found:\n" + _existingOnwardJourneyPriceEntity);
        }
        // A single column at key position 1, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsBookmarkedDestinationEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsBookmarkedDestinationEntity.put("positionId", new TableInfo.Column("positionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedDestinationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkedDestinationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedDestinationEntity = new TableInfo("BookmarkedDestinationEntity", _columnsBookmarkedDestinationEntity, _foreignKeysBookmarkedDestinationEntity, _indicesBookmarkedDestinationEntity);
        final TableInfo _existingBookmarkedDestinationEntity = TableInfo.read(db, "BookmarkedDestinationEntity");
        if (!_infoBookmarkedDestinationEntity.equals(_existingBookmarkedDestinationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkedDestinationEntity(com.ellaro.rosie.db.entity.BookmarkedDestinationEntity).\n"
                  + " Expected:\n" + _infoBookmarkedDestinationEntity + "\n"
                  + " Found:\n" + _existingBookmarkedDestinationEntity);
        }
        // A foreign key is expected but the index set is empty, matching the DDL for this table.
        final HashMap<String, TableInfo.Column> _columnsOnwardJourneyExperimentEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsOnwardJourneyExperimentEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyExperimentEntity.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnwardJourneyExperimentEntity.put("bucket", new TableInfo.Column("bucket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnwardJourneyExperimentEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOnwardJourneyExperimentEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesOnwardJourneyExperimentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnwardJourneyExperimentEntity = new TableInfo("OnwardJourneyExperimentEntity", _columnsOnwardJourneyExperimentEntity, _foreignKeysOnwardJourneyExperimentEntity, _indicesOnwardJourneyExperimentEntity);
        final TableInfo _existingOnwardJourneyExperimentEntity = TableInfo.read(db, "OnwardJourneyExperimentEntity");
        if (!_infoOnwardJourneyExperimentEntity.equals(_existingOnwardJourneyExperimentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OnwardJourneyExperimentEntity(com.ellaro.rosie.db.entity.OnwardJourneyExperimentEntity).\n"
                  + " Expected:\n" + _infoOnwardJourneyExperimentEntity + "\n"
                  + " Found:\n" + _existingOnwardJourneyExperimentEntity);
        }
        // Two key positions and no foreign keys. A constraint added to the DDL would also need
        // adding here, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsBookingSegmentRelationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsBookingSegmentRelationEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSegmentRelationEntity.put("journeySegmentId", new TableInfo.Column("journeySegmentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingSegmentRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingSegmentRelationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingSegmentRelationEntity = new TableInfo("BookingSegmentRelationEntity", _columnsBookingSegmentRelationEntity, _foreignKeysBookingSegmentRelationEntity, _indicesBookingSegmentRelationEntity);
        final TableInfo _existingBookingSegmentRelationEntity = TableInfo.read(db, "BookingSegmentRelationEntity");
        if (!_infoBookingSegmentRelationEntity.equals(_existingBookingSegmentRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingSegmentRelationEntity(com.ellaro.rosie.db.entity.BookingSegmentRelationEntity).\n"
                  + " Expected:\n" + _infoBookingSegmentRelationEntity + "\n"
                  + " Found:\n" + _existingBookingSegmentRelationEntity);
        }
        // id is NOT NULL with position 0 and searchId has position 1, matching PRIMARY
        // KEY(`searchId`).
        final HashMap<String, TableInfo.Column> _columnsUserSearchesEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsUserSearchesEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("searchId", new TableInfo.Column("searchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("departurePosition", new TableInfo.Column("departurePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("departureName", new TableInfo.Column("departureName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("arrivalPosition", new TableInfo.Column("arrivalPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("arrivalName", new TableInfo.Column("arrivalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("returnDate", new TableInfo.Column("returnDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("isRoundTrip", new TableInfo.Column("isRoundTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearchesEntity.put("passengers", new TableInfo.Column("passengers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSearchesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSearchesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSearchesEntity = new TableInfo("UserSearchesEntity", _columnsUserSearchesEntity, _foreignKeysUserSearchesEntity, _indicesUserSearchesEntity);
        final TableInfo _existingUserSearchesEntity = TableInfo.read(db, "UserSearchesEntity");
        if (!_infoUserSearchesEntity.equals(_existingUserSearchesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSearchesEntity(com.ellaro.rosie.db.entity.UserSearchesEntity).\n"
                  + " Expected:\n" + _infoUserSearchesEntity + "\n"
                  + " Found:\n" + _existingUserSearchesEntity);
        }
        // positionId is INTEGER at key position 1. inEurope and the four numeric columns are NOT
        // NULL, and every TEXT column is nullable.
        final HashMap<String, TableInfo.Column> _columnsCachedPositionsEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsCachedPositionsEntity.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("countryNameInUserLocale", new TableInfo.Column("countryNameInUserLocale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("defaultName", new TableInfo.Column("defaultName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("inEurope", new TableInfo.Column("inEurope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("population", new TableInfo.Column("population", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("locationPositionId", new TableInfo.Column("locationPositionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPositionsEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPositionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedPositionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedPositionsEntity = new TableInfo("CachedPositionsEntity", _columnsCachedPositionsEntity, _foreignKeysCachedPositionsEntity, _indicesCachedPositionsEntity);
        final TableInfo _existingCachedPositionsEntity = TableInfo.read(db, "CachedPositionsEntity");
        if (!_infoCachedPositionsEntity.equals(_existingCachedPositionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CachedPositionsEntity(com.ellaro.rosie.db.entity.CachedPositionsEntity).\n"
                  + " Expected:\n" + _infoCachedPositionsEntity + "\n"
                  + " Found:\n" + _existingCachedPositionsEntity);
        }
        // Only bookingCompositeKey is required and keyed; the other three columns may be NULL.
        final HashMap<String, TableInfo.Column> _columnsTicketsFaresEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsTicketsFaresEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsFaresEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsFaresEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsFaresEntity.put("cancellationPolicy", new TableInfo.Column("cancellationPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketsFaresEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketsFaresEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesTicketsFaresEntity = new HashSet<TableInfo.Index>(1);
        _indicesTicketsFaresEntity.add(new TableInfo.Index("index_TicketsFaresEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoTicketsFaresEntity = new TableInfo("TicketsFaresEntity", _columnsTicketsFaresEntity, _foreignKeysTicketsFaresEntity, _indicesTicketsFaresEntity);
        final TableInfo _existingTicketsFaresEntity = TableInfo.read(db, "TicketsFaresEntity");
        if (!_infoTicketsFaresEntity.equals(_existingTicketsFaresEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketsFaresEntity(com.ellaro.rosie.db.entity.TicketsFaresEntity).\n"
                  + " Expected:\n" + _infoTicketsFaresEntity + "\n"
                  + " Found:\n" + _existingTicketsFaresEntity);
        }
        // The last table checked, with the same structure as TicketsFaresEntity minus
        // cancellationPolicy.
        final HashMap<String, TableInfo.Column> _columnsTicketsClassesEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsTicketsClassesEntity.put("bookingCompositeKey", new TableInfo.Column("bookingCompositeKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsClassesEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsClassesEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketsClassesEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketsClassesEntity.add(new TableInfo.ForeignKey("BookingReservationEntity", "CASCADE", "NO ACTION", Arrays.asList("bookingCompositeKey"), Arrays.asList("bookingCompositeKey")));
        final HashSet<TableInfo.Index> _indicesTicketsClassesEntity = new HashSet<TableInfo.Index>(1);
        _indicesTicketsClassesEntity.add(new TableInfo.Index("index_TicketsClassesEntity_bookingCompositeKey", false, Arrays.asList("bookingCompositeKey"), Arrays.asList("ASC")));
        final TableInfo _infoTicketsClassesEntity = new TableInfo("TicketsClassesEntity", _columnsTicketsClassesEntity, _foreignKeysTicketsClassesEntity, _indicesTicketsClassesEntity);
        final TableInfo _existingTicketsClassesEntity = TableInfo.read(db, "TicketsClassesEntity");
        if (!_infoTicketsClassesEntity.equals(_existingTicketsClassesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketsClassesEntity(com.ellaro.rosie.db.entity.TicketsClassesEntity).\n"
                  + " Expected:\n" + _infoTicketsClassesEntity + "\n"
                  + " Found:\n" + _existingTicketsClassesEntity);
        }
        // Reached only when every one of the 25 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "71124379a5a0fb40c71dc6b2dd4d36ab", "abefb18890f8e5f67f6c0613b58265c3");
    // Builds the open-helper configuration from the context and file name given to Room, with the
    // callback above attached, so the helper drives create, upgrade and open through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete helper. Creating it does not open the
    // file; that happens when the database is first accessed.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables that change observers can watch. It is built once by the base class and
  // prepared on each connection in onOpen.
  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS table needing a shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 25 names match createAllTables. A table left out would never notify observers of
    // changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SegmentsResponseEntity","MiddleStopEntity","BookingReservationEntity","JourneySegmentEntity","TicketPassengerEntity","TicketEntity","TicketFileEntity","BookingDisclaimerEntity","MTicketEntity","TicketsUpdateEntity","AirportTransferEntity","GroundStationsEntity","SegmentProgressEntity","GeoFencingEntity","AirportTransferPriceEntity","OnwardJourneyEntity","RecentSearchEntity","OnwardJourneyPriceEntity","BookmarkedDestinationEntity","OnwardJourneyExperimentEntity","BookingSegmentRelationEntity","UserSearchesEntity","CachedPositionsEntity","TicketsFaresEntity","TicketsClassesEntity");
  }

  // Deletes every row from every table in one transaction while keeping the schema, then compacts
  // the file.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed, since it deletes
    // everything and then runs a checkpoint and VACUUM.
    super.assertNotMainThread();
    // The same writable connection is used inside the transaction and afterwards for the
    // checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Started through the base class so its own transaction bookkeeping stays consistent with
      // endTransaction below.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, deleting parent rows also cascades into their children; the later
      // DELETE on each child table clears whatever remains.
      _db.execSQL("DELETE FROM `SegmentsResponseEntity`");
      _db.execSQL("DELETE FROM `MiddleStopEntity`");
      _db.execSQL("DELETE FROM `BookingReservationEntity`");
      _db.execSQL("DELETE FROM `JourneySegmentEntity`");
      _db.execSQL("DELETE FROM `TicketPassengerEntity`");
      _db.execSQL("DELETE FROM `TicketEntity`");
      _db.execSQL("DELETE FROM `TicketFileEntity`");
      _db.execSQL("DELETE FROM `BookingDisclaimerEntity`");
      _db.execSQL("DELETE FROM `MTicketEntity`");
      _db.execSQL("DELETE FROM `TicketsUpdateEntity`");
      _db.execSQL("DELETE FROM `AirportTransferEntity`");
      _db.execSQL("DELETE FROM `GroundStationsEntity`");
      _db.execSQL("DELETE FROM `SegmentProgressEntity`");
      _db.execSQL("DELETE FROM `GeoFencingEntity`");
      _db.execSQL("DELETE FROM `AirportTransferPriceEntity`");
      _db.execSQL("DELETE FROM `OnwardJourneyEntity`");
      _db.execSQL("DELETE FROM `RecentSearchEntity`");
      _db.execSQL("DELETE FROM `OnwardJourneyPriceEntity`");
      _db.execSQL("DELETE FROM `BookmarkedDestinationEntity`");
      _db.execSQL("DELETE FROM `OnwardJourneyExperimentEntity`");
      _db.execSQL("DELETE FROM `BookingSegmentRelationEntity`");
      _db.execSQL("DELETE FROM `UserSearchesEntity`");
      _db.execSQL("DELETE FROM `CachedPositionsEntity`");
      _db.execSQL("DELETE FROM `TicketsFaresEntity`");
      _db.execSQL("DELETE FROM `TicketsClassesEntity`");
      // Set only after all 25 deletes succeed. Any exception skips it, so endTransaction rolls
      // every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies the deletions into the main database file. The
      // returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it rebuilds the file and releases the pages the
      // deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the ten DAO interfaces to the converter classes its implementation reports
  // needing, so the base class can check that every needed converter was supplied to the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LiveJourneysDao.class, LiveJourneysDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketReservationsDao.class, TicketReservationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MTicketsDao.class, MTicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SegmentProgressDao.class, SegmentProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeoFencingDao.class, GeoFencingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnwardJourneyDao.class, OnwardJourneyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkedDestinationDao.class, BookmarkedDestinationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSearchesDao.class, UserSearchesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastMinuteBookingDao.class, LastMinuteBookingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the returned set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations, so a version change relies on migrations given in the configuration or, if
  // allowed, on the destructive reset in dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path, and
  // the locked re-check ensures that two threads racing on the first call build only one
  // LiveJourneysDao_Impl. All ten getters lock on this same object, so first-time creations never
  // overlap.
  @Override
  public LiveJourneysDao liveJourneysDao() {
    if (_liveJourneysDao != null) {
      return _liveJourneysDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have set the field between the first
        // check and getting the monitor.
        if(_liveJourneysDao == null) {
          // The implementation is constructed against this database instance. The volatile write
          // publishes it to later unlocked reads.
          _liveJourneysDao = new LiveJourneysDao_Impl(this);
        }
        return _liveJourneysDao;
      }
    }
  }

  // Same pattern as liveJourneysDao: one TicketReservationsDao_Impl per database, created on first
  // call.
  @Override
  public TicketReservationsDao ticketReservationsDao() {
    if (_ticketReservationsDao != null) {
      return _ticketReservationsDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock keeps a racing thread from replacing an instance
        // already handed out.
        if(_ticketReservationsDao == null) {
          _ticketReservationsDao = new TicketReservationsDao_Impl(this);
        }
        return _ticketReservationsDao;
      }
    }
  }

  // Returns the single MTicketsDao_Impl for this database, creating it on the first call under the
  // shared lock.
  @Override
  public MTicketsDao mticketsDao() {
    if (_mTicketsDao != null) {
      return _mTicketsDao;
    } else {
      synchronized(this) {
        if(_mTicketsDao == null) {
          _mTicketsDao = new MTicketsDao_Impl(this);
        }
        return _mTicketsDao;
      }
    }
  }

  // Returns the cached RecentSearchDao, building it once behind the locked re-check.
  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  // Returns the cached SegmentProgressDao, building it once behind the locked re-check.
  @Override
  public SegmentProgressDao segmentProgressDao() {
    if (_segmentProgressDao != null) {
      return _segmentProgressDao;
    } else {
      synchronized(this) {
        if(_segmentProgressDao == null) {
          _segmentProgressDao = new SegmentProgressDao_Impl(this);
        }
        return _segmentProgressDao;
      }
    }
  }

  // Returns the cached GeoFencingDao, building it once behind the locked re-check.
  @Override
  public GeoFencingDao geoFencingDao() {
    if (_geoFencingDao != null) {
      return _geoFencingDao;
    } else {
      synchronized(this) {
        if(_geoFencingDao == null) {
          _geoFencingDao = new GeoFencingDao_Impl(this);
        }
        return _geoFencingDao;
      }
    }
  }

  // Returns the cached OnwardJourneyDao, building it once behind the locked re-check.
  @Override
  public OnwardJourneyDao onwardJourneyDao() {
    if (_onwardJourneyDao != null) {
      return _onwardJourneyDao;
    } else {
      synchronized(this) {
        if(_onwardJourneyDao == null) {
          _onwardJourneyDao = new OnwardJourneyDao_Impl(this);
        }
        return _onwardJourneyDao;
      }
    }
  }

  // Returns the cached BookmarkedDestinationDao, building it once behind the locked re-check.
  @Override
  public BookmarkedDestinationDao bookmarkedDestinationDao() {
    if (_bookmarkedDestinationDao != null) {
      return _bookmarkedDestinationDao;
    } else {
      synchronized(this) {
        if(_bookmarkedDestinationDao == null) {
          _bookmarkedDestinationDao = new BookmarkedDestinationDao_Impl(this);
        }
        return _bookmarkedDestinationDao;
      }
    }
  }

  // Returns the cached UserSearchesDao, building it once behind the locked re-check.
  @Override
  public UserSearchesDao userSearchesDao() {
    if (_userSearchesDao != null) {
      return _userSearchesDao;
    } else {
      synchronized(this) {
        if(_userSearchesDao == null) {
          _userSearchesDao = new UserSearchesDao_Impl(this);
        }
        return _userSearchesDao;
      }
    }
  }

  // Returns the cached LastMinuteBookingDao, built once like the other nine. Its implementation is
  // also listed in getRequiredTypeConverters.
  @Override
  public LastMinuteBookingDao lastMinuteBookingDao() {
    if (_lastMinuteBookingDao != null) {
      return _lastMinuteBookingDao;
    } else {
      synchronized(this) {
        if(_lastMinuteBookingDao == null) {
          _lastMinuteBookingDao = new LastMinuteBookingDao_Impl(this);
        }
        return _lastMinuteBookingDao;
      }
    }
  }
}
