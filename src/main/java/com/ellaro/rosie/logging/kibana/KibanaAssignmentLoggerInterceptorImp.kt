/*
 * Meets the KibanaAssignmentLoggerInterceptor contract by filling a KibanaAssignmentLoggerModel
 * for the flag-assignment fetch and passing it to LoggerService.sendLog. Success entries carry the
 * elapsed time, and timeout entries carry the cache description and its age.
 */
package com.ellaro.rosie.logging.kibana

import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor

class KibanaAssignmentLoggerInterceptorImp(private val loggerService: LoggerService) : KibanaAssignmentLoggerInterceptor {
    override fun logAssignmentSuccessToKibana(message: String, time: Long) {
        val kibanaAssignmentLoggerModel =
            KibanaAssignmentLoggerModel("native-flagr-fetch", "/abproxy-flagr/public/v1/users/{clientId}/assignments")
        kibanaAssignmentLoggerModel.apply {
            this.message = message
            this.time = time
        }
        loggerService.sendLog(kibanaAssignmentLoggerModel)
    }

    override fun logAssignmentTimeOutToKibana(message: String, cache: String, cache_age: Long) {
        val kibanaAssignmentLoggerModel =
            KibanaAssignmentLoggerModel("native-flagr-fetch", "/abproxy-flagr/public/v1/users/{clientId}/assignments")
        // Fields not set here keep the model's defaults, so time stays 0 on timeout entries.
        kibanaAssignmentLoggerModel.apply {
            this.message = message
            this.cache = cache
            this.cache_age = cache_age
        }
        loggerService.sendLog(kibanaAssignmentLoggerModel)
    }
}
