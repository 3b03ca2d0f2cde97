package com.ellaro.rosie.data.util

/**
 * Holds global state for the application.
 */
class GlobalState {
    /** Stores the deferred deep link URL, if any */
    var deferredDeepLink: String? = null
    /** Firebase Cloud Messaging token for push notification delivery */
    var fcmToken: String? = null
}
