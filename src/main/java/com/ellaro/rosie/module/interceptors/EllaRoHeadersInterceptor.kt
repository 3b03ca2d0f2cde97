/*
 * Adds identifying headers to each OkHttp request that passes through: one user-agent string is
 * sent under two header names, and a BotKillerTokenProvider token is added when there is one.
 */
package com.ellaro.rosie.module.interceptors

import com.ellaro.rosie.module.BotKillerTokenProvider
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.filter.AppUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * An interceptor that adds additional headers
 */

class EllaRoHeadersInterceptor(private val botKillerTokenProvider: BotKillerTokenProvider) : Interceptor {

    /**
     * Intercept.
     *
     * @param chain the chain
     * @return the response
     * @throws IOException thrown when IO error
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val userAgent = AppUtil.getUserAgent()
        Timber.d("USER_AGENT %s", userAgent)
        val requestBuilder = request.newBuilder()

        // The provider asks its Protection instance for a fresh token; if that call throws, it
        // returns the value it last stored, which may be null.
        val botKillerToken = botKillerTokenProvider.getBotKillerToken()
        if (!Strings.isNullOrEmpty(botKillerToken)) {
            Timber.d("Response botKillerToken is set")
            requestBuilder.addHeader("X-D-Token", botKillerToken!!)
        }

        // addHeader appends rather than replaces, so a User-Agent set earlier in the chain stays
        // next to this one.
        request = requestBuilder.addHeader("EllaRo-Client", userAgent)
                .addHeader("User-Agent", userAgent).build()
        // Failures from later interceptors or the network are logged and rethrown unchanged.
        try {
            val response = chain.proceed(request)
            Timber.d("USER_AGENT after request %s", response)
            return response
        } catch (t: Throwable) {
            Timber.e(t)
            throw t
        }

    }
}
