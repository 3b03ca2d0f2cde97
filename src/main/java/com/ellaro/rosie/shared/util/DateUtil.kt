package com.ellaro.rosie.shared.util

import android.content.Context
import com.ellaro.rosie.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The date a trip can start on: the calendar's own date, or today when that lies in the past.
 */
fun Calendar.getValidDate(): Calendar {
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return if (before(today)) today else this
}

/**
 * The date as the trip date picker shows it, e.g. "Mon, 25 Dec", in the given locale.
 */
fun Calendar.toTripDatePickerFormat(locale: Locale, context: Context): String =
    SimpleDateFormat(context.getString(R.string.calender_date_format), locale).format(time)
