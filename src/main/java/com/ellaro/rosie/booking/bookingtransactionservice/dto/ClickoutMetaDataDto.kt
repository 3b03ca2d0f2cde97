/*
 * Gson-read metadata for a clickout on an offer. It ties the offer to search and journey ids.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Every value is a nullable String, itemIndex included, so numbers arrive as text. Absent keys
 * stay null.
 */
data class ClickoutMetaDataDto(
        @field:SerializedName("deviceType")
        val deviceType: String? = null,
        @field:SerializedName("offerName")
        val offerName: String? = null,
        @field:SerializedName("searchId")
        val searchId: String? = null,
        @field:SerializedName("provider")
        val provider: String? = null,
        @field:SerializedName("itemIndex")
        val itemIndex: String? = null,
        @field:SerializedName("currency")
        val currency: String? = null,
        @field:SerializedName("journeyId")
        val journeyId: String? = null,
        @field:SerializedName("travelMode")
        val travelMode: String? = null
)
