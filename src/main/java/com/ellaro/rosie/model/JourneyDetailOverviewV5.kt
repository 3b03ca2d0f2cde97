/*
 * Parcelable record of one journey segment: its TransportMode plus non-null departure and arrival
 * times as BetterDateTime.
 */
package com.ellaro.rosie.model

import android.os.Parcelable
import androidx.annotation.Keep
import hirondelle.date4j.BetterDateTime
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JourneyDetailOverviewV5(

    var segmentType: TransportMode,

    var departureTime: BetterDateTime,

    var arrivalTime: BetterDateTime
) : Parcelable
