/*
 * Builds an OfferCellViewModel from a React booking payload and stores it on SearchFunnelModel.
 * offerCellViewModel reads scalar fields directly and parses both positions from JSON strings. It
 * turns nested maps and arrays into string maps and lists through the helpers above it. Required
 * strings are unwrapped with !!, so a null one throws before offer is assigned.
 */
@file:JvmName("BCPPayloadHandlerKt")

package com.ellaro.rosie.search

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.OfferCellType
import com.ellaro.rosie.model.OfferCellViewModel
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionSummary
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.google.gson.Gson

import java.util.ArrayList
import java.util.LinkedHashMap

private fun String.positionDtoFromString(): PositionDto {
    return Gson().fromJson(this, PositionDto::class.java)
}

/**
 * Flight always maps to MULTI_MODE whatever the count; other modes need more than one offer, so a
 * train with 3 offers gives SINGLE_MODE_MULTIPLE_OFFERS and one with 1 or 0 gives
 * SINGLE_MODE_SINGLE_OFFER.
 */
private fun TransportMode.offerCellType(offerSize: Int) = when {
    this == TransportMode.flight -> OfferCellType.MULTI_MODE
    offerSize > 1 -> OfferCellType.SINGLE_MODE_MULTIPLE_OFFERS
    else -> OfferCellType.SINGLE_MODE_SINGLE_OFFER
}

/**
 * Builds a PositionSummary from the parsed position's id, display name, default name and country
 * code, with the final flag always false.
 */
private fun PositionDto.summary() = PositionSummary(
    this.positionId,
    this.displayName,
    this.defaultName,
    this.countryCode,
    false
)

/**
 * ReadableMap doesn't translate into Map<String, String> by default. String values are read
 * directly, numbers and booleans are written as JavaScript prints them, null and nested values
 * become "".
 */
private fun ReadableMap.toMap(): LinkedHashMap<String, String> {
    // LinkedHashMap keeps the payload's key iteration order.
    val map = LinkedHashMap<String, String>()
    val iterator = this.keySetIterator()

    while (iterator.hasNextKey()) {
        val key = iterator.nextKey()
        map[key] = when (getType(key)) {
            ReadableType.String -> getString(key) ?: ""
            // A whole number keeps no ".0" (2, 2.5), as JavaScript prints it.
            ReadableType.Number -> extractId(key) ?: ""
            ReadableType.Boolean -> getBoolean(key).toString()
            else -> ""
        }
    }

    return map
}

private fun ReadableArray.toListOfMaps(): ArrayList<LinkedHashMap<String, String>> {
    val list = arrayListOf<LinkedHashMap<String, String>>()
    for (i in 0 until size()) {
        // A null entry becomes an empty map, so the result has one map per array element.
        list.add(this.getMap(i)?.toMap() ?: linkedMapOf())
    }
    return list
}

private fun ReadableArray.toList(): ArrayList<String> {
    val list = arrayListOf<String>()
    for (i in 0 until size()) {
        list.add(this.getString(i))
    }
    return list
}

private fun ReadableMap.offerCellViewModel(journeyDetail: JourneyDetailsDto?): OfferCellViewModel {
    val deeplinkUrl = getString("deeplinkUrl")
    val fareName = getString("fareName")
    val fareToken = getString("fareId")
    val transferUrl = getString("transferUrl")
    val providerName = getString("providerName")
    // A transport mode from journeyDetail wins. Only without one is the payload's transportMode
    // name parsed, and an unknown name makes valueOf throw.
    val type = journeyDetail?.transportMode ?: TransportMode.valueOf(getString("transportMode")!!)
    // Positions arrive as JSON strings and are parsed with Gson into PositionDto before being
    // summarised.
    val departureDto = getString("departurePosition")!!.positionDtoFromString().summary()
    val arrivalDto = getString("arrivalPosition")!!.positionDtoFromString().summary()

    // Arguments are positional: providerName and fareName each fill two slots, and absent arrays
    // and maps become empty. Seat price falls back to -1 only when seats are unselected and the
    // price is zero, so unselected with 5 keeps 5 and selected with 0 keeps 0.
    return OfferCellViewModel(
        type.offerCellType(getInt("offersCount")),
        Price(
            true,
            getInt("price").toLong(),
            Currency.valueOf(getString("currency")!!)
        ),
        fareName!!,
        fareToken!!,
        type,
        departureDto,
        arrivalDto,
        false,
        transferUrl!!,
        deeplinkUrl,
        providerName!!,
        getString("providerDisplayName"),
        providerName,
        getString("companyName"),
        getArray("ticketInfo")?.toListOfMaps() ?: arrayListOf(),
        getArray("fareDetails")?.toListOfMaps() ?: arrayListOf(),
        getArray("segments")?.toList() ?: arrayListOf(),
        getInt("position"),
        true,
        0,
        getBoolean("isEllaRoBooking"),
        getBoolean("isMobileTicketSupported"),
        false,
        getInt("offerValueIndex"),
        getBoolean("seatReservationSupported"),
        getBoolean("seatReservationSelected"),
        "",
        getInt("seatReservationPrice")
                .takeIf { getBoolean("seatReservationSelected") || it != 0 } ?: -1,
        getBoolean("isBookable"),
        getString("offerStoreId"),
        getString("status"),
        getMap("selectedSeatPreferences")?.toMap() ?: linkedMapOf(),
        fareName
    )
}

/**
 * Each call replaces offer, but searchId is only taken from the payload while still null, so a
 * value already set is kept.
 */
fun SearchFunnelModel.updateFrom(payload: ReadableMap, journeyDetail: JourneyDetailsDto?) {
    offer = payload.offerCellViewModel(journeyDetail)
    searchId = searchId ?: payload.getString("searchId")
}
