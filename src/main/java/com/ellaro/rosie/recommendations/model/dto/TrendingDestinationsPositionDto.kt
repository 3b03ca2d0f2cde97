/*
 * Parcels a destination position as five strings: writeToParcel writes them in declaration order
 * and the Creator reads them back in that same order. Reordering or adding a field must change
 * both sides together.
 */
package com.ellaro.rosie.recommendations.model.dto

import android.os.Parcel
import android.os.Parcelable

data class TrendingDestinationsPositionDto(
    val id: String,
    val name: String,
    val image: String,
    val countryName: String,
    val countryCode: String
) : Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrendingDestinationsPositionDto> {
        /**
         * Each read is asserted non-null with !!, so a parcel holding a null string in any slot
         * throws instead of producing a position.
         */
        override fun createFromParcel(parcel: Parcel): TrendingDestinationsPositionDto =
            TrendingDestinationsPositionDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TrendingDestinationsPositionDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingDestinationsPositionDto> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(countryName)
        dest.writeString(countryCode)
    }
}
