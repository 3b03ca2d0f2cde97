/*
 * Carries clickout metadata that Gson maps to and from JSON under the keys given in each
 * @SerializedName annotation.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the payload leaves it null; itemIndex is
 * kept as a string.
 */
data class ClickoutMetaData(
        @SerializedName("deviceType") val deviceType: String?=null,
        @SerializedName("offerName") val offerName: String?=null,
        @SerializedName("searchId") val searchId: String?=null,
        @SerializedName("provider") val provider: String?=null,
        @SerializedName("itemIndex") val itemIndex: String?=null,
        @SerializedName("currency") val currency: String?=null,
        @SerializedName("journeyId") val journeyId: String?=null,
        @SerializedName("travelMode") val travelMode: String?=null
)
