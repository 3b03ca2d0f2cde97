/*
 * Carries a position in a flatter form, with its id and kind as plain strings. It builds a label
 * from the name and IATA code and parcels itself. Unlike PositionDto, equality covers every field,
 * and hashCode is built to agree with it. writeToParcel and CREATOR handle the eight fields in
 * declaration order and must be changed together.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable

data class PositionDtoV5(
    var positionType: String? = null,
    var name: String? = null,
    var countryCode: String? = null,
    var cityName: String? = null,
    var iataCode: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var positionId: String? = null
) : Parcelable {

    fun getPlaceName(): String {
        var displayName = ""
        if (this.name != null) {
            // Returns an empty string when name is null. A non-null iataCode, even an empty one,
            // is appended; for example, name Heathrow with iataCode LHR gives Heathrow (LHR).
            displayName = if (this.iataCode != null) this.name + " (" + this.iataCode + ")" else this.name.toString()
        }
        return displayName
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is PositionDtoV5) {
            return false
        }
        if (positionType != o.positionType) {
            return false
        }
        if (name != o.name) {
            return false
        }
        if (countryCode != o.countryCode) {
            return false
        }
        if (cityName != o.cityName) {
            return false
        }
        if (iataCode != o.iataCode) {
            return false
        }
        // compareTo, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0. This
        // matches the bit-based hashing of the coordinates in hashCode.
        if (latitude.compareTo(o.latitude) != 0) {
            return false
        }
        return if (longitude.compareTo(o.longitude) != 0) {
            false
        } else positionId == o.positionId
    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        // Uses the usual 31-multiplier fold over the same fields that equals compares, with a null
        // field counting as 0.
        result = if (positionType != null) positionType.hashCode() else 0
        result = 31 * result + if (name != null) name.hashCode() else 0
        result = 31 * result + if (countryCode != null) countryCode.hashCode() else 0
        result = 31 * result + if (cityName != null) cityName.hashCode() else 0
        result = 31 * result + if (iataCode != null) iataCode.hashCode() else 0
        temp = java.lang.Double.doubleToLongBits(latitude)
        // Hashes each double through its raw bits and folds the upper 32 bits into the lower with
        // xor, so both halves affect the Int.
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        temp = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        result = 31 * result + if (positionId != null) positionId.hashCode() else 0
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any of these strings may be null; Parcel writeString and readString carry null through
        // unchanged.
        parcel.writeString(this.positionType)
        parcel.writeString(this.name)
        parcel.writeString(this.countryCode)
        parcel.writeString(this.cityName)
        parcel.writeString(this.iataCode)
        parcel.writeDouble(this.latitude)
        parcel.writeDouble(this.longitude)
        parcel.writeString(this.positionId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PositionDtoV5> {
            // Arguments follow the write order: five strings, latitude, longitude, then
            // positionId.
            override fun createFromParcel(parcel: Parcel): PositionDtoV5 =
                PositionDtoV5(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<PositionDtoV5?> = arrayOfNulls(size)
        }
    }
}
