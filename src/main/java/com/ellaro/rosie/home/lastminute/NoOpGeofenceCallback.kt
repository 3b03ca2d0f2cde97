package com.ellaro.rosie.home.lastminute

/**
 * Zero-argument callback that does nothing when it is invoked.
 */
internal object NoOpGeofenceCallback : () -> Unit {
    override fun invoke() {
    }
}
