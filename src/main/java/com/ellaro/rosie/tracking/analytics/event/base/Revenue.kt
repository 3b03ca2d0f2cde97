/*
 * Pairs a price with a currency code. AdjustDispatchedEvent.adjustRevenue defaults to null.
 */
package com.ellaro.rosie.tracking.analytics.event.base

data class Revenue(
				val price: Long,
				val currency: String
)
