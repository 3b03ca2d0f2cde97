/*
 * Keeps a booking's live journey segments in step between a remote service and local storage,
 * preferring fresh remote data and falling back to stored segments. Each remote call first reads
 * the user unique key from local storage and sends it with the booking id. Segments from a fetch
 * or subscribe are saved locally before they are returned, so later fallbacks see the newest copy.
 * Unsubscribing clears the local subscription only after the remote call succeeds, and the outcome
 * is tracked as an analytics event.
 */
package com.ellaro.rosie.bdp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.google.common.collect.Lists
import timber.log.Timber

class LiveUpdateRepository(
    private val companionRemoteDataSource: CompanionRemoteDataSource,
    private val companionLocalDataSource: CompanionLocalDataSource,
    private val configService: ConfigService,
    private val bigBrother: BigBrother
) {

    suspend fun getLiveJourney(bookingId: String): LiveData<ArrayList<SegmentResponse>?> {
        return try {
            // When this config flag is set, the remote service is never called and only stored
            // data is returned.
            if (configService.isBookingDbNativeDisabled()) {
                companionLocalDataSource.getLiveJourney(bookingId)
            } else {
                val userUniqueKey = companionLocalDataSource.getUserUniqueKey()
                val segmentsResponse =
                    companionRemoteDataSource.getLiveJourney(
                        userUniqueKey,
                        bookingId
                    )
                // A null response or null segments falls back to the local LiveData rather than
                // emitting null.
                segmentsResponse?.segments?.let { bookingSegmentResponse ->
                    companionLocalDataSource.saveLiveJourney(
                        bookingId,
                        bookingSegmentResponse
                    )
                    liveData {
                        emit(bookingSegmentResponse)
                    }
                } ?: companionLocalDataSource.getLiveJourney(bookingId)
            }
        } catch (e: Exception) {
            // Any failure in the remote path, including the local save, is logged and answered
            // with stored data, so callers never get the exception.
            Timber.e(e.message ?: "")
            companionLocalDataSource.getLiveJourney(bookingId)
        }
    }

    suspend fun subscribeBookingWithBookingId(
        bookingId: String
    ): ArrayList<SegmentResponse>? {
        val userUniqueKey = companionLocalDataSource.getUserUniqueKey()
        val response = companionRemoteDataSource.smartSubscribeBooking(
            userUniqueKey,
            bookingId
        )
        // No try here, so remote failures reach the caller; null segments skip the save and null
        // is returned.
        response.segments?.let {
            companionLocalDataSource.saveLiveJourney(bookingId, it)
        }
        return response.segments
    }

    suspend fun unSubscribeBookingWithBookingId(
        bookingId: String
    ) {
        try {
            val userUniqueKey = companionLocalDataSource.getUserUniqueKey()
            companionRemoteDataSource.smartUnSubscribeBooking(
                userUniqueKey,
                bookingId
            )
            // If the remote call throws, this line is skipped, local state is kept and a failed
            // event is sent instead.
            companionLocalDataSource.unSubscribeBooking(bookingId)

            sendLiveUpdatesUnsubscriptionEvent(true, bookingId)
        } catch (e: Exception) {
            sendLiveUpdatesUnsubscriptionEvent(false, bookingId)
            Timber.e(e.message ?: "")
        }
    }

    private fun sendLiveUpdatesUnsubscriptionEvent(successful: Boolean, bookingId: String) {
        val action = when (successful) {
            true -> Action.SUCCEEDED
            else -> Action.FAILED
        }
        bigBrother.track(
            ContentViewEvent(
                Page.COMPANION,
                action,
                "live-updates-unsubscribed",
                bookingId,
                Lists.newArrayList(),
                emptyList(),
            )
        )
    }
}
