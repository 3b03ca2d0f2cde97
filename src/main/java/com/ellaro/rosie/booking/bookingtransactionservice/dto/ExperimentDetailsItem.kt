/*
 * Names one experiment and pairs it with its Params, which Gson maps from the keys name and
 * params.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class ExperimentDetailsItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("params") val params: Params? = null
)
