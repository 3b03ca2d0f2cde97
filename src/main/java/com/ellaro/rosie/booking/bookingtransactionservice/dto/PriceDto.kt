/*
 * Gson-mapped priced line with a type, a quantity and a nested PriceBreakDownDto.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * An omitted quantity stays 1, since all-default parameters give Gson a no-arg constructor.
 */
data class PriceDto(

		@SerializedName("type")
		val type: String? = null,

		@SerializedName("quantity")
		val quantity: Int = 1,

		@SerializedName("price")
		val price: PriceBreakDownDto? = null
)
