/*
 * Wraps the suspend companion endpoints in safeApiCall, whose result here is the response body
 * type or null, and passes the instance id and booking id straight through.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.bdp.data.api.CompanionWebService
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.data.networking.safeApiCall

/**
 * Companion REST API service
 */

class CompanionRemoteDataSource(
    private val companionWebService: CompanionWebService
) {
    /**
     * The !! makes subscribing throw NullPointerException when safeApiCall yields null.
     */
    suspend fun smartSubscribeBooking(
        instanceId: String,
        bookingId: String
    ): SegmentsResponse =
        safeApiCall { companionWebService.subscribeToBookingByBookingIdNew(instanceId, bookingId) }!!

    suspend fun smartUnSubscribeBooking(
        instanceId: String,
        bookingId: String
    ) {
        // The result is discarded, so this returns Unit whatever safeApiCall yields.
        safeApiCall { companionWebService.unSubscribleNotificationByBookingIdNew(instanceId, bookingId) }
    }

    /**
     * Unlike subscribing, a null result is handed back to the caller here.
     */
    suspend fun getLiveJourney(
        instanceId: String,
        bookingId: String
    ): SegmentsResponse? {
        return safeApiCall { companionWebService.getSegmentsByBookingId(instanceId, bookingId) }
    }

}
