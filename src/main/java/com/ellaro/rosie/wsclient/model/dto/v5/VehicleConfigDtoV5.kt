/*
 * Holds two vehicle booking flags and sends them through an Android Parcel, writing isBookable
 * then isRequired as ints that the nested Creator, exposed as CREATOR, reads back.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class VehicleConfigDtoV5(var isBookable: Boolean = false, var isRequired: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isBookable) 1 else 0)
        out.writeInt(if (isRequired) 1 else 0)
    }

    class Creator : Parcelable.Creator<VehicleConfigDtoV5> {
        /**
         * Reads follow the write order, and any nonzero int becomes true, so the 1 and 0 written
         * above round-trip.
         */
        override fun createFromParcel(parcel: Parcel)
                = VehicleConfigDtoV5(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<VehicleConfigDtoV5?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VehicleConfigDtoV5> = Creator()
    }
}
