/*
 * Describes a place by type, names, codes, coordinates and id, and writes it to an Android Parcel
 * field by field. A Parcel stores no field names, so createFromParcel must read values in the same
 * order that writeToParcel writes them. Any new field needs the same position in both methods, or
 * every later value is read into the wrong slot.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class PositionDtoV5(val positionType: String? = null,
                         val name: String? = null,
                         val countryCode: String? = null,
                         private val cityName: String? = null,
                         val iataCode: String? = null,
                         val latitude: Double = 0.0,
                         val longitude: Double = 0.0,
                         var positionId: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.positionType)
        dest.writeString(this.name)
        dest.writeString(this.countryCode)
        dest.writeString(this.cityName)
        dest.writeString(this.iataCode)
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.longitude)
        dest.writeString(this.positionId)
    }

    class Creator : Parcelable.Creator<PositionDtoV5> {
        override fun createFromParcel(source: Parcel): PositionDtoV5 {
            // Kotlin evaluates arguments from left to right, so the reads follow the constructor
            // order. That order matches the write order, with the two doubles between iataCode and
            // positionId.
            return PositionDtoV5(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readDouble(), source.readDouble(), source.readString())
        }

        override fun newArray(size: Int): Array<PositionDtoV5?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PositionDtoV5> = PositionDtoV5.Creator()
    }
}
