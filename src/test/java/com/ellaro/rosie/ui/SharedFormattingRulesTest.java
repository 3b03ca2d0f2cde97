package com.ellaro.rosie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.util.NumberFormatUtils;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.TimerUtil;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;

/**
 * The shared price, time and place-name formatting rules the lists and cells show.
 */
public class SharedFormattingRulesTest {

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
}
