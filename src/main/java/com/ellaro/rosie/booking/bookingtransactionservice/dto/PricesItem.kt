/*
 * Maps one price entry to and from JSON with Gson, holding each charge as a nested PriceObjectDto
 * beside a payment method id.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is absent stays null.
 */
data class PricesItem(

		@field:SerializedName("totalPrice")
	val totalPrice: PriceObjectDto? = null,

		@field:SerializedName("paymentMethodId")
	val paymentMethodId: String? = null,

		@field:SerializedName("fee")
	val fee: PriceObjectDto? = null,

		@field:SerializedName("farePrice")
	val farePrice: PriceObjectDto? = null,

		@field:SerializedName("paymentMethodFee")
	val paymentMethodFee: PriceObjectDto? = null,

		@field:SerializedName("cancellationFee")
	val cancellationFee: PriceObjectDto? = null,

		@field:SerializedName("seatReservationFee")
	val seatReservationFee: PriceObjectDto? = null,

		@field:SerializedName("authPrice")
	val authPrice: PriceObjectDto? = null
)
