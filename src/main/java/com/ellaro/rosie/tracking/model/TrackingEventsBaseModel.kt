package com.ellaro.rosie.tracking.model

import java.util.Locale

/**
 * What every tracked event carries: the user's session uuid and, where known, the locale.
 */
open class TrackingEventsBaseModel @JvmOverloads constructor(open val uuid: String, open val locale: Locale? = null)
