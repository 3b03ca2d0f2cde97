/*
 * Holds the id and type of one ticket representation; both default to null.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class TicketRepresentationsData(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)
