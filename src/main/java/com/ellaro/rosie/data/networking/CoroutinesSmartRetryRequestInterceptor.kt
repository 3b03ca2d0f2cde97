/*
 * OkHttp interceptor that resends a request after non-200 replies, pausing one second between
 * attempts and making at most three attempts. The pause blocks the calling thread. A thrown
 * exception ends it at once, and 401 or 404 replies are returned without retrying.
 */
package com.ellaro.rosie.data.networking

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

private const val RETRY_FACTOR = 3
private const val RETRY_TIMEOUT_MS = 1000L

class CoroutinesSmartRetryRequestInterceptor(): RetryRequestInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response
        var retryIndex = 0
        var retry: Boolean
        var requestSucceeded = false
        val originalRequest = chain.request()

        do {
            try {
                Timber.d("Executing Smarty request for %s", originalRequest.url)
                response = chain.proceed(originalRequest)
            } catch (e: Exception) {
                Timber.w(e, "Smart retry for %s is immediately failing because of %s", originalRequest.url, e.message)
                throw e
            }

            // Example: three 503 replies raise retryIndex to 1, 2 and 3; the first two responses
            // are closed and retried, and the third is returned open to the caller.
            retry = when {
                response.code == 401 || response.code == 404 -> false
                response.isSuccessful && response.code == 200 -> {
                    requestSucceeded = true
                    false
                }
                else -> {
                    Timber.d("Smart retry for %s continues because of error code = %d", originalRequest.url, response.code)
                    retryIndex++
                    Thread.sleep(RETRY_TIMEOUT_MS)
                    (retryIndex < RETRY_FACTOR).also { if (it) response.close() }
                }
            }
        } while (retry)

        // retryIndex counts failed attempts before success, so a 200 on the first try logs zero.
        if (requestSucceeded) {
            Timber.w("Smart retry succeeded for %s in %d times", originalRequest.url, retryIndex)
        } else {
            Timber.w("Smart retry for %s failed with %d in %d times", originalRequest.url, response.code, retryIndex)
        }
        return response
    }
}
