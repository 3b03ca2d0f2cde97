/*
 * Intercepts OkHttp calls and repeats a request while the server's answer is anything but a
 * successful 200. After the third such answer it gives up and hands that last response back. Each
 * answer is first checked for 401 and 404, which are logged with a mapped exception but still go
 * through the retry loop.
 */
package com.ellaro.rosie.data.networking

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.net.HttpURLConnection

const val SMART_RETRIES_COUNT = 2
const val SMART_DELAY = 30

/**
 * Executes the request up to 3 times, pausing one second between attempts,
 * until the server answers with 200. Unauthorized and not found responses
 * are logged as errors. Exceptions thrown while executing fail immediately.
 */
class SmartRetryRequestInterceptor : RetryRequestInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var response: Response
        var isSuccessful = false
        var tries = 0

        do {
            try {
                Timber.d("Executing Smarty request for %s", request.url)
                response = chain.proceed(request)
                checkResponseForInternalError(response)
            } catch (e: Exception) {
                Timber.w(e, "Smart retry for %s is immediately failing because of %s", request.url, e.message)
                throw e
            }
            // Other 2xx codes, such as 204, count as failures here and are retried.
            if (response.isSuccessful && response.code == 200) {
                isSuccessful = true
                break
            } else {
                Timber.d("Smart retry for %s continues because of error code = %d", request.url, response.code)
                ++tries
                // Earlier responses are closed before the next proceed. The third is left open
                // because it is returned to the caller.
                if (tries < 3) response.close()
                Thread.sleep(1000L)
            }
        } while (tries < 3)

        if (isSuccessful) {
            // tries counts only failed attempts, so a first-try success logs 0 and a success on
            // the third attempt logs 2.
            Timber.w("Smart retry succeeded for %s in %d times", request.url, tries)
        } else {
            Timber.w("Smart retry for %s failed with %d in %d times", request.url, response.code, tries)
        }
        return response
    }

    private fun checkResponseForInternalError(response: Response) {
        when (response.code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                logToTimber(NoInstanceIdException(), response)
            }
            HttpURLConnection.HTTP_NOT_FOUND -> {
                logToTimber(NoBookingException(), response)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun logToTimber(exception: Exception, response: Response) {
        Timber.e(exception, "Smart retry for %s is immediately failing because of %s", response.request.url, response.message)
    }
}
