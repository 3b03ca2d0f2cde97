/*
 * Logs, through Timber, any uncaught exception from a coroutine whose context holds this element.
 */
package com.ellaro.rosie.home.lastminute

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The key given here is the one the context uses to look this element up, so it should be
 * CoroutineExceptionHandler.Key.
 */
class GeofenceExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "GeoBroadcastReceiver ")
    }
}
