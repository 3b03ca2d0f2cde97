/*
 * Disclaimer wrapping a NearbyLocationsModel. Its parcel form is only the model's own fields, with
 * no header or trailer added by this class.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable

data class NearByLocationsDisclaimer(val nearbyLocationsModel: NearbyLocationsModel) : Disclaimer() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header is written, so reading must pass the parcel straight to the model's creator at
        // this same position.
        nearbyLocationsModel.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NearByLocationsDisclaimer> {
            override fun createFromParcel(parcel: Parcel): NearByLocationsDisclaimer {
                return NearByLocationsDisclaimer(NearbyLocationsModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<NearByLocationsDisclaimer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
