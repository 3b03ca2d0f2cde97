/*
 * Supplies app-wide objects built from the Application: its Context, resources and default
 * SharedPreferences, locales, the event bus, config wrappers and logging and download services.
 * Two Locale bindings exist: the plain device default, and one marked with @ForCurrency that is
 * derived from the currency stored in preferences. The API locale chooses the most specific
 * language tag that ConfigService reports as supported.
 */
package com.ellaro.rosie.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.ellaro.rosie.R;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.DefaultPersistentData;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import com.typesafe.config.Config;

import java.util.Locale;

public class LibraryModule {

    protected final Application mApplication;

    public LibraryModule(Application application) {
        mApplication = application;
    }

    Context provideApplicationContext() {
        return mApplication;
    }

    public LoggerService provideLoggerService(LoggerWebService webService) {
        return new LoggerService(webService);
    }

    /**
     * The Application is passed in as the DownloadService context. The logger argument is the
     * kibana LoggerService, not the LoggerService returned by provideLoggerService.
     */
    DownloadService provideDownloadService(DownloadWebService webService,
                                           com.ellaro.rosie.logging.kibana.LoggerService loggerService,
                                           EnvironmentURLsService environmentURLsService) {
        return new DownloadService(webService, this.mApplication, loggerService, environmentURLsService);
    }

    /**
     * Reads the stored currency code, turns it into a Currency via fromStringWithFallback, then
     * maps that to a Locale. For example, a stored CHF gives de-CH.
     */
    @ForCurrency
    public Locale provideCurrencyLocale() {
        final String currencyCode = getCurrency(this.mApplication);
        final Currency currency = Currency.fromStringWithFallback(this.mApplication, currencyCode);
        return getLocaleForCurrency(currency);
    }

    /**
     * Returns whatever DefaultEventBus.getInstance() supplies rather than creating a bus.
     */
    public DefaultEventBus provideEventBus() {
        return DefaultEventBus.getInstance();
    }

    /**
     * Read at call time, so a changed system locale shows up only in values resolved afterwards.
     */
    public Locale provideDefaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Tries language-country first, then the language alone, then English. For example, with
     * en_GB: if the supported list contains "en-GB" that tag is returned, else "en" if present,
     * else "en". contains is a substring test on a single string, so a tag matches wherever it
     * appears within it.
     */
    @ApiLocale
    public String provideApiLocale(Locale locale, ConfigService configService) {
        final String language = locale.getLanguage();
        // Locale.ROOT keeps the formatting itself independent of the device locale.
        final String languageCountry = String.format(Locale.ROOT, "%s-%s", language, locale.getCountry());
        final String supportedApiLocales = configService.getSupportedApiLocales();
        if (supportedApiLocales.contains(languageCountry)) {
            return languageCountry;
        }
        if (supportedApiLocales.contains(language)) {
            return language;
        }
        return "en";
    }

    public PersistentData providePersistentData(Resources resources, SharedPreferences sharedPreferences) {
        return new DefaultPersistentData(resources, sharedPreferences);
    }

    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mApplication);
    }

    public Resources provideResources() {
        return mApplication.getResources();
    }

    public TypedConfig provideTypedConfig(Config config) {
        return new TypedConfig(config);
    }

    /**
     * A null currency, or any currency not listed in the switch, falls back to Locale.GERMANY, the
     * same result as EUR.
     */
    public static Locale getLocaleForCurrency(Currency currency) {
        if (currency != null) {
            switch (currency) {
                case EUR:
                    return Locale.GERMANY;
                case GBP:
                    return Locale.UK;
                case USD:
                    return Locale.US;
                case CHF:
                    return new Locale("de", "CH");
                case PLN:
                    return new Locale("pl", "PL");
                case CZK:
                    return new Locale("cs", "CZ");
                case SEK:
                    return new Locale("sv", "SE");
                case RUB:
                    return new Locale("ru", "RU");
                case CNY:
                    return new Locale("zh", "CN");
            }
        }
        return Locale.GERMANY;
    }

    /**
     * The default comes from the pref_currency_default string resource when no pref_currency_key
     * entry is stored.
     */
    public static String getCurrency(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_currency_key", context.getString(R.string.pref_currency_default));
    }
}
