/*
 * Gson-mapped amount kept as two strings, lowestUnitValue and currency.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equals and toString are not value-based.
 */
class PriceBreakDownDto (

		@SerializedName("lowestUnitValue")
		val lowestUnitValue: String? = null,

		@SerializedName("currency")
		val currency: String? = null
)
