package com.ellaro.rosie.shared.util

import android.content.Context
import com.ellaro.rosie.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date itself, or today when the date lies before today: a trip can't start in the past.
 */
fun Calendar.getValidDate(): Calendar {
    return if (before(startOfToday())) Calendar.getInstance() else this
}

/**
 * The date as the date picker and the search editor show it (e.g. "Mon, 3 Jun").
 */
fun Calendar.toTripDatePickerFormat(locale: Locale, context: Context): String =
    SimpleDateFormat(context.getString(R.string.calender_date_format), locale).format(time)

/**
 * True when the date's day lies before today; any time today is not in the past.
 */
fun Date.isInThePast(): Boolean = before(startOfToday().time)

private fun startOfToday(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
