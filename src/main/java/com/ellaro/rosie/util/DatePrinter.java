/*
 * Formats durations, times and dates as display strings. The duration methods split a count into
 * whole hours and leftover minutes, using unit labels read from string resources. The date methods
 * format a BetterDateTime in the default locale, either with a pattern taken from resources or
 * with a fixed pattern.
 */
package com.ellaro.rosie.util;

import android.content.res.Resources;

import com.ellaro.rosie.R;

import hirondelle.date4j.BetterDateTime;
import hirondelle.date4j.DateHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DatePrinter {

    public static String prettyPrintDuration(Resources resources, long seconds) {
        return hoursMinutesForSeconds(resources, seconds);
    }

    private static String hoursMinutesForSeconds(Resources resources, long seconds) {
        String hoursChar = resources.getString(R.string.hour_string_char);
        String minutesChar = resources.getString(R.string.minute_string_char);
        // Conversion truncates, so leftover seconds are dropped. For example, 5430 seconds gives
        // 90 minutes, which is 1 hour and 30 remaining minutes, printed as 1, the hour label, a
        // space, 30 and the minute label.
        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        long hours = TimeUnit.MINUTES.toHours(minutes);
        return String.format("%d%s %d%s", hours, hoursChar,
                minutes - TimeUnit.HOURS.toMinutes(hours), minutesChar);
    }

    public static String prettyPrintCompanionDurationFromSeconds(Resources resources, long seconds) {
        return prettyPrintCompanionDuration(resources, TimeUnit.SECONDS.toMinutes(seconds));
    }

    public static String prettyPrintCompanionDuration(Resources resources, long mins) {
        String hoursChar = resources.getString(R.string.hour_string_char);
        String minutesChar = resources.getString(R.string.minute_string_char);
        // Same split as for seconds but starting from minutes: 125 gives 2 hours and 5 remaining
        // minutes.
        long hours = TimeUnit.MINUTES.toHours(mins);
        return String.format("%d%s %d%s", hours, hoursChar,
                mins - TimeUnit.HOURS.toMinutes(hours), minutesChar);
    }

    public static String prettyPrintTime(BetterDateTime date) {
        // A null date prints as an empty string rather than throwing.
        return null != date ? date.formatNew() : "";
    }

    public static String prettyPrintDate(Resources resources, BetterDateTime date) {
        String dateFormat = resources.getString(R.string.search_subtitle_date_format);
        String result = date.format(dateFormat, Locale.getDefault());
        // When the default language is Czech, the character at index 2 of the formatted result is
        // removed, so the result must have at least three characters.
        if (isCzech()) {
            result = result.substring(0, 2) + result.substring(3, result.length());
        }
        return result;
    }

    public static String prettyPrintDate(BetterDateTime date) {
        return date.format("WWW D MMM", Locale.getDefault());
    }

    public static String prettyPrintDateNoDay(BetterDateTime date) {
        return date.format("DD MMM", Locale.getDefault());
    }

    public static String prettyPrintDateLocalizedFormat(Resources resources, String date) {
        // The string is first parsed by DateHelper, then formatted with the resource pattern
        // exactly as in the BetterDateTime overload.
        return prettyPrintDate(resources, DateHelper.convertToBetterDateTime(date));
    }

    public static String prettyPrintDateLocalizedFormat(Resources resources, BetterDateTime date) {
        return prettyPrintDate(resources, date);
    }

    private static boolean isCzech() {
        Locale current = Locale.getDefault();
        return (current.getLanguage().equals("cs"));
    }

}
