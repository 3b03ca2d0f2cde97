/*
 * Wraps a nullable list of ticket representations under the JSON key ticketRepresentations.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class TicketRepresentations(

	@field:SerializedName("ticketRepresentations")
	val ticketRepresentations: List<TicketRepresentationsData>? = null
)
