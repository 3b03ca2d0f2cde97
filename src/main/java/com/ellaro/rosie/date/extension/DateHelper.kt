/*
 * Converts between Date values and fixed-pattern strings, formats minute durations, and counts day
 * or minute gaps between moments. The four SimpleDateFormat fields are shared by every caller of
 * this singleton. SimpleDateFormat is not thread-safe, so each method that touches a field is
 * @Synchronized on the object. prettyPrintDuration and the difference helpers use no formatter and
 * skip the lock. The BetterDateTime overloads delegate to the getDiffDays extension and to each
 * value's own zone and day of year.
 */
package com.ellaro.rosie.date.extension

import android.annotation.SuppressLint
import android.content.res.Resources
import hirondelle.date4j.BetterDateTime
import hirondelle.date4j.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper {

    /**
     * The pattern ends in Z, so parsing reads an RFC 822 offset such as +0200 and fails on strings
     * that lack one.
     */
    private val dateFormatForDeepLink = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
    /**
     * The pattern has no zone, so formatting and parsing use the default time zone the formatter
     * was created with.
     */
    private val iso8601format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
    private val simpleformat: SimpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    @Synchronized
    fun toDateOnlyString(date: Date) = dateFormat.format(date)!!
    @Synchronized
    fun toDateOnlyDeeplinkString(date: Date) = simpleformat.format(date)!!
    @Throws(ParseException::class)
    @Synchronized
    fun fromDateOnlyString(date: String) = dateFormat.parse(date)!!

    @Synchronized
    fun toIso8601String(date: Date) = iso8601format.format(date)!!
    @Synchronized
    fun fromIso8601String(date: String) = iso8601format.parse(date)!!

    fun prettyPrintDuration(resources: Resources, timeInMinutes: Long) = hoursMinutesForMinutes(resources, timeInMinutes)


    @SuppressLint("StringFormatMatches")
    private fun hoursMinutesForMinutes(resources: Resources, minutes: Long): String {
        val hoursString = resources.getString(R.string.hour_string_char)
        val minutesString = resources.getString(R.string.minute_string_char)

        val totalMinutes = java.lang.Long.parseLong(minutes.toString())
        // Truncates toward zero. For example, 135 minutes gives 2 hours with 15 left, so the
        // result is "2", the hour suffix, a space, "15" and the minute suffix; -90 gives -1 and
        // -30.
        val hours = TimeUnit.MINUTES.toHours(totalMinutes)
        val remainMinutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours)

        return hours.toString() +
                hoursString +
                " " +
                remainMinutes.toString() +
                minutesString
    }

    @Synchronized
    fun fromIso8601ToDeepLinkDate(iso8601String: String): String? {
        return try {
            // Parses with the offset-aware pattern, then re-formats as day-month-year digits in
            // the default zone, so the calendar day can shift when the offset differs from the
            // device's. Input that does not match throws ParseException, which becomes null.
            dateFormatForDeepLink.parse(iso8601String)?.let { d -> simpleformat.format(d)!! }
        } catch (e: ParseException) {
            null
        }

    }

    @Synchronized
    fun fromIso8601ToSimple(iso8601String: String): String? {
        return try {
            // Works like the deep-link variant but reads the millisecond pattern with no offset,
            // so the input is taken as default-zone local time.
            iso8601format.parse(iso8601String)?.let { d -> simpleformat.format(d)!! }
        } catch (e: ParseException) {
            null
        }

    }

    /**
     * The difference in calendar days (getDiffDays); 0 when either date is missing.
     */
    fun daysDiff(earlierDate: BetterDateTime?, laterDate: BetterDateTime?): Int {
        if (earlierDate == null || laterDate == null) return 0

        return laterDate.getDiffDays(earlierDate)
    }

    fun daysDiff(earlierDate: Date?, laterDate: Date?): Int {
        // Only the earlier date is cut back to midnight GMT before the gap is floored to whole
        // days. For example, earlier at 18:00 GMT becomes 00:00, and a later moment 30 hours after
        // 18:00 is then 48 hours on, giving 2.
        return if (earlierDate == null || laterDate == null) 0 else daysDiff(trim(earlierDate).time, laterDate.time)
    }

    private fun trim(date: Date): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar.time = date
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        return calendar.time
    }

    fun daysDiff(earlierDate: Long, laterDate: Long): Int {
        // TimeUnit.convert truncates toward zero, so 47 hours of milliseconds gives 1, and a later
        // date before the earlier one gives a negative count.
        return TimeUnit.DAYS.convert(laterDate - earlierDate, TimeUnit.MILLISECONDS).toInt()
    }


    /**
     * Compute the duration in minutes between departure date and arrival date
     *
     * @return duration in minutes
     */
    fun findDurationInMinutes(departureDate: BetterDateTime, arrivalDate: BetterDateTime): Long {
        // Truncates toward zero, so 90,500 ms is 1 minute; an arrival before the departure gives a
        // negative value.
        return TimeUnit.MILLISECONDS.toMinutes(arrivalDate.timeInMilliSeconds - departureDate.timeInMilliSeconds)
    }


    fun isSameDay(departureDate: BetterDateTime?, arrivalDate: BetterDateTime?): Boolean {
        if (departureDate != null && arrivalDate != null) {
            val utcDepartureDate = Date(departureDate.millisecondsInstant())
            val utcArrivalDate = Date(arrivalDate.millisecondsInstant())

            // Each calendar reads the instant in that date's own zone, so the years compared are
            // local to departure and to arrival; the day of year comes from each BetterDateTime
            // itself. If either date is null the result is false.
            val departureCal = GregorianCalendar(departureDate.timezone)
            val arrivalCal = GregorianCalendar(arrivalDate.timezone)

            departureCal.time = utcDepartureDate
            arrivalCal.time = utcArrivalDate

            return departureCal[Calendar.YEAR] == arrivalCal[Calendar.YEAR]
                    && departureDate.dayOfYear == arrivalDate.dayOfYear
        }

        return false
    }

    fun isSameDay(departureDateValue: Long, arrivalDateValue: Long): Boolean {
        // Both instants are read in the device's default zone, so this compares local calendar
        // dates.
        return isSameDay(
                BetterDateTime(departureDateValue, TimeZone.getDefault()),
                BetterDateTime(arrivalDateValue, TimeZone.getDefault())
        )
    }
}
