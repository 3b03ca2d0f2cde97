/*
 * Counterpart of the add-card event with its own event token: it sends the card provider and the
 * card count, with session partner parameters off.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class RemovePaymentCardEvent(paymentCardProvider: String, paymentCardCount: Int) : AdjustDispatchedEvent {
    override val enableCollectingSessionPartnerParams: Boolean = false
    override val adjustEventName = "f5ck2b"
    override val adjustCallbackParams: Map<String, Any> =
        mapOf(
            "payment_card_count" to paymentCardCount,
            "payment_card_provider" to paymentCardProvider
        )
}
