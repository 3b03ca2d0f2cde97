/*
 * Holds five optional text fields of a ticket and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order through the constructor.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable

data class TicketDto(
        var identifier: String? = null,
        var fareName: String? = null,
        var validity: String? = null,
        var cancellation: String? = null,
        var price: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel; swapping two writes
        // silently swaps their values on the other side.
        parcel.writeString(identifier)
        parcel.writeString(fareName)
        parcel.writeString(validity)
        parcel.writeString(cancellation)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketDto> {
            override fun createFromParcel(parcel: Parcel): TicketDto {
                return TicketDto(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<TicketDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
