package com.ellaro.rosie.module.interceptors

import android.net.TrafficStats
import java.io.IOException
import java.io.InterruptedIOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Retries an api call for a default number of times
 */
class RetryRequestInterceptor : Interceptor {

    /**
     * Checks if the response was successful
     *
     * @param response the server response
     * @return whether the response was a success
     */
    private fun isResponseSuccessful(response: Response): Boolean {
        val responseCode = response.code
        // Success means a 2xx code; the listed codes are never counted as success.
        return (response.isSuccessful && responseCode != 403
                && responseCode != 408
                && responseCode != 504
                && responseCode != 503
                && responseCode != 500 && responseCode != 404)
    }

    /**
     * Checks if the response is 404
     *
     * @param response the server response
     * @return whether the response was not found
     */
    private fun isHttpNotFound(response: Response): Boolean {
        return response.code == 404
    }

    /**
     * Intercepts the chain call
     *
     * @param chain the chain
     * @return the response from the server
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Tags this thread's sockets so TrafficStats can attribute their traffic.
        TrafficStats.setThreadStatsTag(THREAD_ID)

        Timber.tag("COMPANION_LOG").d("Retry Policy - Trying Request %s ", request.url)
        var response: Response? = chain.proceed(request)
        var index = 0

        // Retries only while the response is neither successful nor a 404. With RETRY_COUNT = 2
        // there are at most 3 calls in total, for example 500, 500, 500, and 404 is never retried.
        while (RETRY_COUNT > index && (response == null || !isResponseSuccessful(response) && !isHttpNotFound(response))) {

            index++
            response?.close()

            try {
                // Fixed 200 ms pause between attempts with no backoff. Two retries add 400 ms at
                // most.
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                Timber.d("Retry Policy - Retrying thread interrupted")
                // Restores the interrupt flag so code further up can still see the interruption.
                Thread.currentThread().interrupt()
                // Fails the call with no response when the thread is interrupted.
                throw InterruptedIOException()
            }

            Timber.d("Retry Policy - Retrying request %s for the %d time", request.url, index)
            response = chain.proceed(request)
        }

        if (response != null && isResponseSuccessful(response)) {
            Timber.d("Retry Policy - Request %s Succeeded after %d times", request.url, index)
        } else if (response != null && isHttpNotFound(response)) {
            Timber.d("Retry Policy - Request %s Failed With 404 after %d times", request.url, index)
        } else {
            Timber.d("Retry Policy - Request %s Failed after %d times", request.url, index)
        }

        // After the loop a final failed response is returned as is. The extra proceed call runs
        // only when response is null.
        return response ?: chain.proceed(request)
    }

    companion object {

        /**
         * Number of retries after the first attempt, not the total number of calls.
         */
        private val RETRY_COUNT = 2
        private val THREAD_ID = 10000
    }
}
