/*
 * Formats BetterDateTime values as date or time-of-day strings and computes simple gaps between
 * them. Date formatting rebuilds a Calendar from the year, month and day fields, so only the
 * calendar date reaches the output. The two shared SimpleDateFormat fields are guarded by
 * @Synchronized. Time-of-day output picks a 24-hour or 12-hour pattern from the default locale and
 * hands it to BetterDateTime.format with Locale.US.
 */
@file:JvmName("DateUtil")

package com.ellaro.rosie.date.extension

import android.content.Context
import hirondelle.date4j.BetterDateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val simpleFormat = SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault())
private val deepLinkFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())

@Synchronized
fun BetterDateTime.convertToSimpleDateFormat(): String {
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based while dateTime.month starts at 1, hence the minus one. The
    // hour and minute fields keep the current clock values, but the pattern never prints them.
    calendar[this.dateTime.year, this.dateTime.month - 1] = this.dateTime.day
    return simpleFormat.format(calendar.time)
}

@Synchronized
fun BetterDateTime.toDeepLinkFormat(): String {
    val calendar = Calendar.getInstance()
    calendar.set(this.dateTime.year, this.dateTime.month - 1, this.dateTime.day)
    return deepLinkFormat.format(calendar.time)
}

fun BetterDateTime.convertToSimpleDateFormat(format: String): String {
    // Builds a fresh formatter on every call, so this overload shares no state and needs no lock.
    val timeFormat = SimpleDateFormat(format, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar[this.dateTime.year, this.dateTime.month - 1] = this.dateTime.day
    return timeFormat.format(calendar.time)
}

fun BetterDateTime.getDurationFrom(startDateTime: BetterDateTime): Long {
    // Returns whole seconds truncated toward zero, so 2,999 ms gives 2; a start after this value
    // gives a negative result.
    return (timeInMilliSeconds.minus(startDateTime.timeInMilliSeconds)).div(1000L)
}

fun BetterDateTime.getDiffDays(earlierDate: BetterDateTime): Int {
    // Within one year the day-of-year numbers subtract directly, for example 40 - 10 = 30. Across
    // years it uses numDaysFrom on the underlying dateTime.
    return if (dateTime.year == earlierDate.dateTime.year) {
        dayOfYear - earlierDate.dayOfYear
    } else earlierDate.dateTime.numDaysFrom(dateTime)
}

fun trim(date: Date): Date {
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
    calendar.time = date
    calendar[Calendar.MILLISECOND] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.HOUR_OF_DAY] = 0
    return calendar.time
}

fun BetterDateTime.convertToTimeFormat(context: Context): String {
    val is24hFormat = shouldShow24hFormat(context)
    return format(betterDateTimeFormat(is24hFormat), Locale.US)
}

/**
 * A moment in epoch milliseconds as a time of day on the device's clock, formatted as above.
 */
fun Long.convertToTimeFormat(context: Context): String =
    BetterDateTime(this, TimeZone.getDefault()).convertToTimeFormat(context)

fun shouldShow24hFormat(context: Context): Boolean {
    val locale = Locale.getDefault()

    // Returns false only for English in Australia, the US or Canada. So en_US gets the 12-hour
    // pattern, while en_GB and fr_CA get the 24-hour one.
    return "en" != locale.language || !listOf("AU", "US", "CA").contains(locale.country)
}


fun BetterDateTime.convertToTimeFormat(): String {
    val shouldShow24hFormat = shouldShow24hFormat()
    return format(betterDateTimeFormat(shouldShow24hFormat), Locale.US)
}


private fun shouldShow24hFormat(): Boolean {
    val locale = Locale.getDefault()

    return "en" != locale.language || !listOf("AU", "US", "CA").contains(locale.country)
}

/**
 * Both are BetterDateTime.format patterns, not SimpleDateFormat ones.
 */
private fun betterDateTimeFormat(is24hFormat: Boolean) = if (is24hFormat) "hh:mm" else "h12:mm a"
