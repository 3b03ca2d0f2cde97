/*
 * Gson-mapped failure record with a reason, a nested Data object and an errorCode, each nullable.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class PaymentFailureDetails(
	@SerializedName("reason") val reason: String? = null,
	@SerializedName("data") val data: Data? = null,
	@SerializedName("errorCode") val errorCode: String? = null
)
