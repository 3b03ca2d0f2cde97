package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * What every tracking event carries: the user's tracking uuid and the locale the screen was shown
 * in; either may be missing.
 */
open class TrackingEventsBaseModel @JvmOverloads constructor(
    open val uuid: String? = null,
    open val locale: Locale? = null
)
