package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * A caught error to report: where it happened (class, method or message, url) and the throwable.
 */
class ExceptionModel(
    UUID: String,
    locale: Locale?,
    val className: String?,
    val methodName: String?,
    val url: String?,
    val throwable: Throwable?
) : TrackingEventsBaseModel(UUID, locale) {

    /**
     * The text the report is filed under: the method name or message given.
     */
    val message: String?
        get() = methodName
}
