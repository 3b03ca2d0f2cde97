/*
 * Builds Retrofit service clients for several back ends from one RetrofitBuilderProvider. Each
 * provide method picks a make-builder method, builds the Retrofit it returns and asks it for the
 * service interface. Most make-builder methods read a base URL from the default SharedPreferences
 * under their own key and fall back to a fixed URL when that entry is missing or empty, so a
 * stored value overrides the default. The logger builder is the one exception and always uses its
 * fixed URL. Preferences are read on each call, so a changed value applies only to clients created
 * afterwards.
 */
package com.ellaro.rosie.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellaro.rosie.companion.v2.service.CompanionWebService;
import com.ellaro.rosie.notifications.service.NotificationWebService;
import com.ellaro.rosie.service.CompanionCancellationWebService;
import com.ellaro.rosie.tickets.data.api.TicketsApi;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

public class BaseRetrofitModule {

    /**
     * Used only to reach the default SharedPreferences that hold the overridable base URLs.
     */
    protected final Context context;

    public BaseRetrofitModule(Context context) {
        this.context = context;
    }

    /**
     * A new Retrofit instance and service proxy are built on every call, because nothing in this
     * class caches them.
     */
    CompanionCancellationWebService provideCompanionCancellationWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderCancellationRules(retrofitBuilderProvider)
                .build()
                .create(CompanionCancellationWebService.class);
    }

    /**
     * Passes a fresh empty interceptor list. The notification builder reads the
     * ELLARO_COMPANION_V3_URL key, so this client and the companion client resolve to the same
     * base URL.
     */
    NotificationWebService provideNotificationWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderNotification(retrofitBuilderProvider, new ArrayList<Interceptor>())
                .build()
                .create(NotificationWebService.class);
    }

    /**
     * Goes through the tickets builder, whose base URL comes from ELLARO_USER_TICKETS_URL or its
     * default.
     */
    TicketsApi provideTicketsApiService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderTickets(retrofitBuilderProvider)
                .build()
                .create(TicketsApi.class);
    }

    /**
     * Built from makeRestAdapterBuilderCompanionV3, so its base URL follows the
     * ELLARO_COMPANION_V3_URL preference.
     */
    CompanionWebService provideCompanionV2Service(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderCompanionV3(retrofitBuilderProvider, new ArrayList<Interceptor>())
                .build()
                .create(CompanionWebService.class);
    }

    /**
     * This is the only caller of the general builder in this class, and it passes false, so the
     * addApiKeyInterceptor argument given to createRestAdapterBuilderFromBaseURL is off for
     * downloads.
     */
    DownloadWebService provideDownloadWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilder(retrofitBuilderProvider, false)
                .build()
                .create(DownloadWebService.class);
    }

    LoggerWebService provideLoggerWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeLoggerRestAdapaterBuilder(retrofitBuilderProvider)
                .build()
                .create(LoggerWebService.class);
    }

    /**
     * A stored ELLARO_BASE_URL takes priority over the built-in URL. The caller's
     * addApiKeyInterceptor value goes through as the third argument, while the second and fourth
     * arguments are fixed to true.
     */
    protected Retrofit.Builder makeRestAdapterBuilder(RetrofitBuilderProvider retrofitBuilderProvider, boolean addApiKeyInterceptor) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String ellaroBasicURL = defaultSharedPreferences.getString("ELLARO_BASE_URL", null);
        // An empty stored string is treated like a missing one, so clearing the preference
        // restores the built-in URL.
        if (Strings.isNullOrEmpty(ellaroBasicURL)) {
            ellaroBasicURL = "https://www.travel.example/TravelAPI/rest/api/";
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(ellaroBasicURL, true, addApiKeyInterceptor, true);
    }

    /**
     * Passes false as both the second and the third argument. The logger builder is the only other
     * builder here that does the same.
     */
    protected Retrofit.Builder makeRestAdapterBuilderTickets(RetrofitBuilderProvider retrofitBuilderProvider) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String ellaroUserTicketsURL = defaultSharedPreferences.getString("ELLARO_USER_TICKETS_URL", null);
        if (Strings.isNullOrEmpty(ellaroUserTicketsURL)) {
            ellaroUserTicketsURL = "https://www.travel.example/user-bookings/";
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(ellaroUserTicketsURL, false, false, true);
    }

    /**
     * Follows the same read-then-fallback steps as the other builders, using the ELLARO_GROWTH_URL
     * key and the flags true, false, true.
     */
    protected Retrofit.Builder makeRestAdapterBuilderGrowth(RetrofitBuilderProvider retrofitBuilderProvider) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String ellaroLandingPages = defaultSharedPreferences.getString("ELLARO_GROWTH_URL", null);
        if (Strings.isNullOrEmpty(ellaroLandingPages)) {
            ellaroLandingPages = "https://ingress.travel.example/landingpage-content-service/";
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(ellaroLandingPages, true, false, true);
    }

    /**
     * The base URL comes from ELLARO_CANCELLATION_RULES_URL or its default, with the same flags as
     * the growth builder.
     */
    protected Retrofit.Builder makeRestAdapterBuilderCancellationRules(RetrofitBuilderProvider retrofitBuilderProvider) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String ellaroCancellationRules = defaultSharedPreferences.getString("ELLARO_CANCELLATION_RULES_URL", null);
        if (Strings.isNullOrEmpty(ellaroCancellationRules)) {
            ellaroCancellationRules = "https://www.travel.example/provider-cancellation-rules/";
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(ellaroCancellationRules, true, false, true);
    }

    /**
     * Reads the same key, falls back to the same default and passes the same flags as
     * makeRestAdapterBuilderCompanionV3. The interceptors argument is not forwarded to
     * createRestAdapterBuilderFromBaseURL.
     */
    protected Retrofit.Builder makeRestAdapterBuilderNotification(RetrofitBuilderProvider retrofitBuilderProvider, List<Interceptor> interceptors) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String ellaroCompanionV3URL = defaultSharedPreferences.getString("ELLARO_COMPANION_V3_URL", null);
        if (Strings.isNullOrEmpty(ellaroCompanionV3URL)) {
            ellaroCompanionV3URL = "https://www.travel.example/companion/v3/live-journey/";
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(ellaroCompanionV3URL, true, false, true);
    }

    /**
     * Any ELLARO_COMPANION_V3_URL override changes both this builder and the notification builder
     * together.
     */
    protected Retrofit.Builder makeRestAdapterBuilderCompanionV3(RetrofitBuilderProvider retrofitBuilderProvider, List<Interceptor> interceptors) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String ellaroCompanionV3URL = defaultSharedPreferences.getString("ELLARO_COMPANION_V3_URL", null);
        if (Strings.isNullOrEmpty(ellaroCompanionV3URL)) {
            ellaroCompanionV3URL = "https://www.travel.example/companion/v3/live-journey/";
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(ellaroCompanionV3URL, true, false, true);
    }

    /**
     * Does not touch SharedPreferences, so changing stored settings has no effect on where the
     * logger client points.
     */
    protected Retrofit.Builder makeLoggerRestAdapaterBuilder(RetrofitBuilderProvider retrofitBuilderProvider) {
        String loggerBaseURL = "https://logger.travel.example";
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(loggerBaseURL, false, false, true);
    }

}
