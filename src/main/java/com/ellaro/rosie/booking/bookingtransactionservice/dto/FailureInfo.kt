/*
 * Records a booking failure: the status it had before failing, plus flags for a voided payment, a
 * charged payment and a provider error.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Boolean, so null means the JSON left the key out, which is distinct from
 * false.
 */
data class FailureInfo(
    @SerializedName("prevStatus") val prevStatus: String? = null,
    @SerializedName("paymentVoided") val paymentVoided: Boolean? = null,
    @SerializedName("paymentCharged") val paymentCharged: Boolean? = null,
    @SerializedName("providerError") val providerError: Boolean? = null
)
