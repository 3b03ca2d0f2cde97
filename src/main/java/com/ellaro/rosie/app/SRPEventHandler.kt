/*
 * Receives events from the React Native search results screen and turns each into a native action:
 * sharing the search, tracking that the booking screen opened, handing a selected payload to
 * BCPPayloadHandler, or storing a selected outbound or inbound leg on the SearchFunnelModel.
 * handleEvents is the single entry point and dispatches on the event type. For a selected payload,
 * the handler stores the JS callback in pendingBCPCallback and passes itself as the
 * OnBookingFinished listener, so BCPPayloadHandler's later call to onFinished answers that
 * callback. Leg events go through createJourneyDetailsDto, which copies the payload keys that are
 * present onto a fresh JourneyDetailsDto.
 */
package com.ellaro.rosie.app

import android.content.Context
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.model.CompanyDtoV5
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.JourneyPeriodDto
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.SelectedJourneyDetailsDto
import com.ellaro.rosie.model.StopsDto
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.search.BCPPayloadHandler
import com.ellaro.rosie.search.extractBoolean
import com.ellaro.rosie.search.extractDouble
import com.ellaro.rosie.search.extractId
import com.ellaro.rosie.search.extractInt
import com.ellaro.rosie.search.extractString
import com.ellaro.rosie.search.SocialShareFeature
import com.ellaro.rosie.tracking.event.OpenBCPEvent
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.wsclient.model.SearchMode

