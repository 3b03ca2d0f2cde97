package com.ellaro.rosie.bdp.mapper

import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.DisclaimerObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewHeaderViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewWithLogoHeaderViewObject
import com.ellaro.rosie.companion.model.RefreshViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import java.util.concurrent.TimeUnit

private const val NO_LOGO = "NO_LOGO"
private const val TO_AIRPORT = "toAirport"

private const val STATE_ON_TIME = 0
private const val STATE_CANCELLED = 1
private const val STATE_DELAYED = 2
private const val STATE_NOT_LIVE = 3

/**
 * The journey list of a booking from its segments: the carrier logo header (unless the logo is
 * NO_LOGO or blank), the refresh row while the journey is followed live, one row per segment with
 * a change row between two segments, and the Trenitalia disclaimer for that provider.
 */
fun mapSegmentsToViewObject(
    bookingCompositeKey: String,
    journeySegments: List<JourneySegmentDto>,
    carrierLogoUrl: String,
    isJourneyOngoing: Boolean = false,
    isTrainItalyProvider: Boolean = false
): List<JourneyViewObject> {
    val viewObjects = mutableListOf<JourneyViewObject>()
    if (carrierLogoUrl.isNotBlank() && carrierLogoUrl != NO_LOGO) {
        viewObjects.add(LiveJourneyViewWithLogoHeaderViewObject(carrierLogoUrl))
    }
    if (isJourneyOngoing) viewObjects.add(RefreshViewObject())
    journeySegments.forEachIndexed { index, segment ->
        if (index > 0) {
            val previousArrival = journeySegments[index - 1].arrivalDateTime.timeInMilliSeconds
            val nextDeparture = segment.departureDateTime.timeInMilliSeconds
            viewObjects.add(
                SwitchSegmentViewObject(
                    duration = TimeUnit.MILLISECONDS.toSeconds(nextDeparture - previousArrival),
                    startTime = previousArrival
                )
            )
        }
        viewObjects.add(
            JourneySegmentViewObject(
                segmentId = segment.journeySegmentId,
                bookingCompositeKey = bookingCompositeKey,
                isFirstSegment = index == 0,
                isLastSegment = index == journeySegments.size - 1,
                departureStation = segment.departureStationName,
                departureTime = segment.departureDateTime,
                arrivalStation = segment.arrivalStationName,
                arrivalTime = segment.arrivalDateTime,
                hasDaysDiff = segment.hasDaysDiff,
                totalTravelDuration = TimeUnit.MILLISECONDS.toMinutes(
                    segment.arrivalDateTime.timeInMilliSeconds - segment.departureDateTime.timeInMilliSeconds
                ),
                travelModeDrawableId = travelModeDrawable(segment.travelMode),
                providerName = segment.carrierName,
                vehicleNumber = segment.vehicleId,
                seatInfo = null,
                direction = segment.direction,
                arrivalPositionId = segment.arrivalPositionId,
                departurePositionId = segment.departurePositionId,
                arrivalStationId = segment.arrivalStationId,
                departureStationId = segment.departureStationId,
                travelMode = segment.travelMode,
                isTrainItalia = isTrainItalyProvider
            )
        )
    }
    if (isTrainItalyProvider) viewObjects.add(DisclaimerObject(true))
    return viewObjects
}

/**
 * Puts the live journey on the segment rows, in order (the n-th live segment on the n-th segment):
 * delayed times, platforms, gates, stops and the segment's state; and a header with the
 * notification toggle on top while the journey supports live updates. An archived ticket shows
 * no live state.
 */
fun updateViewObject(
    liveJourney: SimplifiedLiveJourney?,
    viewObjects: List<JourneyViewObject>,
    isTicketArchived: Boolean,
    isSystemNotificationEnabled: Boolean,
    notificationsEnabled: Boolean,
    navigationToStationExperiment: String
): List<JourneyViewObject> {
    val liveSegments = liveJourney?.segmentResponse.orEmpty()
    val segmentRows = viewObjects.filterIsInstance<JourneySegmentViewObject>()
    segmentRows.forEachIndexed { index, row ->
        val live = liveSegments.getOrNull(index) ?: return@forEachIndexed
        row.isLiveJourneySupported = live.isSegmentSupportLiveUpdate() && !isTicketArchived
        row.isPlatformInfoSupported = live.isPlatformInfoSupported
        row.isDisruptionSupported = live.isDisruptionSupported
        row.departureMainStop = live.departure
        row.arrivalMainStop = live.arrival
        row.stops = live.stops ?: ArrayList()
        row.shouldShowStopsAsList = live.metadata?.checksStops == true
        row.delayedDepartureTime = live.departure.timeDelayed?.let { live.departure.delayedTime }
        row.delayedArrivalTime = live.arrival.timeDelayed?.let { live.arrival.delayedTime }
        row.departurePlatformInfo = live.departure.platform
        row.arrivalPlatformInfo = live.arrival.platform
        row.departureGate = live.departure.gate
        row.arrivalGate = live.arrival.gate
        row.isOnTime = live.departure.onTime && live.arrival.onTime
        row.showNavigationToStation = navigationToStationExperiment
        row.journeyState = when {
            !row.isLiveJourneySupported -> STATE_NOT_LIVE
            live.metadata?.serviceCancelled == true -> STATE_CANCELLED
            live.departure.delayInMinutes > 0 || live.arrival.delayInMinutes > 0 -> STATE_DELAYED
            else -> STATE_ON_TIME
        }
    }

    val rows = viewObjects.filterNot { it is LiveJourneyViewHeaderViewObject }.toMutableList()
    if (liveJourney != null && liveJourney.isSupportLiveUpdate && !isTicketArchived) {
        rows.add(
            0,
            LiveJourneyViewHeaderViewObject(
                isNotificationToggleShown = liveJourney.isNotificationToggleShown,
                isNotificationEnable = liveJourney.isNotificationEnable && isSystemNotificationEnabled && notificationsEnabled
            )
        )
    }
    return rows
}

/**
 * Adds a card for each airport transfer that is offered (the pair's first value) and not shown
 * yet: a transfer to the airport before the first segment, one from the airport after the last.
 */
fun updateViewObjectWithAirportTransfer(
    viewObjects: List<JourneyViewObject>,
    transfers: List<Pair<Boolean, AirportTransferDto>>
): List<JourneyViewObject> {
    val rows = viewObjects.filterNot { it is AirportTransferViewObject }.toMutableList()
    transfers.filter { it.first }.map { it.second }.forEach { transfer ->
        val card = AirportTransferViewObject(
            airportTransferCompositeKey = transfer.airportTransferKey,
            from = transfer.from,
            to = transfer.to,
            deepLink = transfer.appDeeplink ?: transfer.link,
            transferType = transfer.type,
            airportPositionId = transfer.airportPositionId
        )
        if (transfer.type == TO_AIRPORT) {
            val first = rows.indexOfFirst { it is JourneySegmentViewObject }
            rows.add(if (first < 0) rows.size else first, card)
        } else {
            val last = rows.indexOfLast { it is JourneySegmentViewObject }
            rows.add(last + 1, card)
        }
    }
    return rows
}

private fun travelModeDrawable(travelMode: TransportMode?): Int = when (travelMode) {
    TransportMode.bus -> R.drawable.ic_bus_blue
    TransportMode.flight -> R.drawable.ic_flight_blue
    TransportMode.ferry -> R.drawable.ic_ferry_blue
    else -> R.drawable.ic_train_blue
}
