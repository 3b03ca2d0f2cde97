/*
 * Builds network error records for the feature-flag assignments endpoint and passes them to
 * LoggerService, which sends them. Each call makes a new KibanaErrorLoggerModel with the same
 * error type, module and endpoint text, sets its message, and hands it to sendLog.
 */
package com.ellaro.rosie.logging.kibana

import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel.ERROR_TYPE.NETWORK
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel.MODULE.ABPROXY
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor

/**
 * Module logger interceptor's implementation class
 */
class KibanaErrorLoggingInterceptorImpl(
        private val loggerService: LoggerService
) : KibanaErrorLoggingInterceptor {

    /**
     * Logs an assignments error; falls back to the exception message
     * when no error type is given.
     */
    override fun logAssignmentsErrorToKibana(exception: Exception, errorType: String) {
        val body: KibanaBaseLoggerModel = KibanaErrorLoggerModel(NETWORK, ABPROXY,
                "/abproxy-flagr/public/v1/users/{clientId}/assignments")
        // An empty errorType takes exception.message, which can itself be null, so the logged
        // message may be null.
        body.message = if (errorType.isEmpty()) {
            exception.message
        } else {
            errorType
        }
        loggerService.sendLog(body)
    }

    /**
     * Same record as above, but the caller supplies the message text directly.
     */
    override fun logFlagrToKibana(message: String) {
        val body: KibanaBaseLoggerModel = KibanaErrorLoggerModel(NETWORK, ABPROXY,
                "/abproxy-flagr/public/v1/users/{clientId}/assignments")
        body.message = message
        loggerService.sendLog(body)
    }
}
