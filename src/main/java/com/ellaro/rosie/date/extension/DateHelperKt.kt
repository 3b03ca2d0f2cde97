/*
 * Adds BetterDateTime extensions that render a relative "time ago" label from localized plural
 * resources. They also convert to java.util.Date, either unchanged or truncated to midnight GMT
 * through the shared top-level trim.
 */
@file:JvmName("DateHelperKt")

package com.ellaro.rosie.date.extension

import android.content.res.Resources
import hirondelle.date4j.BetterDateTime
import hirondelle.date4j.R
import java.util.Date
import java.util.TimeZone

private const val MILLISECOND_IN_MINUTE = 60000L
private const val MILLISECOND_IN_HOUR = 3600000L
private const val MILLISECOND_IN_DAY = 86400000L

fun BetterDateTime.timeAgo(resources: Resources): CharSequence {
    val millSecondsDiff = this.millisecondsUntil(BetterDateTime.now(TimeZone.getDefault()))
    // Buckets by threshold and floors into the unit. For example, 7,500,000 ms is past an hour but
    // under a day, so 7,500,000 / 3,600,000 = 2 gives two hours ago. Any gap under a minute,
    // including a negative one, reads as just now. The count is passed twice: once to pick the
    // plural form and once as the format argument.
    return when {
        millSecondsDiff < MILLISECOND_IN_MINUTE -> {
            resources.getString(R.string.just_now)
        }
        millSecondsDiff < MILLISECOND_IN_HOUR -> {
            resources.getQuantityString(
                R.plurals.minutes_ago,
                (millSecondsDiff / MILLISECOND_IN_MINUTE).toInt(),
                (millSecondsDiff / MILLISECOND_IN_MINUTE).toInt()
            )
        }
        millSecondsDiff < MILLISECOND_IN_DAY -> {
            resources.getQuantityString(
                R.plurals.hours_ago,
                (millSecondsDiff / MILLISECOND_IN_HOUR).toInt(),
                (millSecondsDiff / MILLISECOND_IN_HOUR).toInt()
            )
        }
        else -> {
            resources.getQuantityString(
                R.plurals.days_ago,
                (millSecondsDiff / MILLISECOND_IN_DAY).toInt(),
                (millSecondsDiff / MILLISECOND_IN_DAY).toInt()
            )
        }
    }
}

fun BetterDateTime.toDate() = Date(this.millisecondsInstant())
fun BetterDateTime.toDateNoTimeZone(): Date = trim(Date(this.millisecondsInstant()))
