/*
 * Moves live journey data out of LiveJourneyDao, where each booking's segments sit in one
 * serialized text column, into SegmentsResponseEntity with one row per segment. migrate creates
 * the new tables, then migrateLiveJourneysDao reads every old row, decodes its segmentsResponse
 * text through LiveJourneyConverters and inserts each segment's flattened fields. Only after that
 * is the old table dropped, since the drop removes the only copy of the data.
 */
package com.ellaro.rosie.db.migration

import android.annotation.SuppressLint
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ellaro.rosie.db.converter.LiveJourneyConverters

/**
 * Kept private at file level so these names don't clash with the startVersion and endVersion
 * companion constants of the other migrations in this package.
 */
private const val startVersion = 33

private const val endVersion = 34

class DatabaseMigration_33_34 : Migration(startVersion, endVersion) {

    override fun migrate(_db: SupportSQLiteDatabase) {
        // The departure_, arrival_ and metadata_ prefixes hold the fields of each segment's nested
        // departure, arrival and metadata objects. The composite key (bookingId, id) lets one
        // segment id appear under several bookings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SegmentsResponseEntity` (`bookingId` TEXT NOT NULL, `id` TEXT NOT NULL, `label` TEXT, `travelMode` TEXT, `direction` TEXT, `departure_label` TEXT, `departure_time` TEXT, `departure_platform` TEXT, `departure_timeDelayed` TEXT, `departure_onTime` INTEGER NOT NULL, `departure_gate` TEXT, `departure_lon` REAL, `departure_lat` REAL, `arrival_label` TEXT, `arrival_time` TEXT, `arrival_platform` TEXT, `arrival_timeDelayed` TEXT, `arrival_onTime` INTEGER NOT NULL, `arrival_gate` TEXT, `arrival_lon` REAL, `arrival_lat` REAL, `metadata_checksStops` INTEGER, `metadata_checksDisruptions` INTEGER, `metadata_checksPlatforms` INTEGER, `metadata_serviceCancelled` INTEGER, `metadata_ticketsCancelled` INTEGER, `metadata_notificationsEnabled` INTEGER, `metadata_notificationsDeleted` INTEGER, `metadata_notificationsConfigured` INTEGER, PRIMARY KEY(`bookingId`, `id`))")
        // Nothing in this migration writes to this table, so it starts empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MiddleStopEntity` (`bookingId` TEXT NOT NULL, `id` TEXT NOT NULL, `label` TEXT, `arrivalTime` TEXT, `arrivalTimeDelayed` TEXT, `departureTime` TEXT, `departureTimeDelayed` TEXT, `lon` REAL, `lat` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`bookingId`, `id`) REFERENCES `SegmentsResponseEntity`(`bookingId`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // Must run after the CREATE above, which gives the inserts their target, and before
            // the DROP below, which deletes their source.
            migrateLiveJourneysDao(_db)
        _db.execSQL("DROP TABLE IF EXISTS `LiveJourneyDao`")
    }

