/*
 * Room DAO tracking the progress of each segment of a booking. Several rows may share a
 * segment_id, so the single-row reads take the one with the highest segment_reference_id. The
 * update methods change time or position in place.
 */
package com.ellaro.rosie.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.SegmentProgressEntity

@Dao
interface SegmentProgressDao {

    /**
     * Suspending insert; a row with the same primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(segmentProgressEntity: SegmentProgressEntity)

    @Query("SELECT * FROM segment_progress where booking_composite_key = :bookingCompositeKey")
    fun getBooking(bookingCompositeKey: String) : LiveData<List<SegmentProgressEntity>>

    /**
     * Returns null when the segment has no row.
     */
    @Query("SELECT * FROM segment_progress where segment_id = :id order by segment_reference_id Desc LIMIT 1")
    fun getSegment(id: String) : SegmentProgressEntity?

    @Query("SELECT * FROM segment_progress where segment_id = :id and status = 'completed' order by segment_reference_id DESC LIMIT 1")
    fun getCompletedSegment(id: String) : SegmentProgressEntity?

    @Query("Update segment_progress SET current_time = :currentTime  where booking_composite_key = :bookingCompositeKey and segment_id = :segmentId")
    fun updateTime(bookingCompositeKey: String, segmentId: String, currentTime: Long) : Unit

    /**
     * Updates every row matching both booking and segment. With no match nothing changes and no
     * error is raised.
     */
    @Query("Update segment_progress SET lat = :lat , lon = :lon, gps_time = :gpsTime  where booking_composite_key = :bookingCompositeKey and segment_id = :segmentId")
    fun updateLocation(bookingCompositeKey: String, segmentId: String, lat: Double, lon: Double, gpsTime: Long) : Unit
}
