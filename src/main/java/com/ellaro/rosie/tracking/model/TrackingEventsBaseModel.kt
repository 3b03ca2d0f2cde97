package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * What every tracking event carries: the user's tracking uuid and the locale the screen was shown
 * in, which may be missing.
 */
open class TrackingEventsBaseModel @JvmOverloads constructor(
    open val uuid: String = "",
    open val locale: Locale? = null
)
