/*
 * An application interceptor that sends the request again while the response is not successful. It
 * makes up to RETRY_COUNT extra attempts with a 200 ms pause before each one. A 404 ends the
 * retries at once. Exceptions from the first attempt are logged and rethrown without a retry.
 */
package com.ellaro.rosie.data.networking

import android.net.TrafficStats
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

open class RetryRequestInterceptor : Interceptor {

  /**
   * isSuccessful already requires a 2xx code, so any non-2xx response counts as a failure.
   */
  private fun isResponseSuccessful(response: Response): Boolean {
    val code = response.code
    return (response.isSuccessful &&
      code != HttpURLConnection.HTTP_FORBIDDEN &&
      code != HttpURLConnection.HTTP_CLIENT_TIMEOUT &&
      code != HttpURLConnection.HTTP_GATEWAY_TIMEOUT &&
      code != HttpURLConnection.HTTP_UNAVAILABLE &&
      code != HttpURLConnection.HTTP_INTERNAL_ERROR &&
      code != HttpURLConnection.HTTP_NOT_FOUND
    )
  }

  /**
   * A 404 is treated as final and is never retried.
   */
  private fun isHttpNotFound(response: Response): Boolean =
    response.code == HttpURLConnection.HTTP_NOT_FOUND

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var response: Response
    val request = chain.request()

    // Tags the socket traffic of this thread with THREAD_ID for TrafficStats accounting.
    TrafficStats.setThreadStatsTag(THREAD_ID)
    val retryCount = RETRY_COUNT
    var tryCount = 0

    Timber.d("Retry Policy - Trying Request %s ", request.url.toString())

    response = try {
      chain.proceed(request)
    } catch (e: Throwable) {
      Timber.e(e)
      throw e
    }

    // With RETRY_COUNT 3, a request makes at most four calls. For example, four 503s in a row
    // return the fourth 503 with tryCount 3.
    while (tryCount < retryCount && !isResponseSuccessful(response) && !isHttpNotFound(response)) {

      tryCount++
      try {
        Thread.sleep(200)
      } catch (ie: InterruptedException) {
        Timber.d("Retry Policy - Retrying thread interrupted")
        // Restores the interrupt flag, then makes one last attempt and returns its result without
        // further checks.
        Thread.currentThread().interrupt()
        response.close()
        return chain.proceed(request)
      }

      Timber.d("Retry Policy - Retrying request %s for the %d time", request.url, tryCount)

      // Releases the connection held by the previous response before the next attempt.
      response.close()
      response = chain.proceed(request)
    }
    if (isResponseSuccessful(response)) {
      Timber.d("Retry Policy - Request %s Succeeded after %d times", request.url, tryCount)

    } else if (isHttpNotFound(response)) {
      Timber.d("Retry Policy - Request %s Failed With 404 after %d times", request.url, tryCount)

    } else {
      Timber.d("Retry Policy - Request %s Failed after %d times", request.url, tryCount)

    }
    // The last response is returned whether it succeeded or not, so callers see its real status.
    return response
  }
}
