/*
 * Groups a journey's fare details and disclaimers as optional lists, each bound to its JSON key by
 * Gson.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class JourneyInfo(
		@SerializedName("fareDetails")
    val fareDetails: List<FareDetailsItem>? = null,
		@SerializedName("disclaimers")
    val disclaimers: List<DisclaimersItem>? = null
)
