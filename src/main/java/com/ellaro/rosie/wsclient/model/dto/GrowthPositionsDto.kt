/*
 * Pairs an optional departure and arrival GrowthPositionDto in one Parcelable, writing each as a
 * 0/1 presence flag followed by the nested object's own fields.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

data class GrowthPositionsDto(
        var departure: GrowthPositionDto? = null,
        var arrival: GrowthPositionDto? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.departure == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline with no class name, so reading must call
            // GrowthPositionDto.CREATOR directly rather than readParcelable.
            this.departure!!.writeToParcel(dest, flags)
        }

        if (this.arrival == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.arrival!!.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrowthPositionsDto> = object : Parcelable.Creator<GrowthPositionsDto> {
            override fun createFromParcel(source: Parcel): GrowthPositionsDto {
                // Kotlin evaluates arguments left to right, so the first flag and body are read as
                // departure and the second as arrival, matching the write order.
                return GrowthPositionsDto(
                        if (source.readInt() == 0) null else GrowthPositionDto.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else GrowthPositionDto.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<GrowthPositionsDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
