/*
 * Builds the onboarding screen model for one booking by loading its details and live journey
 * segments, deriving booking flags from them, asking TripXp which onboarding features apply, and
 * mapping each feature to a string and drawable pair. invoke is the only entry point: it fetches
 * both inputs, then initOnBoardingDetailsModel calls getTicketType, isSupportStationLocation and
 * isSupportShareEta before handing the flags to TripXp and mapping the result. When the live
 * journey is missing, the segments are null, and live updates, station location and share ETA are
 * all reported as false.
 */
package com.ellaro.rosie.bookings.domain.usecase

import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.BookingsScope
import com.ellaro.rosie.bookings.onboarding.ui.model.OnBoardingBookingDetailsModel
import com.ellaro.rosie.bookings.onboarding.ui.model.OnBoardingFeatureModel
import com.ellaro.rosie.companion.NavigationToStation
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.tickets.data.model.TicketType
import hirondelle.date4j.BetterDateTime
import unnamed.TripXp
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@BookingsScope
class GetOnBoardingDetailsUseCase constructor(
    private val bookingRepository: BookingRepository,
    private val liveUpdateRepository: LiveUpdateRepository,
    private val configService: ConfigService,
) {

    /**
     * Hours before the first segment's original departure from which share ETA turns on; it is
     * read only by isSupportShareEta.
     */
    private val HOURS_BEFORE_DEPARTURE_TO_ENABLE_SHARE_ETA = 2
    /**
     * The booking is fetched by the full composite key, but the live journey is fetched by the
     * booking id taken from that key. A null live journey gives null segments rather than an
     * error.
     */
    suspend operator fun invoke(bookingCompositeKey: String): OnBoardingBookingDetailsModel {
        val booking = bookingRepository.getBookingDetails(bookingCompositeKey)
        val liveJourneySegments =
            liveUpdateRepository.getLiveJourney(BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey))?.value
        return initOnBoardingDetailsModel(booking, liveJourneySegments)
    }

    private fun initOnBoardingDetailsModel(
        bookingDetailsDto: BookingDetailsDto,
        liveJourneySegments: ArrayList<SegmentResponse>?
    ): OnBoardingBookingDetailsModel {
        // Air tickets are flagged as flight bookings separately from ticketType, because
        // getTicketType maps them to UNKNOWN. Wallet passes and travel safety instructions are
        // always reported as absent.
        val bookingInformation = TripXp.BookingInformation(
            ticketType = getTicketType(bookingDetailsDto.ticketType),
            isFlightBooking = TicketType.AIR_TICKET == bookingDetailsDto.ticketType,
            supportsLiveUpdates = liveJourneySegments?.any { it.isSegmentSupportLiveUpdate() }
                ?: false,
            hasStationLocation = isSupportStationLocation(liveJourneySegments),
            hasTravelSafetyInstructions = false,
            hasPKPassFile = false,
            isShareEtaEnabled = isSupportShareEta(liveJourneySegments)
        )
        // The features keep the order in which TripXp.getOnboardingFeatures returns them, because
        // map preserves list order.
        return OnBoardingBookingDetailsModel(
            bookingDetailsDto.arrivalStation,
            getOnBoardingFeatureList(TripXp.getOnboardingFeatures(bookingInformation))
        )
    }

    private fun getOnBoardingFeatureList(onBoardingFeatures: List<TripXp.OnboardingFeature>): List<OnBoardingFeatureModel> {
        return onBoardingFeatures.map{ mapOnBoardingFeature(it) }
    }

    private fun mapOnBoardingFeature(onboardingFeature: TripXp.OnboardingFeature): OnBoardingFeatureModel {
        // Any feature not listed here falls back to the offline ticket text and icon, so a new
        // TripXp feature shows as offline ticket until it gets its own branch.
        return when (onboardingFeature) {
            TripXp.OnboardingFeature.LIVE_UPDATES -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_live_updates,
                com.ellaro.rosie.lib.R.drawable.ic_feature_live_updates
            )
            TripXp.OnboardingFeature.MOBILE_TICKETS -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_mobile_ticket,
                com.ellaro.rosie.lib.R.drawable.ic_feature_mobile_ticket
            )
            TripXp.OnboardingFeature.USE_OFFLINE -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_offline_ticket,
                com.ellaro.rosie.lib.R.drawable.ic_feature_offline_ticket
            )
            TripXp.OnboardingFeature.STATION_LOCATOR -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_station_location,
                com.ellaro.rosie.lib.R.drawable.ic_feature_station_location
            )
            TripXp.OnboardingFeature.BOOKING_MANAGEMENT -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_manage_booking,
                com.ellaro.rosie.lib.R.drawable.ic_feature_manage_booking
            )
            TripXp.OnboardingFeature.TRAVEL_SAFETY -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_safety_tab,
                com.ellaro.rosie.lib.R.drawable.ic_feature_safety_tab
            )
            TripXp.OnboardingFeature.SHARE_ETA -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_share_eta,
                com.ellaro.rosie.lib.R.drawable.ic_feature_share_eta
            )
            else -> OnBoardingFeatureModel(
                com.ellaro.rosie.lib.R.string.onboarding_bookings_feature_offline_ticket,
                com.ellaro.rosie.lib.R.drawable.ic_feature_offline_ticket
            )
        }
    }

    /**
     * This is a when expression with no else branch, so it must cover every TicketType. Adding a
     * TicketType value therefore needs a branch here before the code compiles.
     */
    private fun getTicketType(ticketType: TicketType): TripXp.BookingInformation.TicketType =
        when (ticketType) {
            TicketType.PRINT -> TripXp.BookingInformation.TicketType.PRINT
            TicketType.VOUCHER -> TripXp.BookingInformation.TicketType.VOUCHER
            TicketType.MOBILE -> TripXp.BookingInformation.TicketType.MOBILE_TICKET
            TicketType.ELLARO_APP -> TripXp.BookingInformation.TicketType.M_TICKET
            TicketType.PKPASS -> TripXp.BookingInformation.TicketType.UNKNOWN
            TicketType.AIR_TICKET -> TripXp.BookingInformation.TicketType.UNKNOWN
        }

    private fun isSupportStationLocation(segmentList: ArrayList<SegmentResponse>?): Boolean {
        // The config gate needs the navigation-to-station experiment value to be non-empty and
        // different from NavigationToStation.NON.icon. The value is fetched from configService
        // twice.
        val isStationLocationFeatureEnabled =
            configService.getNavigationToStationExperiment().isNotEmpty() &&
                    configService.getNavigationToStationExperiment() != NavigationToStation.NON.icon
        // Even with the gate on, at least one segment must carry departure or arrival coordinates.
        // A null or empty list gives false.
        return isStationLocationFeatureEnabled && (!segmentList.isNullOrEmpty()
                && segmentList.any { it.departure.coordinates != null || it.arrival.coordinates != null })
    }

    private fun isSupportShareEta(segmentList: ArrayList<SegmentResponse>?): Boolean {
        if (segmentList.isNullOrEmpty()) {
            return false
        }
        // The window runs from the first segment's original departure to the last segment's
        // original arrival, so it covers the whole journey across changes.
        val departureTime = segmentList.first().departure.originalTime.timeInMilliSeconds
        val arrivalTime = segmentList.last().arrival.originalTime.timeInMilliSeconds
        // get current time in milliseconds
        val now = BetterDateTime.now(TimeZone.getDefault()).timeInMilliSeconds
        // check current time is within the allowed hours before departure (or later) and before arrival time
        return now > departureTime - TimeUnit.HOURS.toMillis(HOURS_BEFORE_DEPARTURE_TO_ENABLE_SHARE_ETA.toLong())
                && now < arrivalTime
    }
}
