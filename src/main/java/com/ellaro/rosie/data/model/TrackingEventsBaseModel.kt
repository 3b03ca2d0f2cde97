/*
 * Abstract base giving subclasses an overridable mutable uuid and optional locale.
 */
package com.ellaro.rosie.data.model

import java.util.Locale

abstract class TrackingEventsBaseModel(
    open var uuid: String = "",
    open var locale: Locale? = null
)
