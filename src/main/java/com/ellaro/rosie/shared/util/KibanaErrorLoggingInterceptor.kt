package com.ellaro.rosie.shared.util

/**
 * Logs errors of the A/B assignments fetch.
 */
interface KibanaErrorLoggingInterceptor {
    fun logAssignmentsErrorToKibana(exception: Exception, errorType: String)

    fun logFlagrToKibana(message: String)
}
