/*
 * Holds one email address under the JSON key address; it is null when missing.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class EmailDto(
    @SerializedName("address") val address: String? = null
)
