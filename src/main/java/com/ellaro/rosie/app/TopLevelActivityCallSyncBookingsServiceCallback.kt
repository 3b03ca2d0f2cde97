/*
 * Callback that ignores its argument and tells the React Native event emitter that the native
 * booking database changed.
 */
package com.ellaro.rosie.app

import com.ellaro.rosie.react.modules.GEEventEmitter

internal class TopLevelActivityCallSyncBookingsServiceCallback(private val activity: TopLevelActivity) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        val eventEmitter: GEEventEmitter? =
            activity.reactNativeHost.getNativeModule(GEEventEmitter::class.java)
        // When the module lookup returns null, nothing is notified.
        eventEmitter?.notifyNativeBookingDatabaseModificationChange()
    }
}
