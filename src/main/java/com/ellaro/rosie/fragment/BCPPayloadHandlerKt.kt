/*
 * Converts React Native bridge values from a booking payload into the app's offer model.
 * offerCellViewModelFromPayload reads the scalar fields and parses the two position JSON strings
 * with Gson. It flattens nested maps and arrays through toMap, toListOfMaps and toList, and picks
 * the offer cell type from transport mode and offer count. updateFrom stores the result on a
 * SearchFunnelModel, and BCPPayloadHandler calls it before launching the booking screen.
 */
@file:JvmName("BCPPayloadHandlerKt")

package com.ellaro.rosie.fragment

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
import com.ellaro.rosie.search.extractId
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.google.gson.Gson

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Creates a new Gson per call; the text must be a JSON object matching PositionDto, and malformed
 * text makes Gson throw.
 */
fun positionDtoFromString(json: String): PositionDto =
    Gson().fromJson(json, PositionDto::class.java)

/**
 * Flight is checked first, so it is MULTI_MODE for any count; for other modes 2 or more offers
 * give multiple offers and anything lower gives a single offer, e.g. a train with offersCount 3 is
 * SINGLE_MODE_MULTIPLE_OFFERS.
 */
fun TransportMode.offerCellType(offerSize: Int) = when {
    this == TransportMode.flight -> OfferCellType.MULTI_MODE
    offerSize > 1 -> OfferCellType.SINGLE_MODE_MULTIPLE_OFFERS
    else -> OfferCellType.SINGLE_MODE_SINGLE_OFFER
}

/**
 * The summary is never marked as the default position.
 */
fun PositionDto.summary(): PositionSummary {
    return PositionSummary(
        positionId,
        displayName,
        defaultName,
        countryCode,
        isDefaultPosition = false
    )
}

/**
 * Flattens every value to a string, keeping key order; numbers and booleans are written as
 * JavaScript prints them (2, 2.5, true), and a null string, a null or a nested value is stored
 * as "".
 */
fun ReadableMap.toMap(): LinkedHashMap<String, String> {
    // LinkedHashMap keeps the payload's key iteration order.
    val map = LinkedHashMap<String, String>()
    val iterator = keySetIterator()
    while (iterator.hasNextKey()) {
        val key = iterator.nextKey()
        map[key] = when (getType(key)) {
            ReadableType.String -> getString(key) ?: ""
            // Number values go through extractId for the key, and a null result becomes "".
            ReadableType.Number -> extractId(key) ?: ""
            ReadableType.Boolean -> getBoolean(key).toString()
            else -> ""
        }
    }
    return map
}

fun ReadableArray.toListOfMaps(): ArrayList<LinkedHashMap<String, String>> {
    val list = ArrayList<LinkedHashMap<String, String>>()
    for (i in 0 until size()) {
        // A null element becomes an empty map, so the result keeps the array's size and indexes.
        list.add(getMap(i)?.toMap() ?: LinkedHashMap())
    }
    return list
}

fun ReadableArray.toList(): ArrayList<String> {
    val list = ArrayList<String>()
    for (i in 0 until size()) {
        // Unlike toListOfMaps, null elements are dropped, so indexes can shift: ["a", null, "b"]
        // gives ["a", "b"].
        getString(i)?.let {
            list.add(it)
        }
    }
    return list
}

/**
 * A null or absent required string fails at its !! below; the seat map, ticketInfo, fareDetails
 * and segments are optional and default to empty.
 */
