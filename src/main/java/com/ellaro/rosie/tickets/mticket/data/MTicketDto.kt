/*
 * Holds a ticket's booking keys, activation date, state, optional details and two flags, and
 * flattens them to an Android Parcel and back. writeToParcel and the Parcel constructor must agree
 * field by field: four strings, the serialized state, a 0/1 presence marker followed by the
 * details, then two booleans stored as ints.
 */
package com.ellaro.rosie.tickets.mticket.data

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketState
import com.belsavik.visval.app.EvolviVisualValidationImplementation
import java.io.File

data class MTicketDto(
    var bookingCompositeKey: String,
    var reservationID: String,
    var ticketReference: String,
    var activationDate: String,
    var state: MTicketState,
    var mTicketDetailsDto: MTicketDetails?,
    var ticketNotReleasedManually: Boolean = true,
    var activatedOffline: Boolean
) : Parcelable {

    /**
     * Declared in the body, so it is never parcelled and is ignored by the data-class equals, copy
     * and toString; after unparcelling it is null.
     */
    var ticketFile: File? = null

    /**
     * Also outside the parcel: every instance, including one rebuilt from a Parcel, gets a new
     * object here.
     */
    var evolviVisualValidationImplementation = EvolviVisualValidationImplementation()

    /**
     * The 0/1 marker decides whether the details are read at all; a marker of 0 yields null and
     * reads nothing more for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as MTicketState,
        if (parcel.readInt() == 0) null else MTicketDetails.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(reservationID)
        parcel.writeString(ticketReference)
        parcel.writeString(activationDate)
        parcel.writeSerializable(state)
        if (mTicketDetailsDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mTicketDetailsDto!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (ticketNotReleasedManually) 1 else 0)
        parcel.writeInt(if (activatedOffline) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MTicketDto> {
        override fun createFromParcel(parcel: Parcel): MTicketDto {
            return MTicketDto(parcel)
        }

        override fun newArray(size: Int): Array<MTicketDto?> {
            return arrayOfNulls(size)
        }
    }
}
