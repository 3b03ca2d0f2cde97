/*
 * Builds an onboarding feature list from a booking's flags and the platform checks, then caps it
 * at three entries. Features are appended in a fixed priority order, so earlier checks claim the
 * three slots first.
 */
package unnamed

internal class OnboardingMainFeaturesProvider {

  internal fun getFeatures(bookingInformation: TripXp.BookingInformation): List<TripXp.OnboardingFeature> {
    val mainFeatures = mutableListOf<TripXp.OnboardingFeature>()

    // supportsAppleWallet returns false, so APPLE_WALLET is never added here, even when a pass
    // file exists.
    if (bookingInformation.hasPKPassFile && supportsAppleWallet()) {
      mainFeatures.add(TripXp.OnboardingFeature.APPLE_WALLET)
    }

    if (bookingInformation.supportsLiveUpdates) {
      mainFeatures.add(TripXp.OnboardingFeature.LIVE_UPDATES)
    }

    when(bookingInformation.ticketType) {
      TripXp.BookingInformation.TicketType.MOBILE_TICKET,
      TripXp.BookingInformation.TicketType.M_TICKET -> mainFeatures.add(TripXp.OnboardingFeature.MOBILE_TICKETS)
      TripXp.BookingInformation.TicketType.VOUCHER,
      TripXp.BookingInformation.TicketType.PRINT -> mainFeatures.add(TripXp.OnboardingFeature.USE_OFFLINE)
      // UNKNOWN adds no feature and only prints to standard output.
      TripXp.BookingInformation.TicketType.UNKNOWN -> print("Nothing to expect here")
    }


    if (bookingInformation.hasStationLocation && !bookingInformation.isFlightBooking) {
      mainFeatures.add(TripXp.OnboardingFeature.STATION_LOCATOR)
    }

    // Added unconditionally, so the result is never empty.
    mainFeatures.add(TripXp.OnboardingFeature.BOOKING_MANAGEMENT)

    if (bookingInformation.hasTravelSafetyInstructions) {
      mainFeatures.add(TripXp.OnboardingFeature.TRAVEL_SAFETY)
    }

    if (supportsSiriShortcuts()) {
      mainFeatures.add(TripXp.OnboardingFeature.SIRI_SHORTCUTS)
    }

    if (bookingInformation.isShareEtaEnabled){
      mainFeatures.add(TripXp.OnboardingFeature.SHARE_ETA)
    }

    // At most the first three features are returned
    return if (mainFeatures.size > 3) {
      // Example: live updates, a MOBILE_TICKET and a non-flight station location fill three slots,
      // so BOOKING_MANAGEMENT, fourth in line, is dropped.
      mainFeatures.subList(0, 3)
    } else {
      mainFeatures
    }
  }

}
