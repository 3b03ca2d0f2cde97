/*
 * Carries one ticket with its status, seat and attached files, both as a Parcelable and as a
 * nested Bundle. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, with the file count written just before the files.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class TicketRNDto(
    val id: String,
    val status: TicketStatus,
    val seatNumber: String,
    val ticketFiles: List<TicketFilesRNDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status.name)
        parcel.writeString(seatNumber)
        // The count comes first so the reader knows how many file entries to read back; each file
        // then writes itself inline.
        parcel.writeInt(ticketFiles.size)
        ticketFiles.forEach { it.writeToParcel(parcel, flags) }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("id", id)
        // The Bundle stores the enum's status string while the Parcel stores its name; these are
        // identical for every constant.
        bundle.putString("status", status.status)
        bundle.putString("seatNumber", seatNumber)

        val bundleArray = ticketFiles.map { it.toBundle() }
            .toTypedArray()
        bundle.putParcelableArray("ticketFiles", bundleArray)

        return bundle
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketRNDto> {
        override fun createFromParcel(parcel: Parcel): TicketRNDto {
            return TicketRNDto(
                parcel.readString()!!,
                TicketStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                arrayListOf<TicketFilesRNDto>().also { list ->
                    for (i in 0 until parcel.readInt()) {
                        list.add(TicketFilesRNDto.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TicketRNDto?> {
            return arrayOfNulls(size)
        }
    }
}
