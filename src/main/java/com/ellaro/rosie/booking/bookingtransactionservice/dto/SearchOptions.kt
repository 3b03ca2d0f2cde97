/*
 * Carries a search's route and context as Gson-mapped JSON: departure and arrival each have a
 * country code, a numeric position id and a position name, alongside a search id, platform and
 * travel mode.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Only platform is a var, so it can be set after parsing; every field defaults to null.
 */
data class SearchOptions(

        @field:SerializedName("platform")
        var platform: String?=null,

        @field:SerializedName("departureCountryCode")
        val departureCountryCode: String?=null,

        @field:SerializedName("searchId")
        val searchId: String?=null,

        @field:SerializedName("departurePositionId")
        val departurePositionId: Long?=null,

        @field:SerializedName("arrivalCountryCode")
        val arrivalCountryCode: String?=null,

        @field:SerializedName("arrivalPositionId")
        val arrivalPositionId: Long?=null,

        @field:SerializedName("arrivalPositionName")
        val arrivalPositionName: String?=null,

        @field:SerializedName("departurePositionName")
        val departurePositionName: String?=null,

        @field:SerializedName("travelMode")
        val travelMode: String?=null
)
