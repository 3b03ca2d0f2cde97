/*
 * Holds a voucher on/off flag and its code, read from JSON.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing enabled key reads as false.
 */
data class VoucherDto(

	@field:SerializedName("enabled")
	val enabled: Boolean = false,

	@field:SerializedName("code")
	val code: String? = null
)
