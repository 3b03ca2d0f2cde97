/*
 * Parcelable tracking payload describing a search context. It holds departure and arrival position
 * ids, dates with deeplink variants, a round-trip flag, passenger counts, and country, position
 * and city names for each end. The Parcel constructor reads all nineteen fields in exactly the
 * order writeToParcel writes them. Adding, removing or moving a field means editing both lists in
 * step.
 */
package com.ellaro.rosie.tracking.data

import android.os.Parcel
import android.os.Parcelable

/**
 * departure_date, return_date and search_id are var, so they can be changed after construction.
 * The two position names are private and are only exposed through the parcel data.
 */
data class SearchParamsContextEventParams(
    val departure_position_id: Int,
    val arrival_position_id: Int,
    var departure_date: String?,
    val departure_date_deeplink: String?,
    var return_date: String,
    val return_date_deeplink: String,
    val round_trip: Int,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val arrival_country_code: String?,
    private val arrival_position_name: String?,
    val arrival_city_name: String?,
    val arrival_country_name: String?,
    val departure_country_code: String?,
    private val departure_position_name: String?,
    val departure_city_name: String?,
    val departure_country_name: String?,
    var search_id: String?
) : BaseEventParams(), Parcelable {
    /**
     * readString is nullable, so the non-null return_date and return_date_deeplink fall back to an
     * empty string when a null is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The private position names are written too, so they survive a parcel round trip along with
     * the public fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(departure_position_id)
        parcel.writeInt(arrival_position_id)
        parcel.writeString(departure_date)
        parcel.writeString(departure_date_deeplink)
        parcel.writeString(return_date)
        parcel.writeString(return_date_deeplink)
        // round_trip is carried as an Int rather than a Boolean, so readers and writers must agree
        // on the values used.
        parcel.writeInt(round_trip)
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(infants)
        parcel.writeString(arrival_country_code)
        parcel.writeString(arrival_position_name)
        parcel.writeString(arrival_city_name)
        parcel.writeString(arrival_country_name)
        parcel.writeString(departure_country_code)
        parcel.writeString(departure_position_name)
        parcel.writeString(departure_city_name)
        parcel.writeString(departure_country_name)
        parcel.writeString(search_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchParamsContextEventParams> {
            override fun createFromParcel(parcel: Parcel): SearchParamsContextEventParams {
                return SearchParamsContextEventParams(parcel)
            }

            override fun newArray(size: Int): Array<SearchParamsContextEventParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
