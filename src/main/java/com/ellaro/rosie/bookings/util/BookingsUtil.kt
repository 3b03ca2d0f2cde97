/*
 * Stateless helpers that derive other models from booking data. They decide whether a booking is
 * still upcoming, build a return-trip search deep link, map a transport mode to a search mode and
 * build the journey tracking model. The two getJourneyInformationModel overloads fill the same
 * fields, one from a reservation DTO and one from a booking details DTO. Both take origin data
 * from the first journey segment and destination data from the last, and resolve position ids
 * through the fallback order in getPositionId.
 */
package com.ellaro.rosie.bookings.util

import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.companion.data.converter.TicketsDateTimeConverters
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketStatus
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.wsclient.model.SearchMode

import hirondelle.date4j.BetterDateTime

import java.util.Locale
import java.util.TimeZone

object BookingsUtil {

    /**
     * A booking stays upcoming until 12 hours after the last segment's arrival, unless its status
     * matches the cancelled status ignoring case. A null or empty segment list returns false
     * before any indexing. For example, if the last arrival is 10:00 and it is now 21:59, then
     * 22:00 gteq now is true; at 22:01 the result is false.
     */
    fun isUpcomingBooking(bookingReservationDto: BookingReservationDto): Boolean {
        if (bookingReservationDto.journeySegments.isNullOrEmpty()) return false
        val currentBetterDateTime = BetterDateTime.now(TimeZone.getDefault())
        return bookingReservationDto.journeySegments[bookingReservationDto.journeySegments.size - 1].arrivalDateTime.plusHours(
            12
        ).gteq(currentBetterDateTime) && !bookingReservationDto.status.equals(TicketStatus.CANCELLED.status, ignoreCase = true)
    }

    /**
     * Builds a search-results deep link for the return leg from the return city ids and return
     * departure date. The adult count is always 1, and the search mode comes from mapToSearchMode.
     */
    fun initSearchDeepLinkQuery(bookingItemModel: BookingItemModel): SearchDeepLinkQuery {
        return SearchDeepLinkQuery.builder()
            .screen(screen = SearchDeepLinkQuery.Screen.SEARCH_RESULTS)
            .fromCityId(bookingItemModel.returnFromCityId)
            .toCityId(bookingItemModel.returnToCityId)
            .adultCount(1)
            .departureDate(bookingItemModel.returnDepartureDate)
            .searchMode(mapToSearchMode(bookingItemModel.travelMode))
            .build()
    }

    /**
     * Null and any unlisted mode fall to multimode, the same result as flight, and both train
     * constants give directtrain.
     */
    fun mapToSearchMode(travelMode: TransportMode?) = when (travelMode) {
        TransportMode.flight -> SearchMode.multimode
        TransportMode.train -> SearchMode.directtrain
        // Separate constant spelled with a dotless i
        TransportMode.traın -> SearchMode.directtrain
        TransportMode.bus -> SearchMode.directbus
        TransportMode.car -> SearchMode.directcar
        TransportMode.car_sharing -> SearchMode.car_share
        TransportMode.transit -> SearchMode.multimode_transit
        else -> SearchMode.multimode
    }

    /**
     * Needs at least one journey segment, because it indexes the first and last elements without a
     * check; with one segment, both ends read the same segment. Notifications count as allowed
     * only when the stored preference exists and its flag is exactly true.
     * recommendationPriceShown is true when any onward journey has a non-empty price list whose
     * first lowestUnitValue is non-zero. progress is fixed at -1.0 here and in the other overload.
     */
    fun getJourneyInformationModel(
            bookingReservationDto: BookingReservationDto,
            locale: Locale,
            locationAwareService: LocationAwareService,
            sharedPreferencesService: EncryptedSharedPreferenceService
    ) = JourneyInformationModel(
            uuid = UserUUIDHelper.userUUID,
            locale = locale,
            bookingId = bookingReservationDto.bookingId,
            bookingCompositeKey = bookingReservationDto.bookingCompositeKey,
            direction = bookingReservationDto.direction,
            progress = -1.0,
            isGeoLocationOn = locationAwareService.isGpsOn(),
            isGeoLocationAllowed = !locationAwareService.isLocationPermissionNotGranted(),
            isNotificationAllowed = true == sharedPreferencesService.getNotificationPreference()?.notificationsEnabled,
            ticketType = bookingReservationDto.ticketType.toString(),
            carrierCode = bookingReservationDto.journeySegments[0].carrierCode,
            transportType = bookingReservationDto.journeySegments[0].travelMode.toString(),
            journeyPhase = JourneyInformationModel.getJourneyPhase(
                bookingReservationDto.departureDate,
                bookingReservationDto.arrivalDate
            ),
            minsToDeparture = JourneyInformationModel.getMinsToDeparture(bookingReservationDto.departureDate),
            userProfileId = UserUUIDHelper.userUUID,
            provider = bookingReservationDto.provider,
            departurePositionId = getPositionId(
                bookingReservationDto.journeySegments[0].departureStationId,
                bookingReservationDto.journeySegments[0].departureCityId,
                bookingReservationDto.journeySegments[0].departurePositionId
            ),
            departurePositionName = bookingReservationDto.departureStation,
            arrivalPositionId = getPositionId(
                bookingReservationDto.journeySegments[bookingReservationDto.journeySegments.size - 1].arrivalStationId,
                bookingReservationDto.journeySegments[bookingReservationDto.journeySegments.size - 1].arrivalCityId,
                bookingReservationDto.journeySegments[bookingReservationDto.journeySegments.size - 1].arrivalPositionId
            ),
            arrivalPositionName = bookingReservationDto.arrivalStation,
            recommendationAvailable = bookingReservationDto.onwardJourneyList.isNotEmpty(),
            recommendationPriceShown = bookingReservationDto.onwardJourneyList.isNotEmpty() && bookingReservationDto.onwardJourneyList.any { it.prices.isNotEmpty() && it.prices[0].lowestUnitValue != 0 },
            platform = bookingReservationDto.platform
    )

