/*
 * Formats date-time values as short display strings in the device's default locale, using either a
 * pattern read from string resources or a fixed pattern. The resource-based path removes the third
 * character when the language is Czech. The localized-format methods delegate to that path, and
 * the String overload first converts its input through DateUtils.
 */
package com.ellaro.rosie.model.util;

import android.content.res.Resources;

import com.ellaro.rosie.date.extension.DateUtils;
import com.ellaro.rosie.lib.R;

import hirondelle.date4j.BetterDateTime;

import java.util.Locale;

@Deprecated
public class DatePrinter {
    private static final String CZECH = "cs";

    public static String prettyPrintDate(Resources resources, BetterDateTime dateTime) {
        final String formattedDate = dateTime.format(resources.getString(R.string.search_subtitle_date_format), Locale.getDefault());
        // Drops only the character at index 2; the formatted text must have at least three
        // characters, otherwise substring throws.
        if (isCzech()) {
            //Thu 13 Feb -> Th 13 Feb
            return formattedDate.substring(0, 2) + formattedDate.substring(3, formattedDate.length());
        } else {
            return formattedDate;
        }
    }

    public static String prettyPrintDate(BetterDateTime dateTime) {
        // Uses a fixed pattern instead of the resource pattern and skips the Czech trimming.
        return dateTime.format("WWW D MMM", Locale.getDefault());
    }

    public static String prettyPrintDateLocalizedFormat(Resources res, String date) {
        BetterDateTime betterDateTime = DateUtils.INSTANCE.convertToBetterDateTime(date);

        return prettyPrintDate(res, betterDateTime);
    }

    public static String prettyPrintDateLocalizedFormat(Resources res, BetterDateTime dateTime) {
        return prettyPrintDate(res, dateTime);
    }

    private static boolean isCzech() {
        // Matches the language code only, so a Czech-language locale qualifies whatever its
        // country.
        return Locale.getDefault().getLanguage().equals(CZECH);
    }
}
