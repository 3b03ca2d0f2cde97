/*
 * Pairs a date4j wall-clock DateTime with a TimeZone so that together they pin an instant, and
 * adds parsing, formatting, arithmetic and Parcelable support around them. Text input is split by
 * splitDateTimeAndTimeZone into a date-time part and an offset part; the offset becomes a TimeZone
 * through timeZoneFromIsoTimeZone, and withoutNanoseconds drops the sub-second fields. Arithmetic
 * methods return new instances that carry the same zone. Ordering uses the instant, while equality
 * and the gt/lt family look only at the wall-clock fields.
 */
package hirondelle.date4j;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

import timber.log.Timber;

public class BetterDateTime implements Parcelable, Comparable<BetterDateTime> {

    /**
     * Wall-clock date and time with no zone of its own; it is read together with mTz to get an
     * instant.
     */
    public final DateTime mDateTime;
    /**
     * Zone that turns mDateTime into an instant; the string constructor leaves it null when the
     * offset text is not recognised.
     */
    public final TimeZone mTz;

    /**
     * Create a BetterDateTime from a String representation.
     */
    public static BetterDateTime fromString(String dateTimeTz) {
        return new BetterDateTime(dateTimeTz);
    }

    /**
     * For input with fractional seconds and an offset, the date-time part is cut at the dot and
     * the offset text becomes the zone.
     */
    public BetterDateTime(String dateTimeTz) {
        final String[] split = splitDateTimeAndTimeZone(dateTimeTz);
        this.mDateTime = withoutNanoseconds(new DateTime(split[0]));
        mTz = timeZoneFromIsoTimeZone(split[1]);
    }

    public BetterDateTime(DateTime dateTime, TimeZone timeZone) {
        mDateTime = dateTime;
        mTz = timeZone;
    }

    public BetterDateTime(Long instant, TimeZone timeZone) {
        mDateTime = DateTime.forInstant(instant, timeZone);
        mTz = timeZone;
    }

    /**
     * Reads the two Serializable values in the order writeToParcel writes them. A null for either
     * is replaced by a value parsed from a fixed literal; that literal has no offset, so its zone
     * is the default zone's offset at that moment.
     */
    public BetterDateTime(Parcel in) {
        final DateTime inputDt = (DateTime) in.readSerializable();
        this.mDateTime = (inputDt == null) ? withoutNanoseconds(new DateTime(splitDateTimeAndTimeZone("2019-08-16T14:20:41.036")[0])) : inputDt;
        final TimeZone inputTz = (TimeZone) in.readSerializable();
        mTz = (inputTz == null) ? timeZoneFromIsoTimeZone(splitDateTimeAndTimeZone("2019-08-16T14:20:41.036")[1]) : inputTz;
    }

    public TimeZone getTimezone() {
        return mTz;
    }

    public long millisecondsInstant() {
        // Reads the wall-clock fields as a time in mTz and returns epoch milliseconds.
        return mDateTime.getMilliseconds(mTz);
    }

    public long secondsInstant() {
        // Integer division truncates toward zero, so -1500 ms gives -1 s, not -2.
        return millisecondsInstant() / 1000;
    }

    public long millisecondsUntil(BetterDateTime other) {
        // Positive when other is later: from 10:00 to 10:30 in the same zone gives 1800000.
        return other.millisecondsInstant() - millisecondsInstant();
    }

