package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * An error to report: where it happened (class and method or message), the endpoint involved and
 * the throwable itself; every part but the uuid may be missing.
 */
class ExceptionModel(
    UUID: String,
    locale: Locale?,
    val className: String?,
    methodName: String?,
    val url: String?,
    val throwable: Throwable?
) : TrackingEventsBaseModel(UUID, locale) {

    /**
     * The method name or error message given when the model was built.
     */
    val message: String? = methodName
}
