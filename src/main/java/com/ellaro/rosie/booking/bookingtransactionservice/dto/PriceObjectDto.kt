/*
 * Gson-mapped amount as a nullable Float decimalValue plus a currency string.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class PriceObjectDto(
		@SerializedName("decimalValue")
		val decimalValue: Float? = null,
		@SerializedName("currency")
		val currency: String? = null
)
