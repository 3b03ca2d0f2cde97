/*
 * Room DAO for live journeys stored in journey_booking and keyed by bookingId. Segment responses
 * and their middle stops are written with replace-on-conflict. A booking can be unsubscribed or
 * deleted by bookingId. The same lookup is offered as LiveData, as Single, as a blocking list and
 * as a Flow. Methods ending in Suspend are declared without suspend, so they run synchronously
 * like their counterparts.
 */
package com.ellaro.rosie.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ellaro.rosie.db.entity.LiveJourney
import com.ellaro.rosie.db.entity.MiddleStopEntity
import com.ellaro.rosie.db.entity.SegmentsResponseEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface LiveJourneysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(segmentsResponseEntities: SegmentsResponseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(middleStopEntity: List<MiddleStopEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateSuspend(segmentsResponseEntities: SegmentsResponseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateSuspend(middleStopEntity: List<MiddleStopEntity>)

    /**
     * Returns how many journey_booking rows were removed; 0 when no row has that bookingId.
     */
    @Transaction
    @Query("DELETE FROM journey_booking where bookingId = :bookingID")
    fun deleteLiveJourney(bookingID: String) : Int

    @Transaction
    @Query("DELETE FROM journey_booking where bookingId = :bookingID")
    fun deleteLiveJourneySuspend(bookingID: String) : Int

    /**
     * Sets isSubscribed to 0 on every row of the booking but keeps the rows. An unknown bookingId
     * changes nothing.
     */
    @Transaction
    @Query("UPDATE journey_booking SET isSubscribed = 0 where bookingId = :bookingId")
    fun unSubscribeBooking(bookingId: String) : Unit

    @Transaction
    @Query("UPDATE journey_booking SET isSubscribed = 0 where bookingId = :bookingId")
    fun unSubscribeBookingSuspend(bookingId: String) : Unit

    @Transaction
    @Query("SELECT * FROM journey_booking where bookingId = :bookingID")
    fun getLiveJourney(bookingID: String) : LiveData<List<LiveJourney>>

    /**
     * Emits an empty list, not an error, when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM journey_booking where bookingId = :bookingID")
    fun getLiveJourneyV2(bookingID: String) : Single<List<LiveJourney>>

    @Transaction
    @Query("SELECT * FROM journey_booking where bookingId = :bookingID")
    fun getLiveJourneyV2Suspend(bookingID: String) : List<LiveJourney>

    /**
     * Emits null while no row matches and emits again on each change. When several rows match,
     * only the first is used.
     */
    @Transaction
    @Query("SELECT * FROM journey_booking where bookingId = :bookingID")
    fun getLiveJourneySuspend(bookingID: String) : Flow<LiveJourney?>
}
