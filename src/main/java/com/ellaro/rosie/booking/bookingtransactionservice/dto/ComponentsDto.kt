/*
 * Holds a booking form's component lists for Gson, with each JSON key mapped to a nullable list of
 * the same name.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A key missing from the JSON leaves its list null, not empty, so callers must check for null
 * before iterating.
 */
data class ComponentsDto(

    @SerializedName("countryOfResidence") val countryOfResidence: ArrayList<CountryOfResidenceDto>? = null,

    @SerializedName("discountCard") val discountCard: ArrayList<DiscountCardDto>? = null,

    @SerializedName("email") val email: ArrayList<EmailDto>? = null,

    @SerializedName("name") val name: ArrayList<NameDto>? = null,

    @SerializedName("selectCard") val selectCard: ArrayList<SelectedCardDto>? = null
)
