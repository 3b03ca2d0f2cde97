/*
 * Describes an Adjust dispatcher by its two optional listeners and builds the matching
 * AdjustDispatcher on demand. It forwards the context, sub-session id, environment and app store
 * together with those listeners.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import android.content.Context
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.dispatcher.AdjustDispatcher
import com.ellaro.rosie.tracking.analytics.dispatcher.AttributionChangedListener
import com.ellaro.rosie.tracking.analytics.dispatcher.DeferredDeepLinkReceivedListener

internal data class AdjustDispatcherType(
            val attributionChangedListener: AttributionChangedListener?,
            val deferredDeepLinkReceivedListener: DeferredDeepLinkReceivedListener?
) : DispatcherType() {
	
	/**
	 * Builds a new dispatcher on each call. Null listeners are passed through as they are.
	 */
	internal fun createDispatcher(context: Context, subSessionId: String, env: BigBrother.Environment, appStore: BigBrother.AppStore): Dispatcher {
		return AdjustDispatcher(context, subSessionId, env, appStore, attributionChangedListener, deferredDeepLinkReceivedListener)
	}
}
