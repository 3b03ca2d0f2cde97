/*
 * Sends Kibana log models to the logging endpoint through LoggerWebService, and also writes local
 * Timber logs. sendLog picks the "apps" or "apps-dev" path, then picks the web service overload
 * that matches the model's runtime type. It subscribes to the request without waiting for it, so
 * callers never see network results. logError both logs locally and sends a record, while
 * logBreadcrumb only logs locally.
 */
package com.ellaro.rosie.logging.kibana

import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.shared.applyIoScheduler
import timber.log.Timber

class LoggerService(private var webService: LoggerWebService,
                    private var firebaseConfig: FirebaseConfig) : LoggerServiceInterface {

    override fun sendLog(body: KibanaBaseLoggerModel) {
        // For example, when isDevModeOn is true the path is "apps-dev"; otherwise it is "apps".
        val loggerPath = if (firebaseConfig.isDevModeOn) LOGGER_PATH_DEBUG else LOGGER_PATH
        (when (body) {
            is KibanaErrorLoggerModel -> {
                // Each branch repeats the same call because the smart cast selects a different
                // search overload for each model type.
                webService.search(CONTENT_TYPE_JSON, loggerPath, body)
            }
            is KibanaCompanionProgressLoggerModel -> {
                webService.search(CONTENT_TYPE_JSON, loggerPath, body)
            }
            is KibanaHomeScreenLoggerModel -> {
                webService.search(CONTENT_TYPE_JSON, loggerPath, body)
            }
            is KibanaAssignmentLoggerModel -> {
                webService.search(CONTENT_TYPE_JSON, loggerPath, body)
            }
            else -> {
                // Any other subtype, such as KibanaMyBookingsLoggerModel, gives null, so the ?.
                // chain skips it and nothing is sent.
                null
            }
        })?.applyIoScheduler()
                ?.doOnError { throwable -> Timber.w(throwable, "Kibana Logger error") }
                ?.subscribe({ }, { })
    }

    /**
     * A step the app went through, kept in the local log with its details.
     */
    fun logBreadcrumb(message: String, metadata: Map<String, String>) {
        // This only writes to Timber and never calls sendLog.
        Timber.i("%s %s", message, metadata)
    }

    /**
     * A failure with its details, sent as a user-bookings error.
     */
    fun logError(message: String, metadata: Map<String, String>, throwable: Throwable) {
        Timber.e(throwable, "%s %s", message, metadata)
        // The message joins the text, the map's toString and the throwable's message, for example
        // "Sync failed {id=4}: timeout".
        sendLog(KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.LOG, KibanaErrorLoggerModel.MODULE.USER_BOOKINGS, "").apply {
            this.message = "$message $metadata: ${throwable.message}"
        })
    }

    companion object {
        const val LOGGER_PATH = "apps"
        const val LOGGER_PATH_DEBUG = "apps-dev"

        private const val CONTENT_TYPE_JSON = "application/json"
        const val LOGGER_URI = "https:/logger.example"
    }
}
