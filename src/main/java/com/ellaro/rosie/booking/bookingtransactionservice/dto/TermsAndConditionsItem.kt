/*
 * Holds a link and its label read from JSON; either may be null.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class TermsAndConditionsItem(

	@field:SerializedName("link")
	val link: String? = null,

	@field:SerializedName("label")
	val label: String? = null
)
