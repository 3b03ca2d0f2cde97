/*
 * Journey list row for a switch between segments that holds a duration in seconds and formats it
 * as hours and minutes with localized unit letters.
 */
package com.ellaro.rosie.companion.model

import android.content.Context
import com.ellaro.rosie.lib.R
import java.util.concurrent.TimeUnit

data class SwitchSegmentViewObject(
    val duration: Long = 0,
    var startTime: Long = 0,
    var progress: Int = 0
) : JourneyViewObject() {

    fun getDuration(ctx: Context): String {
        val durationInTotalMinutes = TimeUnit.SECONDS.toMinutes(duration)
        val hourStr = ctx.getString(R.string.hour_string_char)
        val minuteStr = ctx.getString(R.string.minute_string_char)
        val hour = TimeUnit.MINUTES.toHours(durationInTotalMinutes)
        // Minutes left after whole hours: 5430 s truncates to 90 min, giving hour 1 and minute 30.
        val minute = durationInTotalMinutes - TimeUnit.HOURS.toMinutes(hour)
        val formattedDuration = String.format("%d%s %d%s", hour, hourStr, minute, minuteStr)

        return formattedDuration
    }
}