fun offerCellViewModelFromPayload(payload: ReadableMap, journeyDetail: JourneyDetailsDto?): OfferCellViewModel {
    return with(payload) {
        // Here we fetch data for the offer cell and other properties based on react payload.

        val deepLink = getString("deeplinkUrl")
        val fareName = getString("fareName")
        val fareId = getString("fareId")
        val offerStoreId = getString("offerStoreId")
        val status = getString("status")
        val transferUrl = getString("transferUrl")
        val providerName = getString("providerName")
        val providerDisplayName = getString("providerDisplayName")
        val companyName = getString("companyName")
        val isBookableClickout = getBoolean("isBookable")
        val isEllaRoBooking = getBoolean("isEllaRoBooking")
        val isSeatMapSupported = getBoolean("seatReservationSupported")
        val hasSelectedSeat = getBoolean("seatReservationSelected")
        val isMobileTicketSupported = getBoolean("isMobileTicketSupported")
        val providerOrderDeeplinkResultIndex = getInt("position")
        val offerValueIndex = getInt("offerValueIndex")
        val seatReservationPrice = getInt("seatReservationPrice")
        // Becomes -1 only when no seat is selected and the price is 0: unselected with 0 gives -1,
        // unselected with 500 gives 500, selected with 0 gives 0.
        val seatPrice = if (!hasSelectedSeat && seatReservationPrice == 0) { -1 } else { seatReservationPrice}

        val currencyCode: String = getString("currency")!!
        val currency = Currency.valueOf(currencyCode)
        val price = getInt("price").toLong()
        val offerPrice = Price(true, price, currency)
        // The journey's transport mode wins, and the payload's transportMode key is read, and must
        // be present, only when journeyDetail is null or has no mode.
        val transportType = journeyDetail?.transportMode ?: TransportMode.valueOf(getString("transportMode")!!)
        val offerType = transportType.offerCellType(getInt("offersCount"))

        // Positions arrive as JSON text rather than nested maps, so they are parsed with Gson
        // instead of read from the bridge map.
        val departureJson: String = getString("departurePosition")!!
        val departurePosition = positionDtoFromString(departureJson)

        val arrivalJson: String = getString("arrivalPosition")!!
        val arrivalPosition = positionDtoFromString(arrivalJson)

        val seatPreferences = getMap("selectedSeatPreferences")?.toMap() ?: LinkedHashMap()
        val ticketInfo = getArray("ticketInfo")?.toListOfMaps() ?: ArrayList()
        val fareDetails = getArray("fareDetails")?.toListOfMaps() ?: ArrayList()
        val segments = getArray("segments")?.toList() ?: ArrayList()

        val departure = departurePosition.summary()
        val arrival = arrivalPosition.summary()

        // Some values are fixed: isBookableClickout is always true while the payload's isBookable
        // goes to isBookable, and providerName fills both providerFullName and providerId.
        OfferCellViewModel(
            offerType = offerType,
            offerPrice = offerPrice,
            providerMarketingName = fareName!!,
            providerMarketingId = fareId!!,
            transportType = transportType,
            departurePosition = departure,
            arrivalPosition = arrival,
            isUserFavorite = false,
            transferUrl = transferUrl!!,
            deeplinkUri = deepLink,
            providerFullName = providerName!!,
            providerFullDisplayName = providerDisplayName,
            providerId = providerName,
            companyName = companyName,
            ticketInfo = ticketInfo,
            fareDetails = fareDetails,
            segments = segments,
            offerOrderIndex = providerOrderDeeplinkResultIndex,
            isBookableClickout = true,
            offerLegs = 0,
            isEllaRoBooking = isEllaRoBooking,
            isMobileTicketSupported = isMobileTicketSupported,
            isRecommended = false,
            offerValueIndex = offerValueIndex,
            isSeatMapSupported = isSeatMapSupported,
            hasSelectedSeat = hasSelectedSeat,
            selectedSeatGuid = "",
            selectedSeatPrice = seatPrice,
            isBookable = isBookableClickout,
            offerStoreId = offerStoreId,
            status = status,
            seatReservationPrefs = seatPreferences,
            fareName = fareName)
    }
}
/**
 * The offer is built before anything is assigned, so a throw leaves the model unchanged; an
 * existing searchId is kept, and the payload's searchId is used only while it is null.
 */
fun SearchFunnelModel.updateFrom(payload: ReadableMap, journeyDetail: JourneyDetailsDto?) {
    offer = offerCellViewModelFromPayload(payload, journeyDetail)
    searchId = searchId ?: payload.getString("searchId")
}
