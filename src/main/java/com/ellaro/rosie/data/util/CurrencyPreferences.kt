package com.ellaro.rosie.data.util

import com.ellaro.rosie.model.Currency
import java.text.NumberFormat
import java.util.Locale

/**
 * Countries of the European Economic Area (the EU, Iceland, Liechtenstein and Norway), as ISO 3166 codes.
 */
val EEA_COUNTRIES = setOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
    "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"
)

class CurrencyPreferences(private var preferencesService: SharedPreferencesService) {

    fun getPreferredCurrency(): String {
        val currencyPreference = preferencesService.getPreferenceString("pref_currency_key")
        if (currencyPreference != null) {
            // check if the currency is supported, otherwise default to EUR
            return when (!getSupportedCurrencies().contains(currencyPreference)) {
                true -> "EUR"
                else -> currencyPreference
            }
        }

        // for the first time when user has no preferred currency
        val locale = Locale.getDefault()
        // The currency can be null for locales without a country, such as a bare language tag.
        val deviceCurrency = NumberFormat.getCurrencyInstance(locale).currency?.currencyCode
        if (deviceCurrency != null && getSupportedCurrencies().contains(deviceCurrency)) {
            return deviceCurrency
        }

        // Reached when the device currency is unknown or unsupported: EEA countries get EUR, all
        // others get USD.
        return when (locale.country) {
            in EEA_COUNTRIES ->
                // count countries that are part of EEA as Euro countries
                "EUR"
            else -> "USD" // default value
        }
    }

    /**
     * The value is stored without checking support; getPreferredCurrency filters it on read.
     */
    fun savePreferredCurrency(currency: String) {
        preferencesService.setStringPreference("pref_currency_key", currency)
    }

    companion object {
        /**
         * Supported codes are the Currency enum names, so each name must match an ISO 4217 code
         * such as "EUR".
         */
        fun getSupportedCurrencies(): List<String> {
            return mutableListOf<String>().apply {
                Currency.values().forEach {
                    add(it.name)
                }
            }
        }
    }
}
