/*
 * Carries one booking's details for the UI and copies them through an Android Parcel by hand.
 * writeToParcel writes every property in a fixed order, and the Parcel-reading constructor reads
 * them back in that same order. The CREATOR companion hands that constructor to the platform.
 * Enums travel as their names and booleans as 1 or 0. Each nullable segment is preceded by a
 * presence flag, and each list by its element count. Adding, removing or reordering a property
 * means changing both methods in step, or every later read goes out of line.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class BookingDetailsUiModel(
    val bookingCompositeKey: String,
    val bookingId: String,
    val bookingReference: String,
    val bookingDate: String,
    val firstSegmentId: String,
    val ticketType: TicketTypeUi,
    val isCancelled: Boolean,
    val isUpcomingTicket: Boolean,
    val hasSupportedTickets: Boolean,
    val showBookingConfirmation: Boolean,
    val arrivalCountryCode: String,
    val departureCountryCode: String,
    val arrivalStationName: String,
    val departureStationName: String,
    val platform: String,
    val provider: String,
    val direction: String,
    val departureDate: Long,
    val arrivalDate: Long,
    val segmentsSize: Int,
    val departureSegment: JourneySegmentDto?,
    val arrivalSegment: JourneySegmentDto?,
    val ticketFiles: ArrayList<TicketFileUiModel>,
    val journeyType: JourneyTypeUi,
    val transportMode: TransportModeUi,
    val isHighlight: Boolean,
    val carrierList: List<CarrierUiModel>,
    val classes: List<ExpandableViewItem>,
    val fares: List<ExpandableViewItem>,
    val passengerList: List<ExpandableViewItem>,
    val infantsCount: Int,
    val childrenCount: Int,
    val adultsCount: Int,
    val displayCancellationOptions: Boolean,
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. Each readString()!! throws if a
     * null string was stored. Each valueOf throws if the stored name matches no enum constant. The
     * cast is needed because the three ExpandableViewItem lists are built with a nullable element
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TicketTypeUi.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() != 0) JourneySegmentDto.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) JourneySegmentDto.CREATOR.createFromParcel(parcel) else null,
        arrayListOf<TicketFileUiModel>().apply {
            // A count is read first, then that many items. For example, a stored count of 2 makes
            // two createFromParcel calls, and an empty list stores 0, so nothing is read.
            repeat(parcel.readInt()) { add(TicketFileUiModel.CREATOR.createFromParcel(parcel)) }
        },
        JourneyTypeUi.valueOf(parcel.readString()!!),
        TransportModeUi.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        arrayListOf<CarrierUiModel>().apply {
            repeat(parcel.readInt()) { add(CarrierUiModel.CREATOR.createFromParcel(parcel)) }
        },
        arrayListOf<ExpandableViewItem?>().apply {
            // readParcelable picks the concrete class from the class name that writeParcelable
            // stored. It loads that class through this class's loader.
            repeat(parcel.readInt()) { add(parcel.readParcelable<ExpandableViewItem>(BookingDetailsUiModel::class.java.classLoader)) }
        } as List<ExpandableViewItem>,
        arrayListOf<ExpandableViewItem?>().apply {
            repeat(parcel.readInt()) { add(parcel.readParcelable<ExpandableViewItem>(BookingDetailsUiModel::class.java.classLoader)) }
        } as List<ExpandableViewItem>,
        arrayListOf<ExpandableViewItem?>().apply {
            repeat(parcel.readInt()) { add(parcel.readParcelable<ExpandableViewItem>(BookingDetailsUiModel::class.java.classLoader)) }
        } as List<ExpandableViewItem>,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * Any change to this order must be mirrored in the Parcel-reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(bookingId)
        parcel.writeString(bookingReference)
        parcel.writeString(bookingDate)
        parcel.writeString(firstSegmentId)
        // Stored by name, so reordering TicketTypeUi constants keeps old data readable, but
        // renaming a constant does not.
        parcel.writeString(ticketType.name)
        // Written as 1 or 0 and read back as true when the value is not 0.
        parcel.writeInt(if (isCancelled) 1 else 0)
        parcel.writeInt(if (isUpcomingTicket) 1 else 0)
        parcel.writeInt(if (hasSupportedTickets) 1 else 0)
        parcel.writeInt(if (showBookingConfirmation) 1 else 0)
        parcel.writeString(arrivalCountryCode)
        parcel.writeString(departureCountryCode)
        parcel.writeString(arrivalStationName)
        parcel.writeString(departureStationName)
        parcel.writeString(platform)
        parcel.writeString(provider)
        parcel.writeString(direction)
        parcel.writeLong(departureDate)
        parcel.writeLong(arrivalDate)
        parcel.writeInt(segmentsSize)
        // A 0 flag means the segment is absent. A 1 flag is followed by the segment's own fields,
        // and the constructor reads them only after seeing 1.
        if (departureSegment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departureSegment.writeToParcel(parcel, flags)
        }
        if (arrivalSegment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            arrivalSegment.writeToParcel(parcel, flags)
        }
        // The size prefix tells the reader how many ticket files follow.
        parcel.writeInt(ticketFiles.size)
        ticketFiles.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(journeyType.name)
        parcel.writeString(transportMode.name)
        parcel.writeInt(if (isHighlight) 1 else 0)
        parcel.writeInt(carrierList.size)
        carrierList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(classes.size)
        // Unlike the ticket files and carriers, these items are written with writeParcelable, so
        // the class name goes in as well. This lets each element be any Parcelable implementation
        // of ExpandableViewItem.
        classes.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(fares.size)
        fares.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(passengerList.size)
        passengerList.forEach { parcel.writeParcelable(it, flags) }
        // The counts are written as infants, children, then adults, which is the order the
        // constructor passes them back.
        parcel.writeInt(infantsCount)
        parcel.writeInt(childrenCount)
        parcel.writeInt(adultsCount)
        parcel.writeInt(if (displayCancellationOptions) 1 else 0)
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up a creator under the name CREATOR, so the companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<BookingDetailsUiModel> {
        override fun createFromParcel(parcel: Parcel): BookingDetailsUiModel {
            return BookingDetailsUiModel(parcel)
        }

        /**
         * Used when a Parcel reads an array of these models. The slots start as null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<BookingDetailsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
