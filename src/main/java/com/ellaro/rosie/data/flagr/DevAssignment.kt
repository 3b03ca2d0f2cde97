/*
 * A label paired with a mutable bucket, so the bucket can be reassigned in place.
 */
package com.ellaro.rosie.data.flagr

import com.google.gson.annotations.SerializedName

data class DevAssignment(
    @SerializedName("label")
    val label: String,
    var bucket: String)
