/*
 * Holds one ticket for a journey segment and copies it into an Android Parcel and back by hand.
 * writeToParcel writes seven strings, with the status going in third as its enum name. It then
 * writes a count and each TicketFileDto in turn. CREATOR reads the values back in exactly that
 * order, so any field that is added or moved must change on both sides together.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Parcel
import android.os.Parcelable

data class TicketDto(
    val ticketId: String,
    val journeySegmentId: String,
    val status: TicketStatus,
    val ticketReference: String,
    val seatNumber: String,
    val passengerId: String,
    val carriage: String,
    val ticketFiles: List<TicketFileDto>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketId)
        dest.writeString(journeySegmentId)
        dest.writeString(status.name)
        dest.writeString(ticketReference)
        dest.writeString(seatNumber)
        dest.writeString(passengerId)
        dest.writeString(carriage)
        // The count tells the reader how many file records follow; for example, two files write 2
        // and then two five-string records.
        dest.writeInt(ticketFiles.size)
        ticketFiles.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDto> = object : Parcelable.Creator<TicketDto> {
            override fun createFromParcel(source: Parcel): TicketDto {
                // Each !! throws NullPointerException on a null string; parcels written by
                // writeToParcel never hold one here because these fields are non-null.
                val ticketId = source.readString()!!
                val journeySegmentId = source.readString()!!
                val status = TicketStatus.valueOf(source.readString()!!)
                val ticketReference = source.readString()!!
                val seatNumber = source.readString()!!
                val passengerId = source.readString()!!
                val carriage = source.readString()!!
                val listFileTicketDtoParcel = source.readInt()
                val listFileTicketDto = mutableListOf<TicketFileDto>().apply {
                    repeat(listFileTicketDtoParcel) {
                        // Each file is read straight from the same parcel position, so this relies
                        // on TicketFileDto writing exactly its five strings with no header of its
                        // own.
                        add(TicketFileDto.CREATOR.createFromParcel(source))
                    }
                }
                return TicketDto(
                    ticketId,
                    journeySegmentId,
                    status,
                    ticketReference,
                    seatNumber,
                    passengerId,
                    carriage,
                    listFileTicketDto
                )
            }

            override fun newArray(size: Int): Array<TicketDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
