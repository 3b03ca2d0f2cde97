/*
 * Builds JourneyInformationModel values that describe a booking's journey from either a
 * BookingReservationDto or a BookingDetailsUiModel. Each model combines the user, the locale,
 * device GPS, location-permission and notification settings, ticket and carrier data, journey
 * phase, minutes to departure and the endpoint station ids. Live-tracking capability comes from
 * segment data: the Rx path reads it through CompanionService's cached live journey, and the
 * suspend path reads it from the local database. Both paths reduce that data with
 * getLiveJourneyModel into a LiveJourneyModel. Two private builders then gather the same fields
 * from their own source type, and getPositionId picks each endpoint id.
 */
package com.ellaro.rosie.tracking.usecase

import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.companion.data.converter.LiveJourneyConverters
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.LiveJourneyModel
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.net.HttpURLConnection
import java.util.Locale
import java.util.TimeZone

class JourneyInformationUseCase(
    private var locale: Locale,
    private var locationAwareService: LocationAwareService,
    private var sharedPreferencesService: EncryptedSharedPreferenceService,
    private var companionService: CompanionService,
    private val appDatabase: AppDatabase
) {

    /**
     * Converts stored live-journey rows into segment responses, and is used only by the suspend
     * path.
     */
    private val liveJourneyConverters = LiveJourneyConverters()

    /**
     * Emits a model that carries live-journey stats. A failed cache lookup is replaced with an
     * empty SegmentsResponse, so the Single still succeeds, and a response with no segment list
     * gives a default LiveJourneyModel. airportTransferMinPrice is passed through unchanged.
     */
    fun getJourneyInformationModelSingle(bookingReservationDto: BookingReservationDto, airportTransferMinPrice: String = ""): Single<JourneyInformationModel> {
        return companionService.getCachedLiveJourney(bookingReservationDto.bookingId)
            .onErrorResumeNext(Function<Throwable, SingleSource<SegmentsResponse>> {
                // Fall back to an empty response so the model can still be built
                Single.just(SegmentsResponse())
            })
            .map {
                // The current user UUID is passed as userProfileId. The call resolves to the
                // private BookingReservationDto builder, which needs at least one journey segment.
                getJourneyInformationModel(bookingReservationDto, getLiveJourneyModel(it), UserUUIDHelper.userUUID, airportTransferMinPrice)
            }
    }

    /**
     * Reads stored live-journey rows instead of the network cache. Each row is converted and
     * wrapped in a SegmentsResponse marked HTTP_OK, so the same stats reduction applies. With no
     * stored rows the list is empty, and every coverage stat reads "none".
     */
    suspend fun getJourneyInformationModel(
        bookingDetailsUiModel: BookingDetailsUiModel,
        airportTransferMinPrice: String = "",
    ): JourneyInformationModel {
        val liveJourney = appDatabase.liveJourneysDao()
            .getLiveJourneyV2Suspend(bookingDetailsUiModel.bookingId)
            .map { liveJourneyConverters.toSegment(it) }
            .toCollection(ArrayList())
        return getJourneyInformationModel(
            bookingDetailsUiModel,
            getLiveJourneyModel(SegmentsResponse(liveJourney, HttpURLConnection.HTTP_OK)),
            UserUUIDHelper.userUUID,
            airportTransferMinPrice
        )
    }

    /**
     * Reduces the segments to one LiveJourneyModel. hasLiveUpdates is true if any segment supports
     * live updates, and the other three values are coverage ratings from getTextualQuantity
     * against the total segment count. A null segment list returns the default LiveJourneyModel.
     */
    private fun getLiveJourneyModel(segmentsResponse: SegmentsResponse): LiveJourneyModel {
        segmentsResponse.segments?.let { segments ->
            val segmentsSize = segments.size
            var hasLiveUpdates = false
            var segmentsWithStops = 0
            var segmentsSupportingPlatformInfo = 0
            var segmentsSupportingDisruptions = 0
            for (segment in segments) {
                // Check if live updates are supported
                if (segment.isSegmentSupportLiveUpdate()) {
                    hasLiveUpdates = true
                }

                // Calculate stats for segments

                // Segments that provide stops
                val stops = segment.stops
                // A segment counts here only when its stops list is present and non-empty, so null
                // and empty lists are treated alike.
                if (stops != null && stops.isNotEmpty()) {
                    segmentsWithStops++
                }
                // Segments supporting platform information for tracking
                if (segment.isPlatformInfoSupported) {
                    segmentsSupportingPlatformInfo++
                }
                // Segments supporting disruption information
                if (segment.isDisruptionSupported) {
                    segmentsSupportingDisruptions++
                }
            }

            return LiveJourneyModel(
                hasLiveUpdates,
                getTextualQuantity(segmentsSize, segmentsWithStops),
                getTextualQuantity(segmentsSize, segmentsSupportingPlatformInfo),
                getTextualQuantity(segmentsSize, segmentsSupportingDisruptions)
            )
        }

        return LiveJourneyModel()
    }

    /**
     * Example: with 3 segments, 3 supporting gives "all", 1 gives "some" and 0 gives "none". The
     * zero check runs first, so an empty segment list (0 of 0) yields "none" rather than "all". A
     * null total yields "some" for any non-zero count.
     */
    private fun getTextualQuantity(journeySegmentQuantity: Int?, liveJourneySegmentQuantity: Int): String {
        return when {
            liveJourneySegmentQuantity == 0 -> { "none" } // no segments support this prop
            journeySegmentQuantity == null || liveJourneySegmentQuantity != journeySegmentQuantity -> { "some" } // some but not all segments support this prop
            else -> { "all" } // all segments support this prop
        }
    }

    /**
     * Builds the model for a BookingDetailsUiModel, where the endpoint segments may be null. The
     * carrier code can then be null, and the travel mode becomes the string "null" through
     * Kotlin's nullable toString. The onward-journey flags are left to the constructor defaults,
     * and platform is passed by name.
     */
    private fun getJourneyInformationModel(
        bookingDetailsUiModel: BookingDetailsUiModel,
        liveJourneyModel: LiveJourneyModel,
        userProfileId: String?,
        airportTransferMinPrice: String = ""
    ): JourneyInformationModel {
        val bookingId = bookingDetailsUiModel.bookingId
        val journeySegmentsSize = bookingDetailsUiModel.segmentsSize
        // A missing notification preference counts as disabled.
        val notificationsEnabled = sharedPreferencesService.getNotificationPreference()?.notificationsEnabled ?: false
        val firstJourneySegment = bookingDetailsUiModel.departureSegment
        val lastJourneySegment = bookingDetailsUiModel.arrivalSegment
        val userUUID = UserUUIDHelper.userUUID
        val locale = locale
        val bookingCompositeKey = bookingDetailsUiModel.bookingCompositeKey
        val direction = bookingDetailsUiModel.direction
        val gpsEnabled = locationAwareService.isGpsOn()
        // The model receives the negation of this, that is, whether location permission is
        // granted.
        val locationPermissionNotGranted = locationAwareService.isLocationPermissionNotGranted()
        val ticketType = bookingDetailsUiModel.ticketType.toString()
        val carrierCode = firstJourneySegment?.carrierCode
        val travelMode = firstJourneySegment?.travelMode.toString()
        // The departure and arrival dates are wrapped in BetterDateTime in the device's default
        // time zone before phase and minutes are computed.
        val journeyPhase =
            JourneyInformationModel.getJourneyPhase(BetterDateTime(bookingDetailsUiModel.departureDate, TimeZone.getDefault()), BetterDateTime(bookingDetailsUiModel.arrivalDate, TimeZone.getDefault()))
        val minsToDeparture =
            JourneyInformationModel.getMinsToDeparture(BetterDateTime(bookingDetailsUiModel.departureDate, TimeZone.getDefault()))
        val provider = bookingDetailsUiModel.provider
        val departureStationId = getPositionId(firstJourneySegment?.departureStationId, firstJourneySegment?.departureCityId, firstJourneySegment?.departurePositionId)
        val departureStationName = bookingDetailsUiModel.departureStationName
        val arrivalStationId = getPositionId(lastJourneySegment?.arrivalStationId, lastJourneySegment?.arrivalCityId, lastJourneySegment?.arrivalPositionId)
        val arrivalStationName = bookingDetailsUiModel.arrivalStationName
        val platform = bookingDetailsUiModel.platform
        return JourneyInformationModel(
            userUUID,
            locale,
            bookingId,
            bookingCompositeKey,
            direction,
            -1.0,
            gpsEnabled,
            !locationPermissionNotGranted,
            notificationsEnabled,
            ticketType,
            liveJourneyModel,
            carrierCode,
            travelMode,
            journeyPhase,
            minsToDeparture,
            userProfileId,
            provider,
            airportTransferMinPrice,
            departureStationId,
            departureStationName,
            arrivalStationId,
            arrivalStationName,
            platform = platform
        )
    }

    /**
     * Entry point for callers without live data; it builds the model with a null LiveJourneyModel.
     */
    fun getJourneyInformationModel(
        bookingReservationDto: BookingReservationDto,
        userProfileId: String?,
        airportTransferMinPrice: String = ""
    ): JourneyInformationModel {
        return getJourneyInformationModel(bookingReservationDto, null, userProfileId, airportTransferMinPrice)
    }

    /**
     * journeySegments must be non-empty, or the index lookups below throw. The first segment
     * supplies the departure id, carrier and travel mode, and the last supplies the arrival id. A
     * single segment serves both roles.
     */
    private fun getJourneyInformationModel(bookingReservationDto: BookingReservationDto, liveJourneyModel: LiveJourneyModel?,
                                           userProfileId: String?, airportTransferMinPrice: String = ""): JourneyInformationModel {
        val bookingId = bookingReservationDto.bookingId
        val journeySegmentsSize = bookingReservationDto.journeySegments.size
        val notificationsEnabled = sharedPreferencesService.getNotificationPreference()?.notificationsEnabled ?: false
        val firstJourneySegment = bookingReservationDto.journeySegments[0]
        val lastJourneySegment = bookingReservationDto.journeySegments[journeySegmentsSize - 1]
        val userUUID = UserUUIDHelper.userUUID
        val locale = locale
        val bookingCompositeKey = bookingReservationDto.bookingCompositeKey
        val direction = bookingReservationDto.direction
        val gpsEnabled = locationAwareService.isGpsOn()
        val locationPermissionNotGranted = locationAwareService.isLocationPermissionNotGranted()
        val ticketType = bookingReservationDto.ticketType.toString()
        val carrierCode = firstJourneySegment.carrierCode
        val travelMode = firstJourneySegment.travelMode.toString()
        val journeyPhase =
            JourneyInformationModel.getJourneyPhase(
                bookingReservationDto.departureDate,
                bookingReservationDto.arrivalDate
            )
        val minsToDeparture =
            JourneyInformationModel.getMinsToDeparture(bookingReservationDto.departureDate)
        val provider = bookingReservationDto.provider
        val departureStationId = getPositionId(firstJourneySegment.departureStationId, firstJourneySegment.departureCityId, firstJourneySegment.departurePositionId)
        val departureStationName = bookingReservationDto.departureStation
        val arrivalStationId = getPositionId(lastJourneySegment.arrivalStationId, lastJourneySegment.arrivalCityId, lastJourneySegment.arrivalPositionId )
        val arrivalStationName = bookingReservationDto.arrivalStation
        // isMoreTicketsAvailable needs only one onward journey. hasLowestPrice also needs an
        // onward journey whose first price has a non-zero lowestUnitValue. Prices [0, 5] do not
        // qualify, because only the first entry is checked.
        val isMoreTicketsAvailable = bookingReservationDto.onwardJourneyList.isNotEmpty()
        val hasLowestPrice = bookingReservationDto.onwardJourneyList.isNotEmpty() &&
                bookingReservationDto.onwardJourneyList.any { it.prices.isNotEmpty() && it.prices[0].lowestUnitValue != 0 }

        val platform = bookingReservationDto.platform
        return JourneyInformationModel(
            userUUID,
            locale,
            bookingId,
            bookingCompositeKey,
            direction,
            -1.0,
            gpsEnabled,
            !locationPermissionNotGranted,
            notificationsEnabled,
            ticketType,
            liveJourneyModel,
            carrierCode,
            travelMode,
            journeyPhase,
            minsToDeparture,
            userProfileId,
            provider,
            airportTransferMinPrice,
            departureStationId,
            departureStationName,
            arrivalStationId,
            arrivalStationName,
            isMoreTicketsAvailable,
            hasLowestPrice,
            platform
        )
    }

    /**
     * Picks the most specific id: the position id, then the city id, then the station id, and
     * otherwise "". Example: (station "S", city "C", position null) gives "C".
     */
    private fun getPositionId(stationId: String?, cityId: String?, positionId: String?): String {
        return positionId ?: cityId ?: stationId ?: ""
    }

}
