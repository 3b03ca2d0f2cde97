/*
 * Builds Retrofit service interfaces for the app's REST backends. Each provide method picks a make
 * builder for its backend, builds it and creates the interface. Each make builder reads a base URL
 * from the default shared preferences under its own key, falls back to a built-in URL when the
 * stored value is null or empty, and hands the URL to RetrofitBuilderProvider with three flags.
 * The logger builder is the only one with a fixed URL that preferences cannot change. The Context
 * given at construction is used only to reach those preferences.
 */
package com.ellaro.rosie.di.module

import android.content.Context
import android.preference.PreferenceManager

import com.ellaro.rosie.companion.v2.service.CompanionWebService
import com.ellaro.rosie.module.RetrofitBuilderProvider
import com.ellaro.rosie.notifications.service.NotificationWebService
import com.ellaro.rosie.service.CompanionCancellationWebService
import com.ellaro.rosie.tickets.data.api.TicketsApi
import com.ellaro.rosie.tickets.service.DownloadWebService
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.wsclient.ws.LoggerWebService

import okhttp3.Interceptor

import retrofit2.Retrofit

/**
 * Subclasses can override the open provide methods. The non-open provide methods and the protected
 * builders are final and shared as they are.
 */
open class BaseRetrofitModule(protected val context: Context) {

    internal open fun provideTicketsApiService(retrofitBuilderProvider: RetrofitBuilderProvider): TicketsApi {
        return makeRestAdapterBuilderTickets(retrofitBuilderProvider).build().create(TicketsApi::class.java)
    }

    internal open fun provideCompanionV2Service(retrofitBuilderProvider: RetrofitBuilderProvider): CompanionWebService {
        return makeRestAdapterBuilderCompanionV3(retrofitBuilderProvider, ArrayList()).build().create(CompanionWebService::class.java)
    }

    internal fun provideCompanionCancellationWebService(retrofitBuilderProvider: RetrofitBuilderProvider): CompanionCancellationWebService {
        return makeRestAdapterBuilderCancellationRules(retrofitBuilderProvider).build().create(CompanionCancellationWebService::class.java)
    }

    internal open fun provideDownloadWebService(retrofitBuilderProvider: RetrofitBuilderProvider): DownloadWebService {
        // Downloads use the general API base URL, with disableRedirects passed as false.
        return makeRestAdapterBuilder(retrofitBuilderProvider, false).build().create(DownloadWebService::class.java)
    }

    internal fun provideNotificationWebService(retrofitBuilderProvider: RetrofitBuilderProvider): NotificationWebService {
        return makeRestAdapterBuilderNotification(retrofitBuilderProvider, ArrayList()).build().create(NotificationWebService::class.java)
    }

    internal open fun provideLoggerWebService(retrofitBuilderProvider: RetrofitBuilderProvider): LoggerWebService {
        return makeLoggerRestAdapaterBuilder(retrofitBuilderProvider).build().create(LoggerWebService::class.java)
    }

    // Base URLs can be overridden through the default shared preferences.
    protected fun makeRestAdapterBuilder(retrofitBuilderProvider: RetrofitBuilderProvider, disableRedirects: Boolean): Retrofit.Builder {
        // With null as the default, a missing key and an empty stored value are treated the same:
        // an empty "ELLARO_BASE_URL" still yields the built-in URL below.
        var baseUrl: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_BASE_URL", null)
        if (Strings.isNullOrEmpty(baseUrl)) {
            baseUrl = "https://www.travel.example/api/rest/api/"
        }
        // The !! cannot fail here: baseUrl is either a non-empty stored value or the default just
        // assigned.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(baseUrl!!, true, disableRedirects, true)
    }

    protected fun makeRestAdapterBuilderTickets(retrofitBuilderProvider: RetrofitBuilderProvider): Retrofit.Builder {
        var baseUrl: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_USER_TICKETS_URL", null)
        if (Strings.isNullOrEmpty(baseUrl)) {
            baseUrl = "https://www.travel.example/user-bookings/"
        }
        // The tickets builder passes false as the second flag, as the logger builder does. The
        // other builders pass true there.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(baseUrl!!, false, false, true)
    }

    protected fun makeRestAdapterBuilderGrowth(retrofitBuilderProvider: RetrofitBuilderProvider): Retrofit.Builder {
        var baseUrl: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_GROWTH_URL", null)
        if (Strings.isNullOrEmpty(baseUrl)) {
            baseUrl = "https://ingress.travel.example/landingpage-content-service/"
        }
        // Growth uses the same flags as the cancellation and companion builders: true, false,
        // true.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(baseUrl!!, true, false, true)
    }

    protected fun makeRestAdapterBuilderCancellationRules(retrofitBuilderProvider: RetrofitBuilderProvider): Retrofit.Builder {
        var baseUrl: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_CANCELLATION_RULES_URL", null)
        if (Strings.isNullOrEmpty(baseUrl)) {
            baseUrl = "https://www.travel.example/provider-cancellation-rules/"
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(baseUrl!!, true, false, true)
    }

    protected fun makeRestAdapterBuilderNotification(retrofitBuilderProvider: RetrofitBuilderProvider, interceptors: List<Interceptor>): Retrofit.Builder {
        // This reads the same key and default as makeRestAdapterBuilderCompanionV3, so overriding
        // ELLARO_COMPANION_V3_URL moves both the notification and companion services together.
        var baseUrl: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_COMPANION_V3_URL", null)
        if (Strings.isNullOrEmpty(baseUrl)) {
            baseUrl = "https://www.travel.example/companion/v3/live-journey/"
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(baseUrl!!, true, false, true)
    }

    protected fun makeRestAdapterBuilderCompanionV3(retrofitBuilderProvider: RetrofitBuilderProvider, interceptors: List<Interceptor>): Retrofit.Builder {
        var baseUrl: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_COMPANION_V3_URL", null)
        if (Strings.isNullOrEmpty(baseUrl)) {
            baseUrl = "https://www.travel.example/companion/v3/live-journey/"
        }
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(baseUrl!!, true, false, true)
    }

    protected fun makeLoggerRestAdapaterBuilder(retrofitBuilderProvider: RetrofitBuilderProvider): Retrofit.Builder {
        // No preference key is read here, so the logger host stays the same whatever the shared
        // preferences hold.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL("https://logger.travel.example", false, false, true)
    }

    companion object
}
