/*
 * Nullable longitude and latitude pair whose Room columns carry a stop_coordinates_ prefix.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo

data class CoordinatesEmbedded constructor(
    @ColumnInfo(name = "stop_coordinates_lon")
    var lon: Double? = null,
    @ColumnInfo(name = "stop_coordinates_lat")
    var lat: Double? = null
)
