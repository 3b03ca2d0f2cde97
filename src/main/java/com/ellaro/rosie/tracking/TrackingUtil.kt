/*
 * Caches the Adjust advertising ID, fetched asynchronously; reads return empty until it arrives.
 */
package com.ellaro.rosie.tracking

import com.adjust.sdk.Adjust

object TrackingUtil {

    @Volatile
    private var cachedAdId: String? = null

    val ADJUST_AD_ID: String get() = cachedAdId.orEmpty()

    fun initialize() = Adjust.getAdid { cachedAdId = it }
}
