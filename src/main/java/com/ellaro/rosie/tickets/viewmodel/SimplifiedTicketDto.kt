/*
 * Holds one booking's ticket data for display, with passengers, segments, ticket files, details,
 * route cells, per-key car and seat sets, and a few flags, and passes it through an Android
 * Parcel. ticketTypeForTracking sorts the ticket files into a label using containsVoucher and
 * needsPrinting. The route cells are flattened on demand into a cached list. writeToParcel and
 * CREATOR must stay in step: each field is written and read in the same fixed order, and every
 * nullable collection is preceded by a 0 for null or a 1 for present.
 */
package com.ellaro.rosie.tickets.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.annimon.stream.Stream
import com.ellaro.rosie.model.JourneyDetailsRouteCell
import com.ellaro.rosie.tickets.oldmodel.TicketDetailsDto
import com.ellaro.rosie.tickets.oldmodel.TicketFileDto
import com.ellaro.rosie.tickets.oldmodel.TicketPassengerDto
import com.ellaro.rosie.tickets.oldmodel.TicketSegmentDto

/**
 * flatJourneyDetailsRouteCells is a cache filled by getFlatJourneyDetailsRouteCells, but it is
 * still written to and read from the Parcel so a restored copy keeps it.
 */
data class SimplifiedTicketDto(
  var bookingUuid: String = "",
  var journeyUuid: String? = null,

  var passengerDto: ArrayList<TicketPassengerDto>? = null,

  var segmentDto: List<TicketSegmentDto>? = null,

  var ticketList: List<TicketFileDto>? = null,

  var ticketDetailsDtos: List<TicketDetailsDto>? = null,

  var journeyHeaderVMDto: JourneyHeaderVMDto? = null,

  var journeyDetailsRouteCells: List<JourneyDetailsRouteCell>? = null,
  internal var flatJourneyDetailsRouteCells: List<JourneyDetailsRouteCell>? = null,

  var direction: String? = null,

  var trainCarNumberList: HashMap<String, Set<String>>? = null,

  var seatNumberList: HashMap<String, Set<String>>? = null,

  var isRoundTrip: Boolean = false,

  var isCanceled: Boolean = false,

  var isShouldHighlight: Boolean = false,

  var disclaimers: List<String>? = null,

  var email: String? = null
) : Parcelable {
    val ticketTypeForTracking: String?
        get() {
            // The checks run in order, so a voucher wins over printing. Null or empty gives
            // "ticketless", any voucher gives "voucher", otherwise needsPrinting decides between
            // "printed" and "mot".
            return if (ticketList == null || ticketList!!.isEmpty()) {
                "ticketless"
            } else if (containsVoucher()) {
                "voucher"
            } else if (needsPrinting()) "printed" else "mot"
        }

    /**
     * The flat list is built once and then reused, so later changes to journeyDetailsRouteCells
     * are not reflected. journeyDetailsRouteCells must be non-null on the first call or the !!
     * throws.
     */
    fun getFlatJourneyDetailsRouteCells(): List<JourneyDetailsRouteCell>? {
        if (flatJourneyDetailsRouteCells == null) {
            flatJourneyDetailsRouteCells = getFlatJourneyDetailsRouteList(journeyDetailsRouteCells!!)
        }
        return flatJourneyDetailsRouteCells
    }

    /**
     * Flattens depth first: a cell with null subElements is kept, and a cell with subElements is
     * replaced by its flattened children and is itself dropped. For example, [A, B{C, D{E}}] gives
     * [A, C, E]. An empty subElements list adds nothing, and null input gives an empty list.
     */
    private fun getFlatJourneyDetailsRouteList(journeyDetailsRouteCellList: List<JourneyDetailsRouteCell>?): List<JourneyDetailsRouteCell> {
        val flatJourneyDetailsRouteCellList = ArrayList<JourneyDetailsRouteCell>()
        if (journeyDetailsRouteCellList != null) {
            for (journeyDetailsRouteCell in journeyDetailsRouteCellList) {
                if (journeyDetailsRouteCell.subElements == null) {
                    flatJourneyDetailsRouteCellList.add(journeyDetailsRouteCell)
                } else {
                    flatJourneyDetailsRouteCellList.addAll(getFlatJourneyDetailsRouteList(journeyDetailsRouteCell.subElements))
                }
            }
        }
        return flatJourneyDetailsRouteCellList
    }

    fun hasSupportedTickets(): Boolean {
        // True only if at least one ticket file is not a PKPASS. [PKPASS, PDF] gives true, while
        // [PKPASS] alone, an empty list or null gives false.
        return ticketList != null && !ticketList!!.isEmpty() &&
                Stream.of<TicketFileDto>(ticketList!!)
                  .filterNot { ticketFileDto ->
                      ticketFileDto.fileType == PKPASS
                  }
                  .count() > 0
    }

    fun containsVoucher(): Boolean {
        // Throws if ticketList is null. ticketTypeForTracking only reaches this after its own null
        // and empty check.
        return containsVoucher(ticketList!!)
    }

    private fun containsVoucher(ticketFileDtos: List<TicketFileDto>): Boolean {
        for (ticketFileDto in ticketFileDtos) {
            // This is a substring match, so any ticket type string that contains VOUCHER counts.
            if (ticketFileDto.getTicketType().contains(VOUCHER)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false as soon as a mobile-displayable non-PKPASS file is found. Otherwise it returns
     * true only if some file required printing. [REQUIRES_PRINTING, mobile PDF] gives false,
     * [REQUIRES_PRINTING, mobile PKPASS] gives true, and an empty list gives false. A null
     * ticketList throws.
     */
    fun needsPrinting(): Boolean {
        var requiresPrinting = false
        for (ticketFileDto in ticketList!!) {
            if (ticketFileDto.getDisplayability() == "REQUIRES_PRINTING") {
                requiresPrinting = true
            }
            // Any ticket that can be shown on the device, other than a pkpass, means no printing is needed
            if (ticketFileDto.getDisplayability() == "CAN_BE_DISPLAYED_ON_MOBILE_DEVICE" && ticketFileDto.getFileType() != PKPASS) {
                return false
            }
        }
        return requiresPrinting
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable list is written as a 1, then its size, then its elements, or as a single 0
     * when null. CREATOR reads this layout back field by field, so any change here needs the same
     * change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookingUuid)
        dest.writeString(journeyUuid)
        if (passengerDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passengerDto!!.size)
            for (ticketPassengerDto in passengerDto!!) dest.writeParcelable(ticketPassengerDto, flags)
        }
        if (segmentDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(segmentDto!!.size)
            // Segments and the header are written with their own writeToParcel, not
            // writeParcelable, so no class marker is stored. CREATOR must therefore read them back
            // through their CREATOR directly.
            for (ticketSegmentDto in segmentDto!!) ticketSegmentDto.writeToParcel(dest, flags)
        }
        if (ticketList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketList!!.size)
            for (ticketFileDto in ticketList!!) dest.writeParcelable(ticketFileDto, flags)
        }
        if (ticketDetailsDtos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketDetailsDtos!!.size)
            for (ticketDetailsDto in ticketDetailsDtos!!) dest.writeParcelable(ticketDetailsDto, flags)
        }
        if (journeyHeaderVMDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            journeyHeaderVMDto!!.writeToParcel(dest, flags)
        }
        if (journeyDetailsRouteCells == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(journeyDetailsRouteCells!!.size)
            for (journeyDetailsRouteCell in journeyDetailsRouteCells!!)
                dest.writeParcelable(journeyDetailsRouteCell, flags)
        }
        if (flatJourneyDetailsRouteCells == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flatJourneyDetailsRouteCells!!.size)
            for (journeyDetailsRouteCell in flatJourneyDetailsRouteCells!!)
                dest.writeParcelable(journeyDetailsRouteCell, flags)
        }
        dest.writeString(direction)
        // Each map is written as its entry count, then for every entry the key, the set size and
        // the set's strings, in the map's iteration order.
        if (trainCarNumberList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trainCarNumberList!!.size)
            for ((k, v) in trainCarNumberList!!) {
                dest.writeString(k)
                dest.writeInt(v.size)
                for (s in v) {
                    dest.writeString(s)
                }
            }
        }
        if (seatNumberList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seatNumberList!!.size)
            for ((k, v) in seatNumberList!!) {
                dest.writeString(k)
                dest.writeInt(v.size)
                for (s in v) {
                    dest.writeString(s)
                }
            }
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (isRoundTrip) 1 else 0)
        dest.writeInt(if (isCanceled) 1 else 0)
        dest.writeInt(if (isShouldHighlight) 1 else 0)
        // writeStringList writes its own null marker, which createStringArrayList reads back as
        // null.
        dest.writeStringList(disclaimers)
        dest.writeString(email)
    }

    companion object {
        const val VOUCHER = "VOUCHER"
        const val PKPASS = "PKPASS"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimplifiedTicketDto> {
            // Kotlin evaluates named arguments in the order they are written, so the Parcel is
            // read in exactly the sequence shown. A null bookingUuid string makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = SimplifiedTicketDto(
                    bookingUuid = parcel.readString()!!,
                    journeyUuid = parcel.readString(),
                    passengerDto = (if (parcel.readInt() == 0) null else ArrayList(
                        List(parcel.readInt()) {
                            // Within each list, the presence int is read before
                            // List(parcel.readInt()) reads the size. This class's class loader is
                            // used to resolve the Parcelable element classes.
                            parcel.readParcelable(SimplifiedTicketDto::class.java.classLoader)
                        }
                    )),
                    segmentDto = (if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        TicketSegmentDto.CREATOR.createFromParcel(parcel)
                    }),
                    ticketList = (if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        parcel.readParcelable(SimplifiedTicketDto::class.java.classLoader)
                    }),
                    ticketDetailsDtos = (if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        parcel.readParcelable(SimplifiedTicketDto::class.java.classLoader)
                    }),
                    journeyHeaderVMDto =
                    (if (parcel.readInt() == 0) null else JourneyHeaderVMDto.CREATOR.createFromParcel(
                                parcel
                    )),
                    journeyDetailsRouteCells =
                    (if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        parcel.readParcelable(SimplifiedTicketDto::class.java.classLoader)
                    }),
                    flatJourneyDetailsRouteCells =
                    (if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        parcel.readParcelable(SimplifiedTicketDto::class.java.classLoader)
                    }),
                    direction = parcel.readString(),
                    trainCarNumberList = if (parcel.readInt() == 0) null else parcel.readInt().let { len ->
                        HashMap<String, Set<String>>(len).apply {
                            repeat(len) {
                                put(parcel.readString()!!, parcel.readInt().let { len1 ->
                                    LinkedHashSet<String>(len1).apply {
                                        repeat(len1) { add(parcel.readString()!!) }
                                    }
                                })
                            }
                        }

                    },
                    seatNumberList = if (parcel.readInt() == 0) null else parcel.readInt().let { len ->
                        HashMap<String, Set<String>>(len).apply {
                            repeat(len) {
                                put(parcel.readString()!!, parcel.readInt().let { len1 ->
                                    LinkedHashSet<String>(len1).apply {
                                        repeat(len1) { add(parcel.readString()!!) }
                                    }
                                })
                            }
                        }
                    },
                    isRoundTrip = parcel.readInt() != 0,
                    isCanceled = parcel.readInt() != 0,
                    isShouldHighlight = parcel.readInt() != 0,
                    disclaimers = parcel.createStringArrayList(),
                    email = parcel.readString())

            // Gives an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<SimplifiedTicketDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
