/*
 * Date utilities on top of BetterDateTime and java.util calendars: a static least-recently-used
 * cache that parses each distinct date-time string once, fixed-pattern formatting and reformatting
 * under the class lock, day comparisons, midnight truncation and durations in seconds. The cache
 * and the two shared formatters are the only state kept across calls.
 */
package hirondelle.date4j;

import android.util.LruCache;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateHelper {

    /**
     * Holds up to 10000 entries, since LruCache counts each entry as size one unless sizeOf is
     * overridden.
     */
    static LruCache<String,BetterDateTime> betterDateTimeCache = new LruCache<String, BetterDateTime>(10000);

    /**
     * Replaces the cache with an empty one; convertToBetterDateTime calls it only when the field
     * is null.
     */
    static void init()
    {
        betterDateTimeCache = new LruCache<String, BetterDateTime>(10000);
    }
    public static BetterDateTime convertToBetterDateTime(String dateTimeString)
    {
        try {
            if(betterDateTimeCache == null)
            {
                init();
            }
            // On a miss the string is parsed and stored, so later calls with the same string
            // return the same cached instance.
            if(betterDateTimeCache.get(dateTimeString) == null)
            {
                BetterDateTime betterDateTime = BetterDateTime.fromString(dateTimeString);
                betterDateTimeCache.put(dateTimeString,betterDateTime) ;

                return betterDateTime;
            }else
            {
                return betterDateTimeCache.get(dateTimeString);
            }

        }catch (Exception e)
        {
            // LruCache rejects null keys by throwing, so a null string ends up here and is parsed
            // without being cached.
            return BetterDateTime.fromString(dateTimeString);
        }
    }



    /**
     * SimpleDateFormat is not thread-safe, so these shared static instances are only used while
     * holding the class lock.
     */
    private final static DateFormat iso8601format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    private final static DateFormat simpleformat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);

    public static synchronized String toIso8601String(Date date) {
        return iso8601format.format(date);
    }

    public static synchronized String toSimpleFormatString(Date date) {
        return simpleformat.format(date);
    }

    public static synchronized String fromIso8601ToSimple(final String yearOfFirstInclusion) {
        String simpleDate = null;
        try {
            // Parses the pattern with milliseconds and rewrites it as day, month and four-digit
            // year with no separators; input that does not parse gives null.
            simpleDate = simpleformat.format(iso8601format.parse(yearOfFirstInclusion));
        } catch (ParseException ex) {
            return null;
        }
        return simpleDate;
    }

    public static long findDurationInSeconds(BetterDateTime start, BetterDateTime end) {
        long startMillis = start.getTimeInMilliSeconds();
        long endMillis = end.getTimeInMilliSeconds();
        // Integer division truncates toward zero: 1999 ms gives 1 second, and an end 1500 ms
        // before the start gives -1.
        return (endMillis - startMillis) / 1000;
    }

    /** Same calendar day in the device's time zone (older search form, search/MainSearchFragment). */
    public static boolean isSameDay(Date day1, Date day2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(day1);
        cal2.setTime(day2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /** The same day at 00:00:00.000 in the device's time zone. */
    public static Date setTimeToZero(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static boolean isSameDay(BetterDateTime day1, BetterDateTime day2) {
        boolean sameDay;
        if (day1 != null && day2 != null) {
            Date date1 = new Date(day1.millisecondsInstant());
            Date date2 = new Date(day2.millisecondsInstant());
            // Each calendar uses its own value's time zone to read the year, while the day of year
            // comes from the BetterDateTime values; a null on either side counts as not the same
            // day.
            Calendar cal1 = new GregorianCalendar(day1.getTimezone());
            Calendar cal2 = new GregorianCalendar(day2.getTimezone());
            cal1.setTime(date1);
            cal2.setTime(date2);
            sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && day1.getDayOfYear() == day2.getDayOfYear();
        }else{
            sameDay = false;
        }
        return sameDay;
    }
}
