/*
 * Builds the booking Snowplow context. The booking id is always included, and the final price and
 * currency are added only when the breakdown and that field are both present.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.booking.bookingtransactionservice.dto.PriceBreakDownDto
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

internal class BookingContext(bookingId: String, private val finalPrice: PriceBreakDownDto?) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.BOOKING_CONTEXT
    override val payload: Map<String, Any> =
        mutableMapOf<String, Any>(
            BOOKING_ID to bookingId
        ).apply {
            // A null breakdown or a null field leaves the key out rather than storing null,
            // because the map's values are non-null Any.
            finalPrice?.lowestUnitValue?.let { this[FINAL_PRICE] = it.toInt() }
            finalPrice?.currency?.let { this[FINAL_CURRENCY] = it }
        }
}

private const val BOOKING_ID = "booking_uuid"
private const val FINAL_PRICE = "final_price_in_cents"
private const val FINAL_CURRENCY = "final_currency"
