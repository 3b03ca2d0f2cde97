/*
 * One experiment assignment parsed by Gson. Only experiment_id needs a name mapping; the other
 * fields match their keys.
 */
package com.ellaro.rosie.data.flagr

import com.google.gson.annotations.SerializedName

data class Assignment(
    @SerializedName("experiment_id")
    val experimentId: String,
    val label: String,
    val bucket: String,
    val status: String,
)
