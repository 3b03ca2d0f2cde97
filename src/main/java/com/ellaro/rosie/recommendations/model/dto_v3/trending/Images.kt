/*
 * Groups image entries: horizontal ones are typed as Horizontal, while vertical elements stay
 * untyped as Any.
 */
package com.ellaro.rosie.recommendations.model.dto_v3.trending

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("horizontal")
    val horizontal: List<Horizontal>,
    @SerializedName("vertical")
    val vertical: List<Any>
)
