/*
 * Parcelable pair of position ids for a search, arrival and departure. BookingTransaction embeds
 * it by calling writeToParcel and CREATOR.createFromParcel directly on its own parcel, so both
 * sides must agree on this layout.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data.model

import android.os.Parcel
import android.os.Parcelable

data class SearchOptions(
    val arrivalPositionId: String,
    val departurePositionId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Arrival is written first and departure second, matching the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalPositionId)
        parcel.writeString(departurePositionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchOptions> {
        override fun createFromParcel(parcel: Parcel): SearchOptions {
            return SearchOptions(parcel)
        }

        override fun newArray(size: Int): Array<SearchOptions?> {
            return arrayOfNulls(size)
        }
    }
}
