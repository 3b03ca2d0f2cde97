/*
 * Parcelable pair of an optional PositionDto and an optional date string. A present position is
 * written as a 1 flag followed by PositionDto's own parcel data. An absent position is written as
 * a bare 0 flag. The constructor reads the flag first and only then hands off to
 * PositionDto.CREATOR.
 */
package com.ellaro.rosie.tracking.data

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.wsclient.model.dto.PositionDto

data class QueryDestinationDto(var position: PositionDto? = null, var date: String? = null) : Parcelable {
    /**
     * Read order must mirror writeToParcel: the flag, then position data only when the flag is
     * non-zero, then the date.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) PositionDto.CREATOR.createFromParcel(parcel) as PositionDto else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 flag marks whether a position follows
        position?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // The date comes after the position block, so it is read only once any position bytes have
        // been consumed.
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryDestinationDto> {
            override fun createFromParcel(parcel: Parcel): QueryDestinationDto {
                return QueryDestinationDto(parcel)
            }

            override fun newArray(size: Int): Array<QueryDestinationDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
