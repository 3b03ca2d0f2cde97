/*
 * Describes one disclaimer by its stages, message and type, all nullable for Gson.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class DisclaimersItem(
    @SerializedName("stages") val stages: List<String>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("type") val type: String? = null
)
