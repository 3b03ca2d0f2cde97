package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of a booking-transaction request: the chosen offer, its price and provider, and the search
 * it came from. Filled field by field through its setters; a field never set is left out of the
 * JSON.
 */
class BookingRequestDto {
    @field:SerializedName("clickoutMetaData")
    var clickoutMetaData: ClickoutMetaDataDto? = null

    @field:SerializedName("currency")
    var currency: String? = null

    @field:SerializedName("displayPrice")
    var displayPrice: Long? = null

    @field:SerializedName("domain")
    var domain: String? = null

    @field:SerializedName("locale")
    var locale: String? = null

    @field:SerializedName("offerStoreId")
    var offerStoreId: String? = null

    @field:SerializedName("provider")
    var provider: String? = null

    @field:SerializedName("platform")
    var platform: String? = null

    @field:SerializedName("searchOptions")
    var searchOptions: SearchOptions? = null

    @field:SerializedName("seatReservationOptions")
    var seatReservationOptions: SeatReservationOptions? = null
}
