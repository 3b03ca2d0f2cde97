/*
 * Converts segment DTOs to database entities and back with LiveJourneyConverters, storing and
 * reading them through the live-journey DAO. Saving splits each converted journey into its segment
 * entity and its optional middle stops and writes them in separate DAO calls. Reading maps each
 * DAO emission back to a SegmentsResponse.
 */
package com.ellaro.rosie.bdp.data.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.companion.data.converter.LiveJourneyConverters
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.db.AppDatabase

class CompanionLocalRoomSource(appDatabase: AppDatabase) {
    private val liveJourneyDao = appDatabase.liveJourneysDao()
    private val liveJourneyConverters = LiveJourneyConverters()

    fun saveLiveJourney(
        bookingId: String,
        segmentsResponse: ArrayList<SegmentResponse>
    ) {
        liveJourneyConverters.toEntity(bookingId, segmentsResponse).forEach { liveJourney ->
            liveJourneyDao.insertOrUpdate(liveJourney.segmentsResponseEntity)
            // Stops are written after their segment entity, and only when the converter produced a
            // stop collection.
            liveJourney.stops?.let { middleStopEntities ->
                liveJourneyDao.insertOrUpdate(middleStopEntities)
            }
        }
    }

    fun unSubscribeBooking(bookingId: String) {
        liveJourneyDao.unSubscribeBooking(bookingId)
    }

    fun getLiveJourney(bookingId: String): LiveData<SegmentsResponse> {
        // The converter's result is cast to ArrayList, so it must return an ArrayList or the
        // mapping throws ClassCastException.
        return liveJourneyDao.getLiveJourney(bookingId).map { liveJourneyEntities ->
            SegmentsResponse(liveJourneyConverters.toSegments(liveJourneyEntities) as ArrayList<SegmentResponse>)
        }
    }
}
