/*
 * Holds one offer's fare, provider, route and seat-reservation data and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes the fields in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so a field added to one must be added at the same place in the other. Nullable
 * values carry a leading 0/1 flag int, and lists and maps carry a size int. The seat helpers
 * combine the reservation flags, price and keys to decide what seatPrefKeys returns and whether
 * the deeplink gets seat options appended.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * seatReservationPrice is the only parameter with a default, and parameters after it have none, so
 * a caller can only rely on that default by passing the later arguments by name.
 */
class OfferCellViewModel constructor(var type: OfferCellType, var price: Price, var fareName: String, var fareId: String,
                                     var relatedTransportMode: TransportMode, var departurePosition: PositionSummary,
                                     var arrivalPosition: PositionSummary, var isBeforeFlight: Boolean?,
                                     var bookingUrl: String, internal var deeplinkUrl: String?,
                                     var providerIdentifier: String, var providerName: String?,
                                     var providerCode: String?, var companyName: String?,
                                     var ticketInfo: ArrayList<LinkedHashMap<String, String>>?,
                                     var fareDetails: ArrayList<LinkedHashMap<String, String>>,
                                     var segments: ArrayList<String>, var position: Int, var isOutbound: Boolean,
                                     var duration: Int, var isEllaRoBooking: Boolean, var isMobileTicketSupported: Boolean,
                                     var isDomestic: Boolean, var offerValueIndex: Int, var isSeatReservationSupported: Boolean,
                                     var isSeatReservationSelected: Boolean, var seatPreferencesKeys: String,
                                     var seatReservationPrice: Int = 0, var isBookable: Boolean,
                                     var offerStoreId: String?, var status: String?, var selectedSeatPreferences: HashMap<String, String>?,
                                     var fareTypeDisplayName: String?) : Parcelable {

    // Each read must match writeToParcel's order and encoding, and the fields read with !! expect
    // a non-null string to have been written there, otherwise construction throws.
    private constructor(parcel: Parcel) : this(
            OfferCellType.valueOf(parcel.readString()!!),
            Price.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            TransportMode.valueOf(parcel.readString()!!),
            PositionSummary.CREATOR.createFromParcel(parcel),
            PositionSummary.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0, // Read nullable
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // Runs only after a flag of 1, then reads the list size and, for each map, its
                // entry count and key/value strings; one map of two entries reads ints 1, 1, 2 and
                // then four strings.
                val listSize = parcel.readInt()
                ArrayList<LinkedHashMap<String, String>>(listSize).also {
                    for (i in 0 until listSize) {
                        val mapSize = parcel.readInt()
                        val map = LinkedHashMap<String, String>(mapSize).also {
                            for (j in 0 until mapSize) {
                                it[parcel.readString()!!] = parcel.readString()!!
                            }
                        }
                        it.add(map)
                    }
                }
            },
            mutableListOf<LinkedHashMap<String, String>>().apply {
                // The range bound is read once, before the loop starts; fareDetails has no null
                // flag, so an empty list arrives as a count of 0.
                for (i in 0 until parcel.readInt()) {
                    val mapSize = parcel.readInt()
                    val map = LinkedHashMap<String, String>(mapSize).also {
                        for (j in 0 until mapSize) {
                            it[parcel.readString()!!] = parcel.readString()!!
                        }
                    }
                    this.add(map)
                }
            } as ArrayList<LinkedHashMap<String, String>>,
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // Same flag, count and pairs scheme as ticketInfo, but it is stored in a HashMap,
                // so the write order of entries is not kept.
                val mapSize = parcel.readInt()
                HashMap<String, String>(mapSize).also {
                    for (i in 0 until mapSize) {
                        it[parcel.readString()!!] = parcel.readString()!!
                    }
                }
            },
            parcel.readString()
    )

    // Returns an empty string whenever isSeatPreferences() is true; otherwise it returns price and
    // keys joined, e.g. price 300 with keys "W,A" gives "300,W,A".
    fun seatPrefKeys(): String {
        if (isSeatPreferences()) {
            return ""
        }
        return "$seatReservationPrice,$seatPreferencesKeys"
    }

    // && binds tighter than ||, so this is: unsupported, or (not selected and price above 0), or
    // empty keys; supported, selected, price 500 and keys "W" give false.
    fun isSeatPreferences(): Boolean {
        return !isSeatReservationSupported || !isSeatReservationSelected && seatReservationPrice > 0 || seatPreferencesKeys == ""
    }

    // Checks only for presence, so an empty ticketInfo list still counts as valid.
    fun isTicketValid(): Boolean {
        return ticketInfo != null
    }

    // Segments ["A", "B"] give "A, B"; an empty list gives an empty string.
    fun segmentedString(): String {
        return TextUtils.join(", ", segments)
    }

    // When isSeatPreferences() is false, the result is the deeplink plus
    // "&seatReservationOptions=" and the raw keys, e.g. keys "W,A" add
    // "&seatReservationOptions=W,A".
    fun getDeeplinkUrl(): String? {
        return if (isSeatPreferences()) deeplinkUrl else deeplinkUrl + "&seatReservationOptions=" + seatPreferencesKeys
    }

    // Looks only at the first fareDetails map; returns null when the list is empty or that map has
    // no "fareKey" entry.
    fun fareType(): String? = fareDetails.firstOrNull()?.get("fareKey")

    fun classType(): String? = fareDetails.firstOrNull()?.get("classKey")

    override fun describeContents(): Int = 0

    // Write order here defines the parcel layout that the private constructor reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        price.writeToParcel(parcel, flags)
        parcel.writeString(fareName)
        parcel.writeString(fareId)
        parcel.writeString(relatedTransportMode.name)
        departurePosition.writeToParcel(parcel, flags)
        arrivalPosition.writeToParcel(parcel, flags)
        // A present value writes flag 1 and then 1 or 0; null writes a single 0.
        isBeforeFlight?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(bookingUrl)
        parcel.writeString(deeplinkUrl)
        parcel.writeString(providerIdentifier)
        parcel.writeString(providerName)
        parcel.writeString(providerCode)
        parcel.writeString(companyName)
        // Writes flag 1, the list size, then each map's size followed by its key/value pairs, or a
        // single 0 when null.
        ticketInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        } ?: parcel.writeInt(0)
        // fareDetails is non-null, so only its size is written, with no presence flag.
        parcel.writeInt(fareDetails.size)
        fareDetails.forEach { map ->
            parcel.writeInt(map.size)
            map.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // Paired with createStringArrayList on the read side.
        parcel.writeStringList(segments)
        parcel.writeInt(position)
        parcel.writeInt(if (isOutbound) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeInt(if (isEllaRoBooking) 1 else 0)
        parcel.writeInt(if (isMobileTicketSupported) 1 else 0)
        parcel.writeInt(if (isDomestic) 1 else 0)
        parcel.writeInt(offerValueIndex)
        parcel.writeInt(if (isSeatReservationSupported) 1 else 0)
        parcel.writeInt(if (isSeatReservationSelected) 1 else 0)
        parcel.writeString(seatPreferencesKeys)
        parcel.writeInt(seatReservationPrice)
        parcel.writeInt(if (isBookable) 1 else 0)
        parcel.writeString(offerStoreId)
        parcel.writeString(status)
        // Written with the same flag, size and pairs scheme that the constructor reads back into a
        // HashMap.
        selectedSeatPreferences?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(fareTypeDisplayName)
    }

    // Rebuilds instances through the private Parcel constructor and allocates empty arrays of the
    // requested size.
    class Creator : Parcelable.Creator<OfferCellViewModel> {
        override fun createFromParcel(parcel: Parcel): OfferCellViewModel {
            return OfferCellViewModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferCellViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferCellViewModel> = Creator()
    }
}
