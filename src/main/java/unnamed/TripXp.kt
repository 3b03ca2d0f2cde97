/*
 * Holds the booking flags and the set of onboarding features, with a companion entry point that
 * creates a fresh OnboardingMainFeaturesProvider on each call. BookingInformation compares by
 * value over all seven fields, hashes the same fields, and prints them in toString. Two bookings
 * with identical flags are therefore equal and hash alike.
 */
package unnamed

sealed class TripXp {

  class BookingInformation(
    val ticketType: TicketType,
    val isFlightBooking: Boolean,
    val supportsLiveUpdates: Boolean,
    val hasStationLocation: Boolean,
    val hasTravelSafetyInstructions: Boolean,
    val hasPKPassFile: Boolean,
    val isShareEtaEnabled: Boolean
  ) {
    enum class TicketType { M_TICKET, MOBILE_TICKET, PRINT, VOUCHER,UNKNOWN }

    /**
     * Compares every constructor field; when a field is added, it must also be added here and in
     * hashCode to keep them consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BookingInformation) return false

      if (ticketType != other.ticketType) return false
      if (isFlightBooking != other.isFlightBooking) return false
      if (supportsLiveUpdates != other.supportsLiveUpdates) return false
      if (hasStationLocation != other.hasStationLocation) return false
      if (hasTravelSafetyInstructions != other.hasTravelSafetyInstructions) return false
      if (hasPKPassFile != other.hasPKPassFile) return false
      if (isShareEtaEnabled != other.isShareEtaEnabled) return false

      return true
    }

    override fun hashCode(): Int {
      // Each Boolean contributes 1 or 0 through the multiply-by-31 fold, with Int overflow
      // wrapping. Example: with h as the ticket type's hash and only isShareEtaEnabled true, the
      // result is h·31^6 + 1.
      var result = ticketType.hashCode()
      result = 31 * result + (if (isFlightBooking) 1 else 0)
      result = 31 * result + (if (supportsLiveUpdates) 1 else 0)
      result = 31 * result + (if (hasStationLocation) 1 else 0)
      result = 31 * result + (if (hasTravelSafetyInstructions) 1 else 0)
      result = 31 * result + (if (hasPKPassFile) 1 else 0)
      result = 31 * result + (if (isShareEtaEnabled) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "BookingInformation(ticketType=$ticketType, isFlightBooking=$isFlightBooking, supportsLiveUpdates=$supportsLiveUpdates, hasStationLocation=$hasStationLocation, hasTravelSafetyInstructions=$hasTravelSafetyInstructions, hasPKPassFile=$hasPKPassFile, isShareEtaEnabled=$isShareEtaEnabled)"
    }
  }

  /**
   * The order of these constants does not decide the returned order; the provider's append
   * sequence does.
   */
  enum class OnboardingFeature {
    APPLE_WALLET,
    LIVE_UPDATES,
    MOBILE_TICKETS,
    USE_OFFLINE,
    STATION_LOCATOR,
    BOOKING_MANAGEMENT,
    TRAVEL_SAFETY,
    SIRI_SHORTCUTS,
    SHARE_ETA
  }

  companion object {
    /**
     * The provider keeps no state between calls, so a new instance per call gives the same result
     * for equal inputs.
     */
    fun getOnboardingFeatures(bookingInformation: TripXp.BookingInformation): List<TripXp.OnboardingFeature> {
      return OnboardingMainFeaturesProvider().getFeatures(bookingInformation)
    }
  }
}
