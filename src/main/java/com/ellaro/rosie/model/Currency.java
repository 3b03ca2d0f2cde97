package com.ellaro.rosie.model;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The currencies a price can be shown in. Each constant's name is its ISO 4217 code, and each keeps
 * one shared money format built for its formatting locale.
 */
public enum Currency {
    EUR(Locale.GERMANY),
    GBP(Locale.UK),
    USD(Locale.US),
    CHF(new Locale("de", "CH")),
    PLN(new Locale("pl", "PL")),
    CZK(new Locale("cs", "CZ")),
    SEK(new Locale("sv", "SE")),
    RUB(new Locale("ru", "RU")),
    CNY(new Locale("zh", "CN"));

    /**
     * Used for a price without a currency: euros in the German format.
     */
    public static final NumberFormat defaultCurrencyFormat = EUR.getCurrencyFormat();

    private final Locale locale;
    private final NumberFormat currencyFormat;

    Currency(Locale locale) {
        this.locale = locale;
        this.currencyFormat = NumberFormat.getCurrencyInstance(locale);
        this.currencyFormat.setCurrency(java.util.Currency.getInstance(name()));
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * The same instance on every call, so options set on it apply to every later user.
     */
    public NumberFormat getCurrencyFormat() {
        return currencyFormat;
    }

    /**
     * The symbol as written in the currency's own locale, e.g. "€" or "£".
     */
    public String getSymbol() {
        return java.util.Currency.getInstance(name()).getSymbol(locale);
    }

    /**
     * Throws IllegalArgumentException for a code that is no constant's name.
     */
    public static Currency fromString(String code) {
        return valueOf(code);
    }

    /**
     * A null or unknown code falls back to EUR.
     */
    public static Currency fromStringWithFallback(Context context, String code) {
        if (code != null) {
            for (Currency currency : values()) {
                if (currency.name().equalsIgnoreCase(code)) {
                    return currency;
                }
            }
        }
        return EUR;
    }
}
