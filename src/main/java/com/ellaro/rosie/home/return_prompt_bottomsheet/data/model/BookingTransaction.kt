/*
 * Parcelable model of a booking transaction: when it was booked, its session id, its search
 * positions and two mutable flags that record whether each return prompt was already used. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, with
 * SearchOptions written inline into the same parcel.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data.model

import android.os.Parcel
import android.os.Parcelable

data class BookingTransaction(
    val bookedAt: String,
    val bookingSessionId: String,
    val searchOptions: SearchOptions,
    var preDepartureDismissed: Boolean,
    var postArrivalDismissed: Boolean
) : Parcelable {
    /**
     * The read order must match writeToParcel field for field, and each !! requires a non-null
     * string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        SearchOptions.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookedAt)
        parcel.writeString(bookingSessionId)
        searchOptions.writeToParcel(parcel, flags)
        // Booleans are stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (preDepartureDismissed) 1 else 0)
        parcel.writeInt(if (postArrivalDismissed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingTransaction> {
        override fun createFromParcel(parcel: Parcel): BookingTransaction {
            return BookingTransaction(parcel)
        }

        override fun newArray(size: Int): Array<BookingTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
