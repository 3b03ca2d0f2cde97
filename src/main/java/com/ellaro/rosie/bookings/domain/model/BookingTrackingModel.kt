/*
 * Holds per-booking tracking fields and flattens them into a Parcel in declaration order.
 * BookingItemModel embeds it by calling writeToParcel and createFromParcel directly, so these
 * fields sit inline in the parent's parcel.
 */
package com.ellaro.rosie.bookings.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BookingTrackingModel(
    val bookingId: String,
    val departureDate: String,
    val changesNumber: Int,
    val durationInMinutes: Long,
    val travelMode: String,
    val passengerNumber: Int,
    val ticketType: String,
) : Parcelable {
    /**
     * Writes seven values with no type header, so the reader must start at exactly this position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        parcel.writeString(departureDate)
        parcel.writeInt(changesNumber)
        parcel.writeLong(durationInMinutes)
        parcel.writeString(travelMode)
        parcel.writeInt(passengerNumber)
        parcel.writeString(ticketType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingTrackingModel> {
        /**
         * Reads in writer order. The string reads use !! and throw on null, so a parcel written
         * out of step fails instead of producing a shifted model.
         */
        override fun createFromParcel(parcel: Parcel): BookingTrackingModel {
            return BookingTrackingModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BookingTrackingModel?> {
            return arrayOfNulls(size)
        }
    }
}
