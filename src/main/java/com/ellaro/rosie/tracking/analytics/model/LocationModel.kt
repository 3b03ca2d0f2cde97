/*
 * Records an item's position by id and type, with optional list index.
 */
package com.ellaro.rosie.tracking.analytics.model

data class LocationModel(
    val positionId: String,
    val positionType: String,
    val listIndex: Int? = null
)
