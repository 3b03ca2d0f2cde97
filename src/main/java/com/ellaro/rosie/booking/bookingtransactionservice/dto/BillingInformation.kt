/*
 * Billing address and company details, read by Gson from the JSON keys named in the annotations.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves its field null instead of
 * failing the parse.
 */
data class BillingInformation(
        @field:SerializedName("zipCode")
        val zipCode: String? = null,
        @field:SerializedName("address2")
        val address2: String? = null,
        @field:SerializedName("city")
        val city: String? = null,
        @field:SerializedName("address1")
        val address1: String? = null,
        @field:SerializedName("countryCode")
        val countryCode: String? = null,
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("company")
        val company: String? = null,
        @field:SerializedName("state")
        val state: String? = null
)
