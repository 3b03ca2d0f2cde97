/*
 * Parcelable ground station, with an optional airport position id and position id.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroundStations(
    val airportPositionId: String?,
    val positionId: String?,
    val name: String
) : Parcelable
