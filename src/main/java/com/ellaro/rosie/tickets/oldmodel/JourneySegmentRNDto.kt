/*
 * Carries one journey segment two ways: as a Parcel, written field by field and read back in the
 * same order by Creator, or as a Bundle of strings and nested position bundles. Both positions go
 * inline through PositionRN's own write and CREATOR, so the field orders of the two classes must
 * stay in step.
 */
package com.ellaro.rosie.tickets.oldmodel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.model.TransportMode

import hirondelle.date4j.BetterDateTime

data class JourneySegmentRNDto(
    val id: String,
    val arrivalDateTime: BetterDateTime,
    val departureDateTime: BetterDateTime,
    val carrierName: String?,
    val travelMode: TransportMode?,
    val vehicleId: String?,
    val departurePosition: PositionRN,
    val arrivalPosition: PositionRN
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeParcelable(arrivalDateTime, flags)
            writeParcelable(departureDateTime, flags)
            writeString(carrierName)
            // 0 marks a missing travel mode, 1 is followed by its name
            if (travelMode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(travelMode.name)
            }
            writeString(vehicleId)
            // Written inline rather than through writeParcelable, so no class name comes before
            // them, and createFromParcel reads them back with PositionRN.CREATOR directly.
            departurePosition.writeToParcel(dest, flags)
            arrivalPosition.writeToParcel(dest, flags)
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("id", id)
            putString("arrivalDateTime", arrivalDateTime.toIso8601String())
            putString("departureDateTime", departureDateTime.toIso8601String())
            putBundle("departurePosition", departurePosition.toBundle())
            putBundle("arrivalPosition", arrivalPosition.toBundle())
            putString("carrierName", carrierName)
            // A missing travel mode becomes a null string here, unlike the 0/1 flag used in the
            // parcel.
            putString("travelMode", travelMode?.name)
            putString("vehicleId", vehicleId)
        }
    }

    class Creator : Parcelable.Creator<JourneySegmentRNDto> {
        override fun createFromParcel(parcel: Parcel): JourneySegmentRNDto = with(parcel) {
            JourneySegmentRNDto(
                readString()!!,
                readParcelable<BetterDateTime>(JourneySegmentRNDto::class.java.classLoader)!!,
                readParcelable<BetterDateTime>(JourneySegmentRNDto::class.java.classLoader)!!,
                readString(),
                if (readInt() == 0) null else TransportMode.valueOf(readString()!!),
                readString(),
                PositionRN.CREATOR.createFromParcel(this),
                PositionRN.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<JourneySegmentRNDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneySegmentRNDto> = Creator()
    }
}
