/*
 * Booking result read by Gson. It holds an id, an errorCode and a debugMessage, each null when its
 * key is absent.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class BookingResponseDto(
        @field:SerializedName("errorCode")
        val errorCode: String? = null,
        @field:SerializedName("debugMessage")
        val debugMessage: String? = null,
        @field:SerializedName("id")
        val id: String? = null
)
