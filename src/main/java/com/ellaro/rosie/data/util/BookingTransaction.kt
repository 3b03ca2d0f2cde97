/*
 * Carries one booking's timestamp, session id, search options and two dismissal flags, and
 * implements Parcelable by hand. writeToParcel and createFromParcel must keep the same order: two
 * strings, the inline SearchOptions, then two ints for the flags. Changing one side without the
 * other shifts every later read.
 */
package com.ellaro.rosie.data.util

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BookingTransaction(
    val bookedAt: String,
    val bookingSessionId: String,
    val searchOptions: SearchOptions,
    var preDepartureDismissed: Boolean,
    var postArrivalDismissed: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingTransaction> = object :
            Parcelable.Creator<BookingTransaction> {

            override fun newArray(size: Int): Array<BookingTransaction?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BookingTransaction {
                return BookingTransaction(
                    bookedAt = parcel.readString()!!,
                    bookingSessionId = parcel.readString()!!,
                    searchOptions = parcelableCreator<SearchOptions>().createFromParcel(parcel),
                    preDepartureDismissed = parcel.readInt() != 0,
                    postArrivalDismissed = parcel.readInt() != 0
                )
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookedAt)
        out.writeString(bookingSessionId)
        // SearchOptions is written inline without a class header, so it has to be read back with
        // its own creator rather than readParcelable.
        searchOptions.writeToParcel(out, flags)
        out.writeInt(if (preDepartureDismissed) 1 else 0)
        out.writeInt(if (postArrivalDismissed) 1 else 0)
    }
}
