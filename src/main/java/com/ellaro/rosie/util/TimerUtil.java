package com.ellaro.rosie.util;

import java.util.Locale;

/**
 * Time slot labels as used by the results lists and the time wheel, e.g. "07:00" or "14:35".
 */
public class TimerUtil {

    /**
     * The slot of a whole hour, e.g. 7 gives "07:00".
     */
    public static String getHourString(int hour) {
        return getHourString(hour, 0);
    }

    /**
     * Two-digit hour and minute, e.g. 14 and 5 give "14:05".
     */
    public static String getHourString(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
