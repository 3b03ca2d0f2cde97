/*
 * Local facade for the companion feature. It reads the device's unique key from settings and
 * passes live-journey saves, unsubscribes and reads through to CompanionLocalRoomSource. Reads
 * come back as LiveData holding only the stored segment list.
 */
package com.ellaro.rosie.bdp.data.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.data.util.SettingsService

class CompanionLocalDataSource(
    private val settingsService: SettingsService,
    private val companionLocalRoomSource: CompanionLocalRoomSource
) {

    fun getUserUniqueKey(): String {
        return settingsService.getUniqueKey()
    }

    fun saveLiveJourney(
        bookingId: String,
        segmentsResponse: ArrayList<SegmentResponse>
    ) {
        companionLocalRoomSource.saveLiveJourney(bookingId, segmentsResponse)
    }

    fun unSubscribeBooking(bookingId: String) {
        return companionLocalRoomSource.unSubscribeBooking(bookingId)
    }

    fun getLiveJourney(
        bookingId: String,
    ): LiveData<ArrayList<SegmentResponse>?> {
        // The map runs on each emission from the room source, and the safe call turns a null
        // SegmentsResponse into a null list instead of failing.
        return companionLocalRoomSource.getLiveJourney(bookingId).map {
            it?.segments
        }
    }
}
