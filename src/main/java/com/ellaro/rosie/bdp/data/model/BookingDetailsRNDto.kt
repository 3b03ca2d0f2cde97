/*
 * Holds one booking's details and turns them into an Android Bundle under fixed string keys. Each
 * nested list is converted item by item with that item type's own toBundle and stored as a
 * parcelable array, so the receiver reads those keys as arrays of Bundles.
 */
package com.ellaro.rosie.bdp.data.model

import android.os.Bundle
import com.ellaro.rosie.tickets.data.model.ClassDto
import com.ellaro.rosie.tickets.data.model.FaresDto
import com.ellaro.rosie.tickets.data.model.TicketPassengerDto
import com.ellaro.rosie.tickets.oldmodel.JourneySegmentRNDto
import com.ellaro.rosie.tickets.oldmodel.TicketRNDto
import com.ellaro.rosie.tracking.model.JourneyInformationModel

data class BookingDetailsRNDto(
	 val id: String = "",
	 val email: String = "",
	 val reference: String = "",
	 val serviceProvider: String = "",
	 val direction: String = "",
	 val providerName: String?,
	 val providerLogo: String?,
	 val segments: List<JourneySegmentRNDto>,
	 val tickets: List<TicketRNDto> = listOf(),
	 val fares: List<FaresDto> = listOf(),
	 val classes: List<ClassDto> = listOf(),
	 val passengers: List<TicketPassengerDto> = emptyList(),
	 val isViewConfirmationVisible: Boolean,
	 val isCancellationOptionsVisible: Boolean,
	 val displayCancellationOptions: Boolean,
	 val journeyInformationModel: JourneyInformationModel? = null
) {
	fun toBundle(): Bundle {
		return Bundle().apply {
			putString("bookingId", id)
			putString("bookingEmail", email)
			putString("bookingReference", reference)
			putString("serviceProvider", serviceProvider)
			// A null name or logo is still stored under its key, as a null value.
			putString("providerName", providerName)
			putString("providerLogo", providerLogo)
			// Stored uppercased, so "roundtrip" is sent as "ROUNDTRIP".
			putString("direction", direction.uppercase())
			// An empty list still writes the key, with a zero-length array.
			putParcelableArray("segments", segments.map { it.toBundle() }.toTypedArray())
			putParcelableArray("tickets", tickets.map { it.toBundle() }.toTypedArray())
			putParcelableArray("fares", fares.map { it.toBundle() }.toTypedArray())
			putParcelableArray("classes", classes.map { it.toBundle() }.toTypedArray())
			putParcelableArray("passengers", passengers.map { it.toBundle() }.toTypedArray())
			putBoolean("isViewConfirmationVisible", isViewConfirmationVisible)
			putBoolean("isCancellationOptionsVisible", isCancellationOptionsVisible)
			putBoolean("displayCancellationOptions", displayCancellationOptions)
			// The key is left out entirely when the model is null, and its name differs from the
			// property name.
			journeyInformationModel?.let { putParcelable("journeyInformationContext", it.toBundle()) }
		}
	}
}
