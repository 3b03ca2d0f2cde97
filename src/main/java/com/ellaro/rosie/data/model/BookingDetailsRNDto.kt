/*
 * Holds booking details and flattens them into an Android Bundle under fixed string keys. Each
 * nested list becomes a Parcelable array of whatever each item's own toBundle returns, so every
 * element type must supply that method.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle

data class BookingDetailsRNDto(
  val bookingId: String = "",
  val bookingEmail: String = "",
  val bookingReference: String = "",
  val serviceProvider: String = "",
  val direction: String = "",
  val providerName: String?,
  val providerLogo: String?,
  val segments: List<JourneySegmentRNDto>,
  val tickets: List<TicketRNDto> = emptyList(),
  val fares: List<FaresDto> = emptyList(),
  val classes: List<ClassDto> = emptyList(),
  val passengers: List<TicketPassengerDto> = emptyList(),
  val isViewConfirmationVisible: Boolean,
  val isCancellationOptionsVisible: Boolean,
  val isBookingRoundTrip: Boolean,
  val displayCancellationOptions: Boolean,
  val journeyInformationContext: JourneyInformationModel = JourneyInformationModel()
) {
  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("bookingId", bookingId)
    bundle.putString("bookingEmail", bookingEmail)
    bundle.putString("bookingReference", bookingReference)
    bundle.putString("serviceProvider", serviceProvider)
    // Nullable provider fields are written as null under their keys rather than left out.
    bundle.putString("providerName", providerName)
    bundle.putString("providerLogo", providerLogo)
    // Direction is stored uppercased, so "outbound" becomes "OUTBOUND" and readers of the bundle
    // see a different value from the field.
    bundle.putString("direction", direction.uppercase())
    // An empty list yields an empty array rather than a missing key, so every list key is always
    // present.
    bundle.putParcelableArray("segments", segments.map { segment -> segment.toBundle() }.toTypedArray())
    bundle.putParcelableArray("tickets", tickets.map { ticket -> ticket.toBundle() }.toTypedArray())
    bundle.putParcelableArray("fares", fares.map { fare -> fare.toBundle() }.toTypedArray())
    bundle.putParcelableArray("classes", classes.map { _class -> _class.toBundle() }.toTypedArray())
    bundle.putParcelableArray("passengers", passengers.map { passenger -> passenger.toBundle() }.toTypedArray())
    bundle.putBoolean("isViewConfirmationVisible", isViewConfirmationVisible)
    bundle.putBoolean("isCancellationOptionsVisible", isCancellationOptionsVisible)
    bundle.putBoolean("isBookingRoundTrip", isBookingRoundTrip)
    bundle.putBoolean("displayCancellationOptions", displayCancellationOptions)

    return bundle
  }
}
