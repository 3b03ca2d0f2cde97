package com.ellaro.rosie.shared.util

/**
 * Logs how the A/B assignments fetch went (success time, or timeout with the cache state and age).
 */
interface KibanaAssignmentLoggerInterceptor {
    fun logAssignmentSuccessToKibana(message: String, time: Long)

    fun logAssignmentTimeOutToKibana(message: String, cache: String, cache_age: Long)
}
