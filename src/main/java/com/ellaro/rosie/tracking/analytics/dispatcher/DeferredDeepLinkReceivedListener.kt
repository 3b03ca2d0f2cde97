package com.ellaro.rosie.tracking.analytics.dispatcher

import android.net.Uri

/**
 * Declared as a fun interface so callers can supply a lambda.
 */
fun interface DeferredDeepLinkReceivedListener {

    /**
     * A callback invoked when a new deeplink arrived.
     */
    fun onDeferredDeepLinkReceived(deeplink: Uri)
}
