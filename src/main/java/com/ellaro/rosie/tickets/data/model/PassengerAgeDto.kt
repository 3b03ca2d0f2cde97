/*
 * Holds optional minimum, maximum and exact age values and makes them Parcelable. A Parcel int
 * cannot hold null, so writeToParcel writes a 0/1 presence flag before each value and leaves the
 * value out when it is null. The constructor mirrors this, so both sides must keep the min, max,
 * age order.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable

data class PassengerAgeDto(
    val min: Int?,
    val max: Int?,
    val age: Int?
) : Parcelable {
    // Each value is preceded by a presence flag; the value is only read when the flag is set
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, min = null writes only 0, while min = 5 writes 1 then 5, so a record takes
        // from three to six ints.
        min.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) parcel.writeInt(it)
        }
        max.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) parcel.writeInt(it)
        }
        age.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if (it != null) parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassengerAgeDto> {
        override fun createFromParcel(parcel: Parcel): PassengerAgeDto {
            return PassengerAgeDto(parcel)
        }

        override fun newArray(size: Int): Array<PassengerAgeDto?> {
            return arrayOfNulls(size)
        }
    }
}
