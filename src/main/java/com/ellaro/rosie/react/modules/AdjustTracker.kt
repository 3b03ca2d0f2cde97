/*
 * Exposes a React Native module whose track method takes an event name and two ReadableMaps from
 * JS, converts the maps, and hands them to BigBrother as an AdjustEvent.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.tracking.analytics.BigBrother
import timber.log.Timber

private const val NAME = "GEAdjustTracker"

@ReactModule(name = NAME)
class AdjustTracker(
    reactContext: ReactApplicationContext,
    val bigBrother: BigBrother
) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun track(
        eventName: String,
        params: ReadableMap,
        partnerParams: ReadableMap
    ) {
        // Each map is converted twice, once for this debug log and again for the event.
        Timber.d("$NAME Tracking: $eventName with params: ${params.toHashMap()} and partner params: ${partnerParams.toHashMap()}")
        bigBrother.track(
            AdjustEvent(
                name = eventName,
                params = params.toHashMap(),
                partnerParams = partnerParams.toHashMap()
            )
        )
    }

    override fun getName(): String {
        return NAME
    }
}
