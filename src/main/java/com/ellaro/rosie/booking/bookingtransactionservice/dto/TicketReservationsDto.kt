/*
 * Maps ticket reservations from JSON, with a helper that picks out one ticket type.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class TicketReservationsDto(

	@field:SerializedName("ticketsReservations")
	val ticketsReservations: List<TicketRepresentations>? = null
) {
	/**
	 * Reads only the first entry at each level and returns null if any level is null or empty.
	 */
	fun getTicketType(): String? {
		return ticketsReservations?.firstOrNull()?.ticketRepresentations?.firstOrNull()?.type
	}
}
