/*
 * Builds currency formatters for a locale, dropping fraction digits for languages listed in
 * NO_CENTS_LANGS.
 */
package com.ellaro.rosie.util;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtils {

    /**
     * We are chopping off cents for some languages for price display
     */
    public static NumberFormat getCurrencyInstance(Locale locale) {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        // Matching is on language only, so any country variant of Russian or Swedish qualifies.
        // For these, a value of 12.50 is rounded half up and printed as 13 with the locale's
        // currency symbol.
        if (shouldNotDisplayCents(locale)) {
            currencyInstance.setRoundingMode(RoundingMode.HALF_UP);
            currencyInstance.setMinimumFractionDigits(0);
            currencyInstance.setMaximumFractionDigits(0);
        }
        return currencyInstance;
    }

    private static boolean shouldNotDisplayCents(Locale locale) {
        for (NO_CENTS_LANGS lang : NO_CENTS_LANGS.values()) {
            if (locale.getLanguage().equals(lang.getLang())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each constant holds a lowercase language code that is compared with Locale.getLanguage().
     */
    enum NO_CENTS_LANGS {

        RUS("ru"),
        SEK("sv");
        String lang;

        NO_CENTS_LANGS(String lang) {
            this.lang = lang;
        }

        public String getLang() {
            return lang;
        }
    }
}
