/*
 * Puts the app database's segment-progress, geofencing and ticket-reservation DAOs behind one
 * object for tracking journey progress. Segments are addressed as pairs: the segment id comes
 * first and the booking composite key second. insert creates a zeroed progress row for each pair,
 * and then updateLocation and updateTime write GPS fixes and clock readings to those rows.
 * Booking-level reads return LiveData, so observers see later writes, while single-segment reads
 * and journey segments are one-shot suspend calls.
 */
package com.ellaro.rosie.bdp

import androidx.lifecycle.LiveData

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.entity.GeoFencingEntity
import com.ellaro.rosie.db.entity.SegmentProgressEntity
import com.ellaro.rosie.tickets.data.mapper.JourneySegmentMapper
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

import hirondelle.date4j.BetterDateTime

import java.util.TimeZone

class ProgressUpdatePersistent(val appDatabase: AppDatabase) {

    /**
     * Made once and reused for every conversion in getJourneySegments.
     */
    private val journeySegmentMapper: JourneySegmentMapper = JourneySegmentMapper()

    suspend fun insert(segments: List<Pair<String, String>>) {
        // Makes one row per pair. Progress starts at 0, the row is not completed, and coordinates
        // and gpsTime stay 0 until updateLocation. time is stamped now, in milliseconds, in the
        // device's default time zone. An empty list writes nothing.
        segments.forEach { segment ->
            appDatabase.segmentProgressDao().insert(segmentProgressEntity = SegmentProgressEntity(
                    segmentId = segment.first, bookingCompositeKey = segment.second,
                    gpsBasedProgress = 0, timeBasedProgress = 0, isSegmentCompleted = false,
                    lon = 0.0, lat = 0.0, gpsTime = 0,
                    time = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
            ))
        }
    }

    suspend fun getSegment(id: String): SegmentProgressEntity? {
        return appDatabase.segmentProgressDao().getSegment(id = id)
    }

    fun getGpsBookingProgress(id: String): LiveData<List<SegmentProgressEntity>> {
        return appDatabase.segmentProgressDao().getBooking(bookingCompositeKey = id)
    }

    fun getGeoFencingBookingProgress(id: String): LiveData<List<GeoFencingEntity>> {
        return appDatabase.geoFencingDao().getBooking(bookingCompositeKey = id)
    }

    /**
     * Nullable, so callers must handle the case where no matching row comes back.
     */
    suspend fun getCompletedSegment(id: String): SegmentProgressEntity? {
        return appDatabase.segmentProgressDao().getCompletedSegment(id = id)
    }

    suspend fun insertOrUpdate(geoFencingEntity: GeoFencingEntity) {
        appDatabase.geoFencingDao().insertOrUpdate(entity = geoFencingEntity)
    }

    /**
     * Writes the same latitude, longitude and gpsTime to every pair, making one DAO call per pair.
     */
    suspend fun updateLocation(segments: List<Pair<String, String>>, latitude: Double, longitude: Double, gpsTime: Long) {
        segments.forEach { segment ->
            appDatabase.segmentProgressDao().updateLocation(segmentId = segment.first, bookingCompositeKey = segment.second,
                    lat = latitude, lon = longitude, gpsTime = gpsTime)
        }
    }

    /**
     * Unlike its neighbours this is not suspend, so each DAO call runs synchronously on the
     * calling thread.
     */
    fun updateTime(segments: List<Pair<String, String>>, currentTime: Long) {
        segments.forEach { segment ->
            appDatabase.segmentProgressDao().updateTime(segmentId = segment.first, bookingCompositeKey = segment.second,
                    currentTime = currentTime)
        }
    }

    /**
     * Maps each reservation row with its own journeySegmentEntity, keeping the order the DAO
     * returns.
     */
    suspend fun getJourneySegments(bookingCompositeKey: String): List<JourneySegmentDto> {
        return appDatabase.ticketReservationsDao().getAllSegments(bookingCompositeKey = bookingCompositeKey)
                .map { journeySegment ->
                    journeySegmentMapper.convertLocalEntityToViewModel(journeySegment,
                            journeySegment.journeySegmentEntity)
                }
    }

}
