/*
 * Holds one booking's display data and passes it between Android components as a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. The nested BookingTrackingModel is written last, and its own creator reads
 * it from the same position, so both sides of both classes must change together.
 */
package com.ellaro.rosie.bookings.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ellaro.rosie.model.TransportMode

@Keep
data class BookingItemModel(
    val bookingCompositeKey: String,
    val departureStation: String,
    val arrivalStation: String,
    val departureTime: String,
    val departureDate: String,
    val departureCity: String = "",
    val arrivalCity: String = "",
    val vehicleImg: Int?,
    var hasUpdate: Boolean,
    var showUpdateAnimation: Boolean,
    var showAddReturnView: Boolean,
    val returnFromCityId: Long,
    val returnToCityId: Long,
    val returnDepartureDate: String,
    val travelMode: TransportMode,
    val isUpcomingBooking: Boolean,
    val bookingTrackingModel: BookingTrackingModel,
) : Parcelable {

    /**
     * Booleans are written as ints: true writes 1 and false writes 0. The reader treats any
     * nonzero value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(departureStation)
        parcel.writeString(arrivalStation)
        parcel.writeString(departureTime)
        parcel.writeString(departureDate)
        parcel.writeString(departureCity)
        parcel.writeString(arrivalCity)
        // Presence flag followed by the value when it is set
        if (vehicleImg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleImg)
        }
        parcel.writeInt(if (hasUpdate) 1 else 0)
        parcel.writeInt(if (showUpdateAnimation) 1 else 0)
        parcel.writeInt(if (showAddReturnView) 1 else 0)
        parcel.writeLong(returnFromCityId)
        parcel.writeLong(returnToCityId)
        parcel.writeString(returnDepartureDate)
        // The enum is stored by its name, so renaming a TransportMode constant makes older parcels
        // unreadable, because valueOf throws IllegalArgumentException on an unknown name.
        parcel.writeString(travelMode.name)
        parcel.writeInt(if (isUpcomingBooking) 1 else 0)
        // The tracking model is written inline with no marker or length, so it must stay the last
        // item for the reader to find it.
        bookingTrackingModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingItemModel> {
        /**
         * Each read must match the write order exactly. Every string read uses !!, so a null read
         * throws NullPointerException instead of building a model.
         */
        override fun createFromParcel(parcel: Parcel): BookingItemModel {
            // For vehicleImg the first readInt is the presence flag. The second read only happens
            // when the flag is nonzero, so a 0 flag consumes one int and yields null.
            return BookingItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                TransportMode.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                BookingTrackingModel.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for example three nulls for
         * size 3.
         */
        override fun newArray(size: Int): Array<BookingItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
