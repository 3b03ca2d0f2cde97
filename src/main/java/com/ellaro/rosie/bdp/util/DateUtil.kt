/*
 * Formats dates for booking screens. Times use a 12-hour clock only for English locales in
 * Australia, the US or Canada, and a 24-hour clock elsewhere. Day labels use fixed
 * weekday-day-month patterns.
 */
package com.ellaro.rosie.bdp.util

import hirondelle.date4j.BetterDateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * This shared SimpleDateFormat is not thread-safe, so it is only used while holding the file's
 * class lock.
 */
private val simpleFormat = SimpleDateFormat("EEE dd MMM yyyy", Locale.ENGLISH)

fun Date.convertToTimeFormat(): String =
        SimpleDateFormat(timeFormat(shouldShow24hFormat()), Locale.US).format(this)

@Synchronized
fun Date.convertToSimpleDateFormat(): String = simpleFormat.format(this)

fun BetterDateTime.convertToBookingItemDateFormat(): String = convertToSimpleDateFormat(this, "EEE dd MMM")

/**
 * en_US gives false, so times use "hh:mm a"; en_GB or fr_CA give true, so times use "HH:mm".
 */
fun shouldShow24hFormat() =
        (Locale.getDefault().let { locale ->
            locale.language == "en" && arrayOf("AU", "US", "CA").contains(locale.country)
        }).not()

private fun convertToSimpleDateFormat(bookingDate: BetterDateTime?, format: String): String {
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance()
    // Calendar months are zero-based, so month 3 (March) becomes 2. The current time of day is
    // kept, but the pattern omits it.
    calendar.set(bookingDate!!.dateTime!!.year.toInt(), bookingDate.dateTime!!.month.toInt() - 1, bookingDate.dateTime!!.day.toInt())
    return dateFormat.format(calendar.time)
}

private fun timeFormat(is24hFormat: Boolean) = if (is24hFormat) "HH:mm" else "hh:mm a"
