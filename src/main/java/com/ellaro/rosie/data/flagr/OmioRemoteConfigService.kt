/*
 * Fetches experiment and feature-toggle assignments from the AB proxy and publishes them on
 * OmioRemoteConfig, both as a stored field and through a LiveData update. A timer coroutine runs
 * alongside the single network call. Whichever finishes first decides the published value. When
 * the timer wins or the call fails, setDefaultAssignments falls back to a cached response in
 * shared preferences if it is under 24 hours old, otherwise to an empty list. Each successful
 * response is written to preferences with a timestamp, which sets both the fallback data and the
 * next timeout length.
 */
package com.ellaro.rosie.data.flagr

import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val TAG = "OmioRemoteConfig"

/*********** Remote Config/Feature Toggling Manager ***********
 * This manager checks for ABTesting/Feature Toggles:
 * 1) Checks with ABProxy for any experiment variations/feature toggles assigned to the user
 * 2) Updates OmioRemoteConfig with the assignments received from ABProxy, falling back to
 *    cached or empty assignments when the fetch fails or takes too long.
 * *****************************************************************/

class OmioRemoteConfigService(private val abProxyAPI: ABProxyAPI,
                              private val omioRemoteConfig: OmioRemoteConfig,
                              private val sharedPreferencesService: SharedPreferencesService,
                              private val apiLocale: OmioLocale,
                              private val KibanaErrorLoggingInterceptor: KibanaErrorLoggingInterceptor,
                              private val kibanaAssignmentLoggerInterceptor: KibanaAssignmentLoggerInterceptor) {

  /**
   * Reset at the start of each fetch; elapsedTime measures from it for the success log.
   */
  var startTime: Long = System.currentTimeMillis()

  /**
   * The result is read back from omioRemoteConfig, so it reflects whichever path last set it: live
   * response, cache or empty fallback.
   */
  suspend fun fetchAssignments(): List<Assignment> = withContext(Dispatchers.IO) {
    val hasExceededTimeout = AtomicBoolean(false)

    try {
      Timber.d("$TAG FetchAssignments with clientID ${DataUtil.clientId}")
      // With no usable cache the call gets 5000 ms to answer; with a cache under 24 hours old only
      // 2000 ms, because a fallback exists.
      val timeoutMillis = if (isCacheOlderThan24HoursOrAbsent()) 5000L else 2000L
      startTime = System.currentTimeMillis()

      // Falls back to cached or empty assignments if the fetch has not finished in time
      val timeoutJob = launch {
        delay(timeoutMillis)
        // The flag is set before the fallback runs, so a response arriving later is not published
        // over the fallback.
        hasExceededTimeout.set(true)

        // The fallback is skipped when assignmentsResponse is already non-null, for example from
        // an earlier fetch.
        if (omioRemoteConfig.assignmentsResponse == null) {
           setDefaultAssignments(true)
        }
      }

      try {
        fetchAssignmentsAsFlow(
          getABProxyParams(),
          DataUtil.clientId
        )
          .collect { result ->
            if (result.isSuccess) {
              val response = result.getOrThrow()

              // A late response is not published, yet it is still cached below, so the next run
              // can use it as the fallback.
              if (!hasExceededTimeout.get()) {
                omioRemoteConfig.assignmentsResponse = response
                omioRemoteConfig.liveFlagrAssignmentUpdates.postValue(response)

                kibanaAssignmentLoggerInterceptor.logAssignmentSuccessToKibana("success", elapsedTime)
              }

              val currentAssignments: List<Assignment> = response.assignments

              // The timestamp written here is what isCacheOlderThan24HoursOrAbsent and getCacheAge
              // read.
              sharedPreferencesService.putObject("key_omio_experiments", response)
              sharedPreferencesService.putLong("key_omio_experiments_timestamp", System.currentTimeMillis())
            }

            // A failed call falls back at once without timeout logging, since false is passed.
            if (result.exceptionOrNull() != null) {
              setDefaultAssignments(false)
            }
          }
      } catch (e: Exception) {
        Timber.e(e)
      } finally {
        // Stops the timer once the flow completes, and waits for it to finish before the result is
        // read.
        timeoutJob.cancelAndJoin()
      }
    } catch (e: Exception) {
      Timber.d("$TAG Flagr Assignments fetch failed, ${e.message}")
      setDefaultAssignments()
    }

    // Yields an empty list if nothing was ever set.
    return@withContext omioRemoteConfig.assignmentsResponse?.assignments ?: listOf()
  }

  private fun isCacheOlderThan24HoursOrAbsent(): Boolean {
    val timestamp = sharedPreferencesService.getLong("key_omio_experiments_timestamp", 0)
    val currentTimeMillis = System.currentTimeMillis()
    // The limit is 86,400,000 ms. A missing timestamp defaults to 0, so the difference is the
    // whole epoch time and counts as stale.
    return (currentTimeMillis - timestamp) > 24 * 60 * 60 * 1000

  }

  private fun getCacheAge(): Long {
    val timestamp = sharedPreferencesService.getLong("key_omio_experiments_timestamp", 0)
    val currentTimeMillis = System.currentTimeMillis()
    val age = currentTimeMillis - timestamp

    // Returns whole seconds, for example 90,500 ms gives 90. It returns 0 when no timestamp is
    // stored.
    return if (timestamp != 0L ) age / 1000 else 0L
  }

  private fun setDefaultAssignments(logToKibana: Boolean = false) {

    val assignmentsResponse = sharedPreferencesService.getObject("key_omio_experiments", AssignmentsResponse::class.java)

    // The cache is used only when it is both fresh and readable as an AssignmentsResponse; it is
    // tagged with a CACHE error so consumers can tell it apart.
    if (!isCacheOlderThan24HoursOrAbsent() && assignmentsResponse != null) {
      omioRemoteConfig.assignmentsResponse = assignmentsResponse.apply {
        error = AssignmentsError(AssignmentsErrorType.CACHE)
      }

      KibanaErrorLoggingInterceptor.logFlagrToKibana("Cache is valid, using cached assignments")

      Timber.d("$TAG API Flagr Assignments fetch failed, using cache")
      omioRemoteConfig.liveFlagrAssignmentUpdates.postValue(assignmentsResponse)

      if (logToKibana) {
        kibanaAssignmentLoggerInterceptor.logAssignmentTimeOutToKibana("timeout", "used", getCacheAge())
      }

    } else {
      // This empty result is tagged TIMEOUT whether the cause was a timeout or a failed call.
      omioRemoteConfig.assignmentsResponse = AssignmentsResponse(assignments = mutableListOf(), error = AssignmentsError(AssignmentsErrorType.TIMEOUT))

      KibanaErrorLoggingInterceptor.logFlagrToKibana("Cache is invalid or empty, using empty assignments list")

      Timber.d("$TAG API Flagr Assignments fetch failed, no cache, using empty list")

      omioRemoteConfig.liveFlagrAssignmentUpdates.postValue(omioRemoteConfig.assignmentsResponse)

      // Only stale or absent entries are deleted. A fresh timestamp with an unreadable object
      // reaches this branch but keeps both keys.
      if (isCacheOlderThan24HoursOrAbsent()) {
        if (logToKibana) {
          kibanaAssignmentLoggerInterceptor.logAssignmentTimeOutToKibana("timeout", "reset", getCacheAge())
        }
        sharedPreferencesService.deletePreference("key_omio_experiments")
        sharedPreferencesService.deletePreference("key_omio_experiments_timestamp")
      }
      if (assignmentsResponse == null && logToKibana) {
        kibanaAssignmentLoggerInterceptor.logAssignmentTimeOutToKibana("timeout", "empty", getCacheAge())
      }
    }
  }

  private fun getABProxyParams(): ABProxyParams {
    return ABProxyParams(
      matchProfile = arrayOf(
        ABProxyParam("platform", "android"),
        ABProxyParam("appVersion", DataUtil.applicationVersionName),
        ABProxyParam("locale", apiLocale.locale)
      )
    )
  }

  /**
   * Emits exactly one Result, turning any exception from the API call into a failure value instead
   * of throwing it to the collector.
   */
  fun fetchAssignmentsAsFlow(params: ABProxyParams, userId: String): Flow<Result<AssignmentsResponse>> = flow {
    try {
      val response = abProxyAPI.assignments(params, userId)
      emit(Result.success(response))
    } catch (e: Exception) {
      emit(Result.failure(e))
    }
  }

  internal val elapsedTime: Long
    get() = System.currentTimeMillis() - startTime

  class ABProxyParams(val matchProfile: Array<ABProxyParam>)
  class ABProxyParam(val key: String, val value: String)
}
