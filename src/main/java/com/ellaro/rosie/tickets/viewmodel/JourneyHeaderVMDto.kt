/*
 * Carries the values shown in a journey header (provider, departure and arrival dates, formatted
 * date and times, stations, duration, switch count, day difference and passenger count) and makes
 * them Parcelable so they can be passed between Android components. writeToParcel writes each
 * field in a fixed order, and Creator.createFromParcel reads them back in that same order into the
 * constructor. The companion exposes the Creator as the static CREATOR field that Android looks
 * up.
 */
package com.ellaro.rosie.tickets.viewmodel

import android.os.Parcel
import android.os.Parcelable

import hirondelle.date4j.BetterDateTime

data class JourneyHeaderVMDto(
    var providerCode: String? = null,
    var providerName: String? = null,

    var departureDate: BetterDateTime,
    var arrivalDate: BetterDateTime,

    var ticketDateFormatted: String,

    var deptTime: String,
    var arrivalTime: String,

    var deptStation: String? = null,
    var arrivalStation: String? = null,
    var arrivalCityName: String? = null,

    var duration: Long,

    var ticketSwitchCount: Int,

    var daysDiff: Long,

    var passengerCount: Int
) : Parcelable {

    /**
     * Writes and reads are matched only by position, so adding, removing or reordering a field
     * means changing createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerCode)
        parcel.writeString(providerName)
        parcel.writeParcelable(departureDate, flags)
        parcel.writeParcelable(arrivalDate, flags)
        parcel.writeString(ticketDateFormatted)
        parcel.writeString(deptTime)
        parcel.writeString(arrivalTime)
        parcel.writeString(deptStation)
        parcel.writeString(arrivalStation)
        parcel.writeString(arrivalCityName)
        parcel.writeLong(duration)
        parcel.writeInt(ticketSwitchCount)
        parcel.writeLong(daysDiff)
        parcel.writeInt(passengerCount)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyHeaderVMDto> {
        /**
         * Nullable strings are read as they are, while non-null properties use !!, so a parcel
         * lacking one of them throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): JourneyHeaderVMDto {
            return JourneyHeaderVMDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(JourneyHeaderVMDto::class.java.classLoader)!!,
                parcel.readParcelable(JourneyHeaderVMDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
            )
        }

        /**
         * The framework fills the array slots later.
         */
        override fun newArray(size: Int): Array<JourneyHeaderVMDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyHeaderVMDto> = Creator()
    }
}