    // Copies every stored segment of the old live journey rows into SegmentsResponseEntity
    @SuppressLint("Range")
    private fun migrateLiveJourneysDao(_db: SupportSQLiteDatabase) {
        // One converter serves every row. A null decoded object or null segments list means that
        // row adds no segment rows.
        val liveJourneyConverters = LiveJourneyConverters()
        val cursor = _db.query("SELECT * FROM LiveJourneyDao")

        // moveToFirst is false for an empty table, so nothing is inserted. Otherwise the do-while
        // visits each old row once and ends when moveToNext returns false.
        if (cursor != null && cursor.moveToFirst()){
            do{
                val bookingId: String = cursor.getString(cursor.getColumnIndex("bookingId"))
                val segmentsResponse = cursor.getString(cursor.getColumnIndex("segmentsResponse"))
                val segmentsResponseObject = liveJourneyConverters.segmentsResponse(segmentsResponse)

                // Each segment becomes one INSERT, for example an old row with booking B and
                // segments s1 and s2 yields rows (B, s1) and (B, s2). Null coordinates or metadata
                // leave those lon, lat or metadata_ columns null.
                segmentsResponseObject?.segments?.forEach{
                    it.let {
                        val id = it.id
                        val label = it.label
                        val travelMode = it.travelMode
                        val direction = it.direction
                        val departure_label = it.departure.label
                        val departure_time = it.departure.time
                        val departure_platform = it.departure.platform
                        val departure_timeDelayed = it.departure.timeDelayed
                        val departure_onTime = it.departure.onTime
                        val departure_gate = it.departure.gate
                        val departure_lon = it.departure.coordinates?.lon
                        val departure_lat = it.departure.coordinates?.lat
                        val arrival_label = it.arrival.label
                        val arrival_time = it.arrival.time
                        val arrival_platform = it.arrival.platform
                        val arrival_timeDelayed = it.arrival.timeDelayed
                        val arrival_onTime = it.arrival.onTime
                        val arrival_gate = it.arrival.gate
                        val arrival_lon = it.arrival.coordinates?.lon
                        val arrival_lat = it.arrival.coordinates?.lat
                        val metadata_checksStops = it.metadata?.checksStops
                        val metadata_checksDisruptions = it.metadata?.checksDisruptions
                        val metadata_checksPlatforms = it.metadata?.checksPlatforms
                        val metadata_serviceCancelled = it.metadata?.serviceCancelled
                        val metadata_ticketsCancelled = it.metadata?.ticketsCancelled
                        val metadata_notificationsEnabled = it.metadata?.notificationsEnabled
                        val metadata_notificationsDeleted = it.metadata?.notificationsDeleted
                        val metadata_notificationsConfigured = it.metadata?.notificationsConfigured
                        // SQLite numbers the :name placeholders in order of first appearance and
                        // they are filled by position from the array, so the array must follow the
                        // column order exactly. Two segments with the same id under one booking
                        // break the (bookingId, id) primary key and make execSQL throw.
                        _db.execSQL("INSERT INTO SegmentsResponseEntity (`bookingId`, `id`, `label`, `travelMode`, `direction`, `departure_label`, `departure_time`, `departure_platform`, `departure_timeDelayed`, `departure_onTime`, `departure_gate`, `departure_lon`, `departure_lat`, `arrival_label`, `arrival_time`, `arrival_platform`, `arrival_timeDelayed`, `arrival_onTime`, `arrival_gate`, `arrival_lon`, `arrival_lat`, `metadata_checksStops`, `metadata_checksDisruptions`, `metadata_checksPlatforms`, `metadata_serviceCancelled`, `metadata_ticketsCancelled`, `metadata_notificationsEnabled`, `metadata_notificationsDeleted`, `metadata_notificationsConfigured`)  VALUES (:bookingId, :id, :label, :travelMode, :direction, :departure_label, :departure_time, :departure_platform, :departure_timeDelayed, :departure_onTime, :departure_gate, :departure_lon, :departure_lat, :arrival_label, :arrival_time, :arrival_platform, :arrival_timeDelayed, :arrival_onTime, :arrival_gate, :arrival_lon, :arrival_lat, :metadata_checksStops, :metadata_checksDisruptions, :metadata_checksPlatforms, :metadata_serviceCancelled, :metadata_ticketsCancelled, :metadata_notificationsEnabled, :metadata_notificationsDeleted, :metadata_notificationsConfigured) ", arrayOf(
                            bookingId, id, label, travelMode, direction, departure_label, departure_time,
                            departure_platform, departure_timeDelayed, departure_onTime, departure_gate, departure_lon,
                            departure_lat, arrival_label, arrival_time, arrival_platform, arrival_timeDelayed,
                            arrival_onTime, arrival_gate, arrival_lon, arrival_lat, metadata_checksStops,
                            metadata_checksDisruptions, metadata_checksPlatforms, metadata_serviceCancelled,
                            metadata_ticketsCancelled, metadata_notificationsEnabled, metadata_notificationsDeleted,
                            metadata_notificationsConfigured
                        ))
                    }
                }
            }while(cursor.moveToNext())
        }
    }
}
