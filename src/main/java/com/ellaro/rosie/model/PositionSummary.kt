/*
 * Stores a position's id, two names, country code and core-country flag, and parcels them in a
 * fixed order, with the flag written as a 0/1 int.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Display names of a position together with its country.
 */
data class PositionSummary constructor(
    val positionId: Long,
    val primaryName: String?,
    val secondaryName: String?,
    val countryCode: String?,
    val coreCountry: Boolean
) : Parcelable, Serializable {

    /**
     * Takes the id from the parameter, not from the PositionDtoV5's own string positionId. Only
     * its name is kept, as primaryName; secondaryName and countryCode stay null and coreCountry is
     * false.
     */
    constructor(positionId: Long, positionDto: PositionDtoV5) : this(positionId, positionDto.name, null, null, false)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(positionId)
        parcel.writeString(primaryName)
        parcel.writeString(secondaryName)
        parcel.writeString(countryCode)
        parcel.writeInt(if (coreCountry) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionSummary> = object : Parcelable.Creator<PositionSummary> {
            // Reads the fields back in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel): PositionSummary = PositionSummary(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PositionSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
