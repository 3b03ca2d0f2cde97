/*
 * Adds bearer-token and client headers to requests bound for the configured destination URL or a
 * fixed set of hosts, and passes every other request through unchanged. On a 401 it refreshes the
 * token under a lock on the token provider and resends once with the new token, returning the
 * original 401 if the refresh fails. Network and state exceptions become a synthetic 500 response,
 * so callers see a failed reply instead of an exception.
 */
package com.ellaro.rosie.data.networking

import android.content.Context
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.shared.util.NetworkUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class EllaRoHeadersInterceptor(
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val context: Context,
    private val environmentURLsService: EnvironmentURLsService
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Missing connectivity is only logged; the request still proceeds.
        if (!NetworkUtil.hasInternetConnection(context)) Timber.e("No network connectivity")
        val originalRequest = chain.request()

        // Discovery result requests skip header handling entirely, even when their URL matches one
        // of the hosts below.
        if (originalRequest.url.toString().contains("discovery/results")) return chain.proceed(originalRequest)

        return if (originalRequest.url.toString().startsWith(environmentURLsService.env.destinationXURL) ||
            originalRequest.url.toString().startsWith("https://rtcollector.travel.example") ||
            originalRequest.url.toString().startsWith("https://logger.travel.example") ||
            originalRequest.url.toString().startsWith("https://logger.journey.example") ||
            originalRequest.url.toString().startsWith("https://cdn-travel.example")) {

            // The first attempt uses whatever token the provider last cached, without checking
            // whether it is still fresh.
            val requestWithToken = createNewRequest(
                originalRequest,
                oAuthTokenProvider.lastAuthToken
            )
            runCatching {
                val response = chain.proceed(requestWithToken)

                if (response.code == 401) {
                    // The lock serializes refreshes from concurrent 401s; each waiting thread
                    // still calls refreshToken itself once it gets the lock.
                    synchronized(oAuthTokenProvider) {
                        // get new auth token for retry
                        val renewedToken = try {
                            oAuthTokenProvider.refreshToken(false)
                        } catch (e: Exception) {
                            Timber.w(e, "Failed to refresh token on 401: ${e.message}")
                            null
                        }
                        renewedToken?.let {

                            val renewedTokenRequest = createNewRequest(originalRequest, it)

                            // The first response is closed before resending so its connection is
                            // released.
                            response.close()
                            chain.proceed(renewedTokenRequest)
                        } ?: response
                    }
                } else {
                    response
                }
            }.onFailure {
                Timber.w(it)
                when (it) {
                    is IOException,
                    is IllegalStateException -> {
                        Timber.w(it, "Network request failed: ${it.message}")

                        // This return exits intercept directly, because runCatching and onFailure
                        // are inline; any other throwable is rethrown.
                        return createErrorResponse(originalRequest)
                    }
                    else -> throw it
                }
            }.getOrThrow()
        } else {
            chain.proceed(originalRequest)
        }
    }

    private fun createNewRequest(originalRequest: Request, authToken: String?) = originalRequest.newBuilder().apply {
        val userAgent = DataUtil.getUserAgent()
        Timber.d("USER_AGENT %s", userAgent)

        // A null or blank token strips any Authorization header the caller set, rather than
        // sending an empty bearer.
        if (authToken?.isNotBlank() == true) {
            Timber.d("Adding authToken on API header")
            removeHeader("Authorization")
            addHeader("Authorization", "Bearer ${authToken ?: ""}")
        } else {
            removeHeader("Authorization")
        }

        // The client and user-agent headers are added only when the caller has not already set
        // EllaRo-Client.
        if (!originalRequest.headers.names().contains("EllaRo-Client")) {
            addHeader("EllaRo-Client", userAgent)
            addHeader("User-Agent", userAgent)
        }
    }.build()

    /**
     * Builds a 500 reply with an empty body and no media type, tied to the original request.
     */
    private fun createErrorResponse(request: Request): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message("Request failed due to network or state error")
            .body(ResponseBody.create(null, ""))
            .build()
    }
}
