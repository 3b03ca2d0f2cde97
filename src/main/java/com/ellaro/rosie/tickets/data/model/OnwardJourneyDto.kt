/*
 * Carries one onward journey option, with its prices and a mutable bookmark flag, and makes it
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. Prices are
 * stored inline as a count followed by each PriceDto's own fields. Only positionImageUrl may be
 * null, and the constructor throws on a null read for any other string.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable

data class OnwardJourneyDto(
    val bookingCompositeKey: String,
    val appDeepLink: String,
    val durationInMinutes: Int,
    val positionImageUrl: String?,
    val positionName: String,
    val positionId: String,
    val prices: List<PriceDto>,
    var isBookmarked: Boolean = false

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PriceDto>().apply {
            // Reads back the count written by writeToParcel and then builds each price from the
            // stream; an empty list writes 0 and reads nothing.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PriceDto(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(appDeepLink)
        parcel.writeInt(durationInMinutes)
        parcel.writeString(positionImageUrl)
        parcel.writeString(positionName)
        parcel.writeString(positionId)
        parcel.writeInt(prices.size)
        prices.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0 because the constructor restores the flag with readInt() != 0.
        parcel.writeInt(if (isBookmarked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnwardJourneyDto> {
        override fun createFromParcel(parcel: Parcel): OnwardJourneyDto {
            return OnwardJourneyDto(parcel)
        }

        override fun newArray(size: Int): Array<OnwardJourneyDto?> {
            return arrayOfNulls(size)
        }
    }
}
