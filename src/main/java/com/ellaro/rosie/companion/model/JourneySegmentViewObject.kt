/*
 * Holds the display data for one leg of a booked journey and turns it into UI text through Android
 * string resources. The millisecond getters prefer a known delayed time over the scheduled one.
 * The platform helpers build a platform or terminal label, with an optional gate suffix. The phase
 * helper turns the sub-segment counters and the middle-stop count into an overall progress
 * percentage, then into a named phase string.
 */
package com.ellaro.rosie.companion.model

import android.content.Context
import com.ellaro.rosie.companion.NavigationToStation
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.companion.v2.dto.MiddleStop
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import hirondelle.date4j.BetterDateTime
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties, so stops and
 * the two main stops are ignored by comparisons and dropped by copy.
 */
data class JourneySegmentViewObject(

        val segmentId: String,
        val bookingCompositeKey: String,
        val isFirstSegment: Boolean,
        val isLastSegment: Boolean,
        var departureStation: String,
        var departureTime: BetterDateTime,
        var delayedDepartureTime: BetterDateTime? = null,
        var arrivalStation: String,
        var arrivalTime: BetterDateTime,
        var hasDaysDiff: Boolean,
        var delayedArrivalTime: BetterDateTime? = null,
        var totalTravelDuration: Long,
        val travelModeDrawableId: Int,
        var departurePlatformInfo: String? = null,
        var arrivalPlatformInfo: String? = null,
        val providerName: String?,
        val vehicleNumber: String?,
        val seatInfo: String?,
        val direction: String?,
        var arrivalPositionId: String?,
        var departurePositionId: String?,
        var arrivalStationId: String?,
        var departureStationId: String?,
        var showNavigationToStation: String = NavigationToStation.NON.icon,
        var journeyState: Int = 3,
        var isLiveJourneySupported: Boolean = false,
        var isPlatformInfoSupported: Boolean = false,
        var isDisruptionSupported: Boolean = false,
        var shouldShowStopsAsList: Boolean = false,
        var isOnTime: Boolean = false,
        var travelMode: TransportMode?,
        var currentSubSegment: Int = 0, // progress to the next sub segment stop (middle/arrival )
        var progressOnCurrentSubSegment: Int = 0, // progress over current active sub segment in percentage
        var departureGate: String? = null,
        var arrivalGate: String? = null,
        var isTrainItalia: Boolean = false

) : JourneyViewObject() {

        // The size of this list sets the divisor in getSegmentProgress, so it should be filled
        // before the phase is read.
        var stops = ArrayList<MiddleStop>()
        var departureMainStop: MainStop? = null
        var arrivalMainStop: MainStop? = null

        // Falls back to the scheduled arrival when no delay is known, so callers always get a
        // usable timestamp.
        val delayedArrivalTime_2: Long
                get() = delayedArrivalTime?.getTimeInMilliSeconds() ?: arrivalTime.getTimeInMilliSeconds()
        val delayedDepartureTime_2: Long
                get() = delayedDepartureTime?.getTimeInMilliSeconds() ?: departureTime.getTimeInMilliSeconds()
        val departureTime_2: Long
                get() = departureTime.getTimeInMilliSeconds()
        val arrivalTime_2: Long
                get() = arrivalTime.getTimeInMilliSeconds()

        // totalTravelDuration is read as minutes: 135 gives hours 2 and minutes 15, formatted as
        // "2" plus the hour resource, a space, then "15" plus the minute resource.
        fun getTotalTravelDuration(ctx: Context): String {
                val hoursStr = ctx.getString(R.string.hour_string_char)
                val minuteStr = ctx.getString(R.string.minute_string_char)
                val hours = TimeUnit.MINUTES.toHours(totalTravelDuration)
                val minutes = totalTravelDuration - TimeUnit.HOURS.toMinutes(hours)
                return String.format("%d%s %d%s", hours, hoursStr, minutes, minuteStr)
        }

        fun hasPlatformInfo() = departurePlatformInfo != null

        // A platform of "4" with gate "B" yields the prefix, " 4", then ", " plus the gate label
        // and " B". A null platform yields the placeholder string, but an empty one still takes
        // the let branch.
        fun getPlatformInfo(ctx: Context): String {
                return departurePlatformInfo?.let {
                        "${getPlatformPrefix(ctx)} $it${getGateInfo(it, departureGate, ctx)}"
                } ?: run {
                        ctx.getString(R.string.companion_details_platfrom_placeholder)
                }
        }

        // Adds a suffix only when a gate is set and the platform text is non-empty; the suffix
        // begins with ", " so it can be appended directly after the platform.
        fun getGateInfo(platformInfo: String?, gate: String?, ctx: Context): String {
                gate?.let {
                        if (platformInfo.isNullOrEmpty()) {
                                return ""
                        } else {
                                return ", ${ctx.getString(R.string.live_journey_gate)} $gate"
                        }
                }
                return ""
        }

        // The flight check comes first, so a flight uses the terminal label even if isTrainItalia
        // is set.
        fun getPlatformPrefix(ctx: Context): String =
                if (travelMode == TransportMode.flight) {
                        ctx.getString(R.string.live_journey_terminal)
                } else if (isTrainItalia) {
                        ctx.getString(R.string.expected_platform)
                } else {
                        ctx.getString(R.string.platform)
                }

        // A null provider or vehicle number appears as the text "null", because Kotlin string
        // templates render null that way.
        fun getProviderAndVehicleInfo() = "$providerName | $vehicleNumber"

        // Progress of 0 or less stays "not_started". Each upper bound is inclusive, so 25 gives
        // "started", 50 gives "quarter_through" and 75 gives "half_through", while 100 and above
        // gives "ended".
        fun getSegmentPhase(): String {
                var phase = "not_started"
                if (getSegmentProgress() > 0) {
                        if (getSegmentProgress() <= 25) {
                                phase = "started"
                        } else if (getSegmentProgress() <= 50) {
                                phase = "quarter_through"
                        } else if (getSegmentProgress() <= 75) {
                                phase = "half_through"
                        } else if (getSegmentProgress() < 100) {
                                phase = "three_quarters_through"
                        } else if (getSegmentProgress() >= 100) {
                                phase = "ended"
                        }
                }
                return phase
        }

        private fun getSegmentProgress(): Int {
                // one more sub segment than there are middle stops
                var stopsCount = stops.size + 1
                // With two middle stops the divisor is 3: sub-segment 1 at 50% gives (100 + 50) /
                // 3 = 50 after integer truncation, which is "quarter_through".
                return ((currentSubSegment * 100) + progressOnCurrentSubSegment) / stopsCount
        }
}
