/*
 * Flattens a selected offer into the offer analytics context. Missing currency, provider, company,
 * class and fare values become empty strings, so those keys are always present, and
 * seat_preference is the only optional key. The companion gives a context with the same offer type
 * but no data.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.model.OfferCellViewModel
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val OFFER_INDEX = "offer_index"
private const val PRICE_IN_CENTS = "price_in_cents"
private const val CURRENCY = "currency"
private const val PROVIDER = "provider"
private const val COMPANY = "company"
private const val CLASS_TYPE = "class_type"
private const val FARE_TYPE = "fare_type"
private const val TRAVEL_MODE = "travel_mode"
private const val SEGMENTS_ARRAY = "segments_array"
private const val IS_ONSITE = "is_onsite"
private const val IS_MOBILE_TICKET = "is_mobile_ticket"

private const val SEAT_PREFRENCE = "seat_preference"

internal class OfferContext(offerModel: OfferCellViewModel) : SnowplowContext {

  override val type: SnowplowContextType = SnowplowContextType.OFFER_CONTEXT
  /**
   * The map is built once in the constructor, so the payload shows the offer model as it was at
   * that moment.
   */
  override val payload: Map<String, Any> = mutableMapOf<String, Any>(
    OFFER_INDEX to offerModel.offerValueIndex,
    PRICE_IN_CENTS to offerModel.price.cents,
    CURRENCY to (offerModel.price.currency?.name ?: ""),
    PROVIDER to (offerModel.providerName ?: ""),
    COMPANY to (offerModel.companyName ?: ""),
    CLASS_TYPE to (offerModel.classType() ?: ""),
    FARE_TYPE to (offerModel.fareType() ?: ""),
    TRAVEL_MODE to offerModel.relatedTransportMode.queryMode,
    SEGMENTS_ARRAY to offerModel.segmentedString(),
    IS_ONSITE to offerModel.isEllaRoBooking,
    IS_MOBILE_TICKET to offerModel.isMobileTicketSupported
  ).also {
    val selectedSeatPreferences = offerModel.selectedSeatPreferences
    // Null and empty maps both leave seat_preference out. Otherwise the values are joined in the
    // map's iteration order, so {A=window, B=aisle} becomes "window, aisle".
    if (!selectedSeatPreferences.isNullOrEmpty()) {
      it[SEAT_PREFRENCE] = selectedSeatPreferences.values.joinToString(", ")
    }
  }

  companion object {
    /**
     * Each call returns a new object whose payload is always empty and whose type is
     * OFFER_CONTEXT.
     */
    fun instanceToClear(): SnowplowContext = object : SnowplowContext {
      override val type: SnowplowContextType
        get() = SnowplowContextType.OFFER_CONTEXT

      override val payload: Map<String, Any>
        get() = emptyMap()
    }
  }
}
