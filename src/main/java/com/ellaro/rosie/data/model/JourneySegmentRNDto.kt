/*
 * Describes one leg of a journey, with timing strings, carrier, an optional transport mode, a
 * vehicle and two PositionRN end points. The Parcel constructor and writeToParcel must agree field
 * by field, with both positions appended last through PositionRN's own parcelling. toBundle builds
 * a string-keyed Bundle that nests one bundle per position.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.TransportMode

data class JourneySegmentRNDto(
    val id: String,
    val arrivalDateTime: String,
    val departureDateTime: String,
    val carrierName: String?,
    val travelMode: TransportMode?,
    val vehicleId: String?,
    val departurePosition: PositionRN,
    val arrivalPosition: PositionRN
) : Parcelable {
    /**
     * An int flag comes before the mode: 0 means null, otherwise the next string is an enum name,
     * and valueOf throws if it names no TransportMode constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else TransportMode.valueOf(parcel.readString()!!),
        parcel.readString(),
        PositionRN.createFromParcel(parcel),
        PositionRN.createFromParcel(parcel)) {
    }

    fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("arrivalDateTime", arrivalDateTime)
        bundle.putString("departureDateTime", departureDateTime)
        bundle.putBundle("departurePosition", this.departurePosition.toBundle())
        bundle.putBundle("arrivalPosition",this.arrivalPosition.toBundle())
        bundle.putString("carrierName", carrierName)
        // The mode is stored by its enum name, or as null when absent.
        bundle.putString("travelMode", travelMode?.name)
        bundle.putString("vehicleId", vehicleId)
        return bundle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(arrivalDateTime)
        parcel.writeString(departureDateTime)
        parcel.writeString(carrierName)
        // Writes a presence flag, for example 1 followed by the mode name, so the reader knows
        // whether a string follows.
        if (travelMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(travelMode.name)
        }
        parcel.writeString(vehicleId)
        this.departurePosition.writeToParcel(parcel, flags)
        this.arrivalPosition.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JourneySegmentRNDto> {
        override fun createFromParcel(parcel: Parcel): JourneySegmentRNDto {
            return JourneySegmentRNDto(parcel)
        }

        override fun newArray(size: Int): Array<JourneySegmentRNDto?> {
            return arrayOfNulls(size)
        }
    }
}
