/*
 * Holds a journey id, segments, tickets, price, links, provider and flags as one mutable value
 * that can be passed in a Parcel. writeToParcel writes every field in declaration order. Each
 * nullable nested object is prefixed with a 1 or 0 presence flag, and each list is also prefixed
 * with its size. CREATOR reads the same sequence back and passes the values to the constructor in
 * the same order. Adding, removing or reordering a field therefore needs matching changes in both
 * methods, or every later read goes out of step.
 */
package com.ellaro.rosie.model.internal

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.wsclient.model.dto.ServiceProviderDto
import com.ellaro.rosie.wsclient.model.dto.TicketDto

data class Offer(
    var journeyId: Long = 0,
    var segments: List<DetailedSegment>? = null,
    var identifier: String? = null,
    var tickets: List<TicketDto>? = null,
    var price: Price? = null,
    var bookingUrl: String? = null,
    var mobileBookingUrl: String? = null,
    var serviceProvider: ServiceProviderDto? = null,
    var isBookable: Boolean = false,
    var notes: List<String>? = null,
    var availability: Long = 0,
    var isMajor: Boolean = false,
    var fareTypeName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(journeyId)
        // Null and empty are kept apart: null writes only 0, while an empty list writes 1 then 0.
        // For example, two segments write 1, 2, then two parcelables.
        if (segments != null) {
            dest.writeInt(1)
            dest.writeInt(segments!!.size)
            for (segment in segments!!) {
                // writeParcelable also records the class name, which is why the reader needs a
                // class loader.
                dest.writeParcelable(segment, flags)
            }
        } else {
            dest.writeInt(0)
        }

        // writeString accepts null and readString returns it as null, so the plain strings need no
        // flag.
        dest.writeString(identifier)
        if (tickets != null) {
            dest.writeInt(1)
            dest.writeInt(tickets!!.size)
            for (ticket in tickets!!) {
                // Written without a class name, so the reader must call TicketDto.CREATOR directly
                // in this same position.
                ticket.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (price != null) {
            dest.writeInt(1)
            // Price and serviceProvider follow the same flag-then-body pattern, and their creators
            // read them back.
            price!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(bookingUrl)
        dest.writeString(mobileBookingUrl)
        if (serviceProvider != null) {
            dest.writeInt(1)
            serviceProvider!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // Booleans are stored as ints: 1 for true, 0 for false.
        dest.writeInt((if (isBookable) 1 else 0))
        // A null list is written as -1, which createStringArrayList reads back as null, so notes
        // needs no separate flag.
        dest.writeStringList(notes)
        dest.writeLong(availability)
        dest.writeInt((if (isMajor) 1 else 0))
        dest.writeString(fareTypeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer {
                // Every read below must match the writes above, type for type and in order.
                val journeyId: Long = parcel.readLong()
                var segments: MutableList<DetailedSegment>? = null
                var res: Boolean
                // A zero flag leaves segments null; any other value is followed by the size and
                // that many segments.
                val notNull: Int = parcel.readInt()
                res = (notNull != 0)
                if (res) {
                    val size: Int = parcel.readInt()
                    segments = ArrayList(size)
                    for (i in 0 until size) {
                        // Offer's class loader is used to resolve the DetailedSegment class name
                        // that writeParcelable stored.
                        segments.add(parcel.readParcelable<DetailedSegment>(Offer::class.java.classLoader))
                    }
                }
                val identifier: String? = parcel.readString()
                var tickets: MutableList<TicketDto>? = null
                val notNullT: Int = parcel.readInt()
                res = (notNullT != 0)
                if (res) {
                    val size: Int = parcel.readInt()
                    tickets = ArrayList<TicketDto>(size)
                    for (i in 0 until size) {
                        // Reads each ticket body directly, matching writeToParcel, which wrote no
                        // class name.
                        tickets.add(TicketDto.CREATOR.createFromParcel(parcel))
                    }
                }


                val price: Price?
                val notNullP: Int = parcel.readInt()
                res = (notNullP != 0)
                price = if (res) Price.CREATOR.createFromParcel(parcel) else null

                val bookingUrl: String? = parcel.readString()
                val mobileBookingUrl: String? = parcel.readString()

                var serviceProvider: ServiceProviderDto? = null
                val notNullS: Int = parcel.readInt()
                res = (notNullS != 0)
                if (res) serviceProvider = ServiceProviderDto.CREATOR.createFromParcel(parcel)

                // Any non-zero int reads as true.
                val bookable: Boolean = parcel.readInt() != 0
                val notes: MutableList<String>? = parcel.createStringArrayList()
                val availability: Long = parcel.readLong()
                val isMajor: Boolean = parcel.readInt() != 0
                val fareTypeName: String? = parcel.readString()
                // The arguments are positional and must follow the constructor's declaration
                // order.
                return Offer(
                    journeyId,
                    segments,
                    identifier,
                    tickets,
                    price,
                    bookingUrl,
                    mobileBookingUrl,
                    serviceProvider,
                    bookable,
                    notes,
                    availability,
                    isMajor,
                    fareTypeName
                )
            }

            // Returns an array of nulls of the requested size, for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls<Offer>(size)
            }
        }
    }
}