    public int compareTo(BetterDateTime other) {
        // Orders by instant, so zones count here; equals and gt/lt compare only mDateTime, so
        // 10:00 in two different zones are equal yet compare nonzero.
        int comparison = Long.compare(this.getTimeInMilliSeconds(),
            other.getTimeInMilliSeconds());
        return comparison;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BetterDateTime> CREATOR = new Creator<BetterDateTime>() {
        @Override
        public BetterDateTime createFromParcel(Parcel in) {
            // Relies on the Parcel constructor reading fields in the order writeToParcel wrote
            // them.
            return new BetterDateTime(in);
        }

        @Override
        public BetterDateTime[] newArray(int size) {
            return new BetterDateTime[size];
        }
    };

    /**
     * Formats with the given pattern; falls back to today's date in the default
     * time zone if formatting fails.
     */
    public String format(String aPattern) {
        try {
            return mDateTime.format(aPattern);
        } catch (Exception e) {
            // If formatting fails, the fallback formats today's date in the default zone rather
            // than this value, so callers get a different date instead of an exception.
            Timber.e(e);
            DateTime now = DateTime.today(TimeZone.getDefault());
            return now.format(aPattern);
        }
    }

    /**
     * The time of day, two-digit 24-hour hours and minutes ("hh:mm").
     */
    public String formatNew() {
        return format("hh:mm");
    }

    public long getTimeInMilliSeconds() {
        return mDateTime.getMilliseconds(mTz);
    }

    /**
     * Perform {@link #format(String)} with localized formatting text.
     */
    public String format(String aPattern, Locale aLocale) {
        try {
            return mDateTime.format(aPattern, aLocale);
        } catch (Exception e) {
            // Unlike format(String), a failure here falls back to the raw DateTime text of this
            // value.
            return mDateTime.toString();
        }
    }

    /**
     * Perform {@link #format(String)} with localized formatting text and with an outTimeZone.
     */
    public String format(String aPattern, Locale aLocale, TimeZone outTimeZone) {
        try {
            // changeTimeZone shifts the wall-clock fields from mTz to outTimeZone before
            // formatting, so 12:00 in UTC reads 14:00 for a zone at +02:00.
            return mDateTime.changeTimeZone(mTz, outTimeZone).format(aPattern, aLocale);
        } catch (Exception e) {
            return mDateTime.toString();
        }
    }

    public DateTime getDateTime() {
        return mDateTime;
    }

    public BetterDateTime plusDays(int days) {
        // Returns a new instance in the same zone; this one is left unchanged.
        return new BetterDateTime(mDateTime.plusDays(days), mTz);
    }

    public BetterDateTime plusHours(int hours) {
        Integer hh = Integer.valueOf(hours);

        // The arguments are years, months, days, hours, minutes, seconds, nanoseconds and overflow
        // policy. The arithmetic acts on wall-clock fields, so a daylight-saving change in mTz is
        // not taken into account.
        return new BetterDateTime(mDateTime.plus(0, 0, 0, hh, 0, 0, 0,
            DateTime.DayOverflow.FirstDay), mTz);
    }

    public BetterDateTime minusHours(int hours) {
        Integer hh = Integer.valueOf(hours);

        return new BetterDateTime(mDateTime.minus(0, 0, 0, hh, 0, 0, 0,
            DateTime.DayOverflow.FirstDay), mTz);
    }

    public BetterDateTime plusMins(int mins) {
        Integer mm = Integer.valueOf(mins);

        return new BetterDateTime(mDateTime.plus(0, 0, 0, 0, mm, 0, 0,
            DateTime.DayOverflow.FirstDay), mTz);
    }

    public BetterDateTime minusMins(int mins) {
        Integer mm = Integer.valueOf(mins);

        return new BetterDateTime(mDateTime.minus(0, 0, 0, 0, mm, 0, 0,
            DateTime.DayOverflow.FirstDay), mTz);
    }

    public BetterDateTime minusSeconds(int seconds) {
        Integer ss = Integer.valueOf(seconds);

        // Same wall-clock arithmetic as minusHours, with the amount in the seconds slot.
        return new BetterDateTime(mDateTime.minus(0, 0, 0, 0, 0, ss, 0,
            DateTime.DayOverflow.FirstDay), mTz);
    }

    public boolean gt(BetterDateTime startTime) {
        // Compares wall-clock fields only and ignores both zones.
        return mDateTime.gt(startTime.getDateTime());
    }

    public boolean gteq(BetterDateTime startTime) {
        return mDateTime.gteq(startTime.getDateTime());
    }

    @Override
    public boolean equals(Object obj) {
        // Only mDateTime is compared, so mTz plays no part; hashCode follows the same rule, which
        // keeps the equals/hashCode contract.
        if (obj != null && obj instanceof BetterDateTime) {
            BetterDateTime other = (BetterDateTime) obj;
            return mDateTime.equals(other.getDateTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mDateTime.hashCode();
    }

    public boolean eq(BetterDateTime other) {
        // Unlike equals, a null argument throws NullPointerException.
        return mDateTime.equals(other.getDateTime());
    }

    public boolean lt(BetterDateTime startTime) {
        return mDateTime.lt(startTime.getDateTime());
    }

    public boolean lteq(BetterDateTime startTime) {
        return mDateTime.lteq(startTime.getDateTime());
    }

    public int getDayOfYear() {
        return mDateTime.getDayOfYear();
    }

    public boolean isSameDayAs(DateTime other) {
        return mDateTime.isSameDayAs(other);
    }

    public int getHourOfDay() {
        return mDateTime.getHour();
    }

    public int getMinOfHour() {
        return mDateTime.getMinute();
    }

    public int getSecOfHour() {
        // Returns the seconds field, which counts within the minute.
        return mDateTime.getSecond();
    }

    public static BetterDateTime now(TimeZone timeZone) {
        DateTime now = DateTime.now(timeZone);
        // Nanoseconds are dropped here, as in the string constructor, so values equal to the
        // second compare equal.
        return new BetterDateTime(withoutNanoseconds(now), timeZone);
    }

    public static BetterDateTime today() {
        // DateTime.today holds only year, month and day; the zone is the device default.
        DateTime now = DateTime.today(TimeZone.getDefault());
        return new BetterDateTime(now, TimeZone.getDefault());
    }

    public static BetterDateTime nowInLondon() {
        // The zone id is fixed, so the result follows London's offset, including summer time,
        // whatever the device zone.
        TimeZone timeZone = TimeZone.getTimeZone("Europe/London");
        DateTime now = DateTime.now(timeZone);
        return new BetterDateTime(withoutNanoseconds(now), timeZone);
    }

    @Override
    public String toString() {
        // Uses the zone's display name; a null mTz throws here.
        return mDateTime +" "+mTz.getDisplayName();
    }

    public String toIso8601String() {
        try {
            // getOffset includes daylight saving at this instant, and division truncates toward
            // zero, so hours and mins both keep the offset's sign.
            int hours = mTz.getOffset(mDateTime.getMilliseconds(mTz)) / 3600000;
            int mins = (mTz.getOffset(mDateTime.getMilliseconds(mTz)) / 60000) % 60;
            // Checking mins when hours is 0 keeps offsets under an hour signed: -30 min gives
            // hours 0 and mins -30, hence "-00:30"; -3.5 h gives -3 and -30, hence "-03:30".
            String sign = (hours > 0 || (hours == 0 && mins >= 0)) ? "+" : "-";
            // The pipes quote the literal T in the date4j pattern.
            return mDateTime.format("YYYY-MM-DD|T|hh:mm:ss") + String.format(Locale.ENGLISH, "%s%02d:%02d",sign, Math.abs(hours), Math.abs(mins));
        } catch (Exception e) {
            Timber.e(e);
            TimeZone tz=TimeZone.getDefault();
            // When this value can't be formatted, the result describes today's date in the default
            // zone instead of this value.
            DateTime today=DateTime.today(tz);
            int hours =  tz.getOffset(today.getMilliseconds(tz)) / 3600000;
            int mins = (tz.getOffset(today.getMilliseconds(tz)) / 60000) % 60;
            String sign = (hours > 0 || (hours == 0 && mins >= 0)) ? "+" : "-";
            return today.format("YYYY-MM-DD|T|hh:mm:ss") + String.format(Locale.ENGLISH, "%s%02d:%02d",sign, Math.abs(hours), Math.abs(mins));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the date-time first, then the zone.
        dest.writeSerializable(mDateTime);
        dest.writeSerializable(mTz);
    }

    public static String[] splitDateTimeAndTimeZone(String iso8601DateTimeTz) {
        // Both parts start empty, and a null input gets them back unchanged.
        String[] out = new String[]{"", ""};

        if (iso8601DateTimeTz == null)
            return out;

        String tz = "+";
        int tzIndex = iso8601DateTimeTz.indexOf(tz);
        int zuluIndex = iso8601DateTimeTz.indexOf("Z");
        int lastMinusIndex = iso8601DateTimeTz.lastIndexOf("-");
        // Splits at '+' only when exactly one is present; more than one falls through to the later
        // branches.
        if (tzIndex != -1 && iso8601DateTimeTz.lastIndexOf(tz) == tzIndex) {
            // TODO: multiple "+"-characters are not allowed
            out[0] = iso8601DateTimeTz.substring(0, tzIndex);
            out[1] = iso8601DateTimeTz.substring(tzIndex, iso8601DateTimeTz.length());
        } else if (zuluIndex != -1 && iso8601DateTimeTz.lastIndexOf("Z") == zuluIndex) {
            // TODO: multiple "Z"-characters are not allowed
            out[0] = iso8601DateTimeTz.substring(0, zuluIndex);
            // A trailing Z stays as the zone part, which timeZoneFromIsoTimeZone maps to UTC.
            out[1] = iso8601DateTimeTz.substring(zuluIndex, iso8601DateTimeTz.length());
        } else if (lastMinusIndex != -1 && iso8601DateTimeTz.split("-").length == 4) {
            // Only a single "-" offset after the YYYY-MM-DD date is accepted.
            out[0] = iso8601DateTimeTz.substring(0, lastMinusIndex);
            // Four pieces on '-' means the date's two dashes plus one offset dash, as in
            // "YYYY-MM-DDThh:mm-05:00"; the offset part keeps its minus sign.
            out[1] = iso8601DateTimeTz.substring(lastMinusIndex, iso8601DateTimeTz.length());
        } else {
            Logger.getLogger(BetterDateTime.class.getSimpleName()).warning("Failed to split date - time and timezone from string " + iso8601DateTimeTz);
            // Takes the text before the first dot and turns a space separator into T, so
            // "YYYY-MM-DD hh:mm:ss.fff" becomes "YYYY-MM-DDThh:mm:ss".
            out[0] = iso8601DateTimeTz.split("\\.")[0].replace(" ", "T");

            TimeZone defaultTimeZone = TimeZone.getDefault();
            // The full offset of the default zone at the parsed date-time is kept, including minutes
            // and daylight saving. For an offset of +5:30 this gives "+5:30".
            long instant;
            try {
                instant = new DateTime(out[0]).getMilliseconds(defaultTimeZone);
            } catch (Exception e) {
                // If the text doesn't parse, the offset is taken at the current moment instead.
                instant = System.currentTimeMillis();
            }
            // Offset in whole minutes; 19800000 ms gives 330.
            int offsetMinutes = defaultTimeZone.getOffset(instant) / (1000 * 60);

            // Hours aren't zero-padded, so -90 minutes gives "-1:30"; a GMT custom id accepts
            // one-digit hours.
            out[1] =
                String.format("%s%d:%02d", offsetMinutes < 0 ? "-" : "+", Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
            Logger.getLogger(BetterDateTime.class.getSimpleName()).info(iso8601DateTimeTz + " --> " + out[0] + " " + out[1]);
        }
        int dotIndex = iso8601DateTimeTz.lastIndexOf(".");
        if (dotIndex != -1) {// strip the fractional seconds
            // dotIndex comes from the whole input but cuts out[0]; both start at the same
            // character, so "…:41.036+01:00" cut at the dot's index leaves "…:41".
            String substring = out[0].substring(0, dotIndex);
            out[0] = substring;
        }
        return out;
    }

    public static TimeZone timeZoneFromIsoTimeZone(String iso8601TimeZone) {
        try {
            // An empty string or null throws here and is caught, so both give null.
            final char firstChar = iso8601TimeZone.charAt(0);
            if (firstChar == '+' || firstChar == '-') {
                // Numeric representation must be converted to an id string so it can be used to create a TimeZone.
                return TimeZone.getTimeZone("GMT" + iso8601TimeZone);
            } else if (firstChar == 'Z') {
                return TimeZone.getTimeZone("UTC");
            }
        } catch (Exception e) {
            // ignored - returns null
        }
        // Any other leading character, such as a zone name, also yields null.
        return null;
    }

    public static DateTime withoutNanoseconds(DateTime dateTime) {
        try {
            // Rebuilds the value from its fields with nanoseconds set to 0; if that throws, the
            // input is returned unchanged.
            return new DateTime(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(), 0);
        } catch (Exception e) {
            return dateTime;
        }
    }
}
