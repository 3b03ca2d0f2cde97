/*
 * Gson-mapped wrapper around a single nullable Data object under key data.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class PaymentRequestDto(

		@SerializedName("data")
	val data: Data? = null
)
