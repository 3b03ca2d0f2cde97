/*
 * Tracks adding a payment card as an Adjust event, sending the card provider and the card count as
 * callback parameters without collecting session partner parameters.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.AdjustDispatchedEvent

class AddPaymentCardEvent(paymentCardProvider: String, paymentCardCount: Int) : AdjustDispatchedEvent {
    override val enableCollectingSessionPartnerParams: Boolean = false
    override val adjustEventName = "qtzzd8"
    override val adjustCallbackParams: Map<String, Any> = mapOf(
        "payment_card_count" to paymentCardCount,
        "payment_card_provider" to paymentCardProvider
    )
}
