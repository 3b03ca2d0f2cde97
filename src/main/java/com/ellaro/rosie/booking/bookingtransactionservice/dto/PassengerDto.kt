/*
 * Gson-mapped passenger entry holding an id, a nested ComponentsDto and a passengerType, all
 * nullable.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class PassengerDto(

		@SerializedName("id")
	val id: String? = null,

		@SerializedName("components")
	val components: ComponentsDto? = null,

		@SerializedName("passengerType")
	val passengerType: String? = null
)
