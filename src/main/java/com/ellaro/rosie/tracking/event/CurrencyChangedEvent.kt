/*
 * Tracks a currency switch as an Adjust event: ge_currency carries the previous currency and
 * currency_changed carries the new one, with session partner parameters off.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class CurrencyChangedEvent(fromCurrency: String, toCurrency: String) : AdjustDispatchedEvent {
    override val enableCollectingSessionPartnerParams: Boolean = false
    override val adjustEventName = "60aiwq"
    override val adjustCallbackParams: Map<String, Any> =
        mapOf(
            "ge_currency" to fromCurrency,
            "currency_changed" to toCurrency
        )
}
