/*
 * Carries a search request's parameters and makes them Parcelable. writeToParcel emits every field
 * in a fixed order, and the private constructor, reached through CREATOR, reads them back in that
 * same order. Nullable nested objects carry a 0/1 presence flag, and booleans travel as ints.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class SearchQueryDtoV5(var passengers: PassengerDtoV5? = null,
                            var arrivalPosition: String? = null,
                            var searchModes: Map<String, SearchModesStatusDtoV5> = HashMap(),
                            var departureDate: String? = null,
                            var roundTrip: Boolean = false,
                            var airportToAirport: Boolean = false,
                            var searchId: String? = null,
                            var userInfo: UserInfoDtoV5? = null,
                            var returnDate: String? = null,
                            var departurePosition: String? = null,
                            var featuresSupported: ArrayList<String>? = null) : Parcelable {

    /**
     * Each read consumes the next value writeToParcel wrote, so adding, removing or reordering a
     * field on one side without the other misreads every later field.
     */
    private constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else PassengerDtoV5.CREATOR.createFromParcel(source) },
            source.readString(),
            // entry count, then each key followed by its status
            source.readInt().let { size ->
                val modes = LinkedHashMap<String?, SearchModesStatusDtoV5>(size)
                for (i in 0 until size) {
                    modes[source.readString()] = SearchModesStatusDtoV5.CREATOR.createFromParcel(source)
                }
                // readString returns String?, so keys are gathered as nullable and cast
                // afterwards. The cast is not checked at runtime and relies on the writer having
                // written non-null keys.
                @Suppress("UNCHECKED_CAST")
                modes as Map<String, SearchModesStatusDtoV5>
            },
            source.readString(),
            0 != source.readInt(),
            0 != source.readInt(),
            source.readString(),
            source.readInt().let { if (it == 0) null else UserInfoDtoV5.CREATOR.createFromParcel(source) },
            source.readString(),
            source.readString(),
            source.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone stands for null, while 1 is followed by the passenger's own fields. The
        // constructor calls PassengerDtoV5.CREATOR only on a nonzero flag.
        if (passengers == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            passengers!!.writeToParcel(dest, flags)
        }
        dest.writeString(arrivalPosition)
        // The size goes first so the reader knows how many key/status pairs follow; an empty map
        // writes just 0.
        dest.writeInt(searchModes.size)
        for (entry in searchModes) {
            dest.writeString(entry.key)
            entry.value.writeToParcel(dest, flags)
        }
        dest.writeString(departureDate)
        // The reader treats any nonzero int as true.
        dest.writeInt((if (roundTrip) 1 else 0))
        dest.writeInt((if (airportToAirport) 1 else 0))
        dest.writeString(searchId)
        if (userInfo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            userInfo!!.writeToParcel(dest, flags)
        }
        dest.writeString(returnDate)
        dest.writeString(departurePosition)
        // A null list round-trips, because createStringArrayList returns null for it rather than
        // an empty list.
        dest.writeStringList(featuresSupported)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchQueryDtoV5> = object : Parcelable.Creator<SearchQueryDtoV5> {
            // Android looks up this static CREATOR to rebuild instances; newArray returns a
            // null-filled array.
            override fun createFromParcel(source: Parcel): SearchQueryDtoV5 = SearchQueryDtoV5(source)
            override fun newArray(size: Int): Array<SearchQueryDtoV5?> = arrayOfNulls(size)
        }
    }
}
