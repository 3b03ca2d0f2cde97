/*
 * Mutable offer settings for a booking. Without SerializedName annotations, JSON keys must match
 * the property names.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

class BookingV2OfferDto {
    var offerStoreId: String? = null
    var provider: String? = null
    var ticketFulfillmentType: String? = null
    var clickoutMetaData: ClickoutMetaDataDto? = null
    /**
     * Defaults to false, not null.
     */
    var isInboundOnly: Boolean? = false
    var seatReservationOptions: SeatReservationOptions? = null
    var selectedBaggageItems: List<BookingV2SelectedBaggageItemDto>? = null
}