    /**
     * Uses the same mapping as the reservation overload, except that the departure and arrival
     * dates are long values. Each one is converted through a new TicketsDateTimeConverters before
     * computing the journey phase and minutes to departure, so the departure date is converted
     * twice.
     */
    fun getJourneyInformationModel(
            bookingDetailsDto: BookingDetailsDto,
            locale: Locale,
            locationAwareService: LocationAwareService,
            sharedPreferencesService: EncryptedSharedPreferenceService
    ) = JourneyInformationModel(
            uuid = UserUUIDHelper.userUUID,
            locale = locale,
            bookingId = bookingDetailsDto.bookingId,
            bookingCompositeKey = bookingDetailsDto.bookingCompositeKey,
            direction = bookingDetailsDto.direction,
            progress = -1.0,
            isGeoLocationOn = locationAwareService.isGpsOn(),
            isGeoLocationAllowed = !locationAwareService.isLocationPermissionNotGranted(),
            isNotificationAllowed = true == sharedPreferencesService.getNotificationPreference()?.notificationsEnabled,
            ticketType = bookingDetailsDto.ticketType.toString(),
            carrierCode = bookingDetailsDto.journeySegments[0].carrierCode,
            transportType = bookingDetailsDto.journeySegments[0].travelMode.toString(),
            journeyPhase = JourneyInformationModel.getJourneyPhase(
                TicketsDateTimeConverters().fromLong(bookingDetailsDto.departureDate),
                TicketsDateTimeConverters().fromLong(bookingDetailsDto.arrivalDate)
            ),
            minsToDeparture = JourneyInformationModel.getMinsToDeparture(
                TicketsDateTimeConverters().fromLong(
                    bookingDetailsDto.departureDate
                )
            ),
            userProfileId = UserUUIDHelper.userUUID,
            provider = bookingDetailsDto.provider,
            departurePositionId = getPositionId(
                bookingDetailsDto.journeySegments[0].departureStationId,
                bookingDetailsDto.journeySegments[0].departureCityId,
                bookingDetailsDto.journeySegments[0].departurePositionId
            ),
            departurePositionName = bookingDetailsDto.departureStation,
            arrivalPositionId = getPositionId(
                bookingDetailsDto.journeySegments[bookingDetailsDto.journeySegments.size - 1].arrivalStationId,
                bookingDetailsDto.journeySegments[bookingDetailsDto.journeySegments.size - 1].arrivalCityId,
                bookingDetailsDto.journeySegments[bookingDetailsDto.journeySegments.size - 1].arrivalPositionId
            ),
            arrivalPositionName = bookingDetailsDto.arrivalStation,
            recommendationAvailable = bookingDetailsDto.onwardJourneyList.isNotEmpty(),
            recommendationPriceShown = bookingDetailsDto.onwardJourneyList.isNotEmpty() && bookingDetailsDto.onwardJourneyList.any { it.prices.isNotEmpty() && it.prices[0].lowestUnitValue != 0 },
            platform = bookingDetailsDto.platform
    )

    /**
     * Returns the first non-null id in the order positionId, cityId, stationId. For example,
     * ("S1", "C1", null) gives "C1", ("S1", null, null) gives "S1", and all-null input gives an
     * empty string.
     */
    private fun getPositionId(
        stationId: String?,
        cityId: String?,
        positionId: String?
    ): String {
        return if (positionId == null) {
            if (cityId == null) {
                // Falling back to an empty string keeps the result non-null even when all three
                // ids are missing.
                stationId ?: ""
            } else {
                cityId
            }
        } else {
            positionId
        }
    }
}
