/*
 * Gson-mapped seat reservation choice: a selected flag and a string-to-string preference map, both
 * nullable.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class SeatReservationOptions(

	@field:SerializedName("selected")
	val selected: Boolean? = null,

	@field:SerializedName("preferences")
	val preferences: HashMap<String, String>? = null
)
