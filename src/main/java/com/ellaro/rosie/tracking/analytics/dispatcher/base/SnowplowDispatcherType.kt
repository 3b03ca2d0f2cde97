/*
 * Snowplow dispatcher kind that, unlike the object kinds, carries configuration: user agent, app
 * locale and HTTP client.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.content.Context
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.SnowplowDispatcher
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * As a data class, two instances with the same configuration compare equal.
 */
data class SnowplowDispatcherType(
    val userAgent: String,
    val appLocale: Locale,
    val okHttpClient: OkHttpClient
) : DispatcherType() {

    /**
     * Combines the stored configuration with the context, sub-session id and environment given on
     * each call, and builds a new SnowplowDispatcher every time.
     */
    internal fun createDispatcher(
        context: Context,
        subSessionId: String,
        env: BigBrother.Environment
    ): Dispatcher {
        return SnowplowDispatcher(
            context,
            subSessionId,
            userAgent,
            appLocale,
            env,
            okHttpClient
        )
    }
}
