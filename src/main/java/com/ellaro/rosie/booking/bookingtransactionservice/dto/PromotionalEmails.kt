/*
 * Gson-mapped flag; null means the JSON gave no allowed value.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class PromotionalEmails(

	@field:SerializedName("allowed")
	val allowed: Boolean? = null
)
