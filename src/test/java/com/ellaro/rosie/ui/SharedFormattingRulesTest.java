package com.ellaro.rosie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.NumberFormatUtils;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.TimerUtil;

import java.text.NumberFormat;
import java.time.Instant;
import java.util.Locale;

import hirondelle.date4j.BetterDateTime;
import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared price, date, duration, time and place-name formatting rules the lists and cells show.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedFormattingRulesTest {

    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void pricesDropCentsOnlyForTheNoCentsLanguages() {
        NumberFormat russian = NumberFormatUtils.getCurrencyInstance(new Locale("ru", "RU"));
        String shown = russian.format(12.50);
        assertTrue(shown, shown.startsWith("13"));
        assertFalse(shown, shown.contains(","));

        assertEquals("£12.50", NumberFormatUtils.getCurrencyInstance(Locale.UK).format(12.50));
        assertEquals("12", NumberFormatUtils.getCurrencyInstance(new Locale("sv", "FI")).format(12.49).replaceAll("\\D", ""));
    }

    @Test
    public void timeSlotsAreTwoDigitHoursAndMinutes() {
        assertEquals("07:00", TimerUtil.getHourString(7));
        assertEquals("14:05", TimerUtil.getHourString(14, 5));
    }

    @Test
    public void cityNamesKeepTheTextBeforeTheCommaAndAreCut() {
        assertEquals("Berlin", Strings.cityNameFromFullName("Berlin, Germany"));
        assertEquals("Llanfairpwllgwyngy\u2026", Strings.cityNameFromFullName("Llanfairpwllgwyngyll Station"));
        assertEquals("null", Strings.cityNameFromFullName("null"));
        assertEquals("Train", Strings.capitalizeSentenceCase("TRAIN"));
    }

    @Test
    public void durationsSplitIntoHoursAndMinutesWithoutADayCap() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("1h 2m", DatePrinter.prettyPrintDuration(res, 3725));
        assertEquals("25h 0m", DatePrinter.prettyPrintCompanionDuration(res, 1500));
        assertEquals("0h 59m", DatePrinter.prettyPrintCompanionDurationFromSeconds(res, 3599));
    }

    @Test
    public void datesUseTheLocalizedPatternAndTimesAreTwoDigit() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        BetterDateTime monday = new BetterDateTime(new DateTime("2026-12-14 07:05:00"), TimeZone.getTimeZone("UTC"));

        Locale.setDefault(Locale.UK);
        assertEquals("Mon, 14 Dec", DatePrinter.prettyPrintDate(res, monday));
        assertEquals("07:05", DatePrinter.prettyPrintTime(monday));
        assertEquals("", DatePrinter.prettyPrintTime(null));

    }

    @Test
    public void aTimeWithoutOffsetIsReadInTheDevicesZoneOnThatDay() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // +9:30, and +10:30 in its summer.
            TimeZone.setDefault(TimeZone.getTimeZone("Australia/Adelaide"));
            assertEquals(Instant.parse("2026-01-09T21:30:00Z").toEpochMilli(),
                    BetterDateTime.fromString("2026-01-10T08:00:00").millisecondsInstant());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