class SRPEventHandler(
    val activity: TopLevelActivity,
    val bigBrother: BigBrother,
    private val navigator: Navigator,
) : BCPPayloadHandler.OnBookingFinished {

    /**
     * Set when a payload is selected, so onFinished reaches the callback of the latest selection;
     * while it is null both branches do nothing.
     */
    private var pendingBCPCallback: Callback? = null

    /**
     * On error, the stored callback gets the error's message, which may itself be null; on success
     * it is invoked with no arguments. The field is not reset here, so it keeps pointing at the
     * callback of the last selection.
     */
    override fun onFinished(error: Throwable?) {
        val bcpCallback = pendingBCPCallback
        if (error != null) {
            bcpCallback?.invoke(error.message)
        } else {
            bcpCallback?.invoke()
        }
    }

    /**
     * Events without a branch fall into the empty else. A null searchFunnel turns the view-loaded
     * and payload-selected events into no-ops and stops leg events from being stored, while
     * sharing still runs with a null trigger model.
     */
    fun handleEvents(
        searchFunnel: SearchFunnelModel?,
        event: AppEventDispatcher.Event,
        payload: ReadableMap?,
        callback: Callback?,
        context: Context,
    ) {
        when (event) {
            AppEventDispatcher.Event.GEAppEventShareSearch -> {
                // Sharing passes SearchMode.directtrain whatever the funnel holds, then invokes
                // the callback with one null argument.
                SocialShareFeature().onShareClicked(
                    activity,
                    bigBrother,
                    searchFunnel?.searchTriggerModel,
                    SearchMode.directtrain,
                )
                callback?.invoke(null)
            }

            AppEventDispatcher.Event.GEAppEventBCPViewDidLoad -> {
                searchFunnel?.let {
                    bigBrother.track(OpenBCPEvent(it))
                }
            }

            AppEventDispatcher.Event.GEAppEventBCPPayloadSelected -> {
                searchFunnel?.let {
                    // The callback is stored before handle() runs, so onFinished finds this
                    // selection's callback whenever BCPPayloadHandler calls it. This branch
                    // requires a non-null payload, because payload!! throws NullPointerException
                    // otherwise.
                    pendingBCPCallback = callback
                    BCPPayloadHandler(activity, it, null).handle(
                        payload!!,
                        this,
                        navigator,
                    )
                }
            }

            AppEventDispatcher.Event.GEAppEventSRPOutBoundSelected -> {
                // A null payload leaves the leg unchanged; otherwise a newly built DTO replaces
                // any earlier outboundLeg, and the inbound branch below does the same for
                // inboundLeg.
                if (payload != null) {
                    val outboundLeg = createJourneyDetailsDto(context, payload)
                    searchFunnel?.outboundLeg = outboundLeg
                }
            }

            AppEventDispatcher.Event.GEAppEventSRPInBoundSelected -> {
                if (payload != null) {
                    val inboundLeg = createJourneyDetailsDto(context, payload)
                    searchFunnel?.inboundLeg = inboundLeg
                }
            }
            else -> {
                // Not implemented
            }
        }
    }

    /**
     * Each optional key is copied only when its extract call returns non-null, so absent keys keep
     * whatever createInstanceForRN set. Duration is the exception: it is always replaced.
     */
    private fun createJourneyDetailsDto(
        context: Context,
        payload: ReadableMap,
    ): JourneyDetailsDto {
        val journeyDetailsDto = JourneyDetailsDto.createInstanceForRN()

        payload.extractId("journeyId")?.let { journeyDetailsDto.journeyId = it }
        payload.extractInt("stops")?.let { stops ->
            journeyDetailsDto.stop = StopsDto(stops, null)
        }
        payload.extractInt("updatedAt")?.let { journeyDetailsDto.updatedAt = it.toLong() }
        payload.extractString("companyName")?.let { journeyDetailsDto.companyInfo = CompanyDtoV5(it) }
        // outboundId fills both searchResultId and outboundId. Because inboundId is applied
        // afterwards, a payload carrying both ends with searchResultId equal to the inboundId.
        payload.extractString("outboundId")?.let {
            journeyDetailsDto.searchResultId = it
            journeyDetailsDto.outboundId = it
        }
        payload.extractString("inboundId")?.let { journeyDetailsDto.searchResultId = it }
        // valueOf matches constant names case-sensitively and throws IllegalArgumentException for
        // any other string, which is not caught here. The same constant is parsed three times.
        payload.extractString("travelMode")?.let {
            journeyDetailsDto.transportMode = TransportMode.valueOf(it)
            journeyDetailsDto.segmentType = TransportMode.valueOf(it)
            journeyDetailsDto.selectedJourneyDetails = SelectedJourneyDetailsDto(
                TransportMode.valueOf(it).toSearchMode(),
                null,
                null,
                0,
            )
        }

        val departureDateString = payload.extractString("departureTime") ?: ""
        val arrivalDateString = payload.extractString("arrivalTime") ?: ""
        // A missing duration counts as 0 ms. The same value feeds both the numeric field and the
        // localized text from prettyPrintDuration.
        val durationInMsNumber = (payload.extractInt("duration") ?: 0).toLong()
        // The departure string is converted three times and the arrival string twice, so each ISO
        // pair holds the same value.
        val journeyPeriodDto = JourneyPeriodDto(
            0,
            durationInMsNumber,
            DateHelper.prettyPrintDuration(
                context.resources,
                durationInMsNumber,
            ),
            DateUtils.convertToBetterDateTime(departureDateString).toIso8601String(),
            DateUtils.convertToBetterDateTime(departureDateString).toIso8601String(),
            DateUtils.convertToBetterDateTime(arrivalDateString).toIso8601String(),
            DateUtils.convertToBetterDateTime(arrivalDateString).toIso8601String(),
            DateUtils.convertToBetterDateTime(departureDateString),
            null,
            null,
            null,
        )
        journeyDetailsDto.duration = journeyPeriodDto

        // The price is set only when both price and currencyCode are present. An unknown currency
        // code falls back to Currency.EUR instead of failing. price.toLong() drops any fraction,
        // so 1299.7 becomes 1299.
        payload.extractDouble("price")?.let { price ->
            payload.extractString("currencyCode")?.let { currencyCode ->
                val priceCurrency = try {
                    Currency.valueOf(currencyCode)
                } catch (e: IllegalArgumentException) {
                    Currency.EUR
                }
                journeyDetailsDto.price = Price(
                    isEstimated = false,
                    cents = price.toLong(),
                    currency = priceCurrency,
                )
            }
        }

        payload.extractBoolean("isMultiProvidersRouting").let {
            if (it != null) {
                journeyDetailsDto.isMultiProvidersRouting = it
            }
        }
        // Positions arrive as strings and are parsed with toLong(), which throws
        // NumberFormatException for non-numeric text such as "12a".
        payload.extractString("departurePosition")?.let { journeyDetailsDto.fromPosition = PositionDto(it.toLong()) }
        payload.extractString("arrivalPosition")?.let { journeyDetailsDto.toPosition = PositionDto(it.toLong()) }
        payload.extractBoolean("isMobileTicketSupported")
            ?.let { journeyDetailsDto.isMobileTicketSupported = it }
        payload.extractBoolean("isDiscountCardApplied")?.let { journeyDetailsDto.isDiscountCardApplied = it }
        payload.extractBoolean("isRoutedConnection")?.let { journeyDetailsDto.isRoutedConnection = it }
        payload.extractBoolean("isNearbyDeparture")?.let {
            journeyDetailsDto.isNearbyDepartureJourney = it
        }
        payload.extractBoolean("isNearbyArrival")?.let { journeyDetailsDto.isNearbyArrivalJourney = it }
        payload.extractBoolean("isVehicleBookable")?.let { journeyDetailsDto.isFerryVehicleBookable = it }
        payload.extractBoolean("isVehicleRequired")?.let { journeyDetailsDto.isFerryVehicleRequired = it }
        payload.extractBoolean("isCarSharing")?.let { journeyDetailsDto.isCarSharingJourney = it }
        payload.extractBoolean("isBookable")?.let { journeyDetailsDto.isBookable = it }

        return journeyDetailsDto
    }
}
