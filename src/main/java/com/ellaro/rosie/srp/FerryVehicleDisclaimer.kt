/*
 * Stateless singleton disclaimer that parcels as one int marker. Reading the marker back returns
 * the same object, so nothing but the marker crosses the parcel.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable

object FerryVehicleDisclaimer : Disclaimer() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<FerryVehicleDisclaimer> {
        override fun createFromParcel(parcel: Parcel): FerryVehicleDisclaimer? {
            // A nonzero marker gives back the singleton; a 0 marker gives null.
            return if (parcel.readInt() == 0) null else FerryVehicleDisclaimer
        }

        override fun newArray(size: Int): Array<FerryVehicleDisclaimer?> {
            return arrayOfNulls(size)
        }
    }
}
