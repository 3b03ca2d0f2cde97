/*
 * Counts adults, children and infants, defaulting each to zero, and parcels them as three ints
 * that are read back in the same order.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class PassengerDtoV5(var adults: Int = 0,
                          var children: Int = 0,
                          var infants: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null handling is needed because all three counts are non-null Int; a constructor call
        // with no arguments gives 0, 0, 0.
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(infants)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassengerDtoV5> {
            override fun createFromParcel(parcel: Parcel): PassengerDtoV5 {
                return PassengerDtoV5(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<PassengerDtoV5?> {
                return arrayOfNulls(size)
            }
        }
    }
}
