/*
 * Models one booking with its journey segments, tickets, mobile tickets, disclaimers, transfers,
 * classes, fares and onward-journey suggestions, and derives view state from them. The derived
 * checks (cancellation, mobile-ticket state, flight voucher, ticket-file lookup) only read these
 * lists and never change them. Several fields are mutable vars, so screens can update them after
 * loading. Parcelling is written by hand: the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. preferredCurrency sits outside that scheme and is lost across a
 * parcel round trip.
 */
package com.ellaro.rosie.tickets.data.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.parcelableCreator

const val UNKNOWN = ""
const val FROM = "fromAirport"
const val TO = "toAirport"

/**
 * The creator lint check is silenced because the creator is the companion object named CREATOR,
 * which delegates to the Parcel constructor.
 */
@SuppressLint("ParcelCreator")
data class BookingReservationDto(
    val bookingCompositeKey: String = "",
    val reservationId: String = "",
    val bookingId: String = "",
    val bookingReference: String = " ",
    val status: String = "",
    val platform: String = "",
    val direction: String = "",
    val departureDate: BetterDateTime = BetterDateTime.now(TimeZone.getDefault()),
    val arrivalDate: BetterDateTime = BetterDateTime.now(TimeZone.getDefault()),
    val arrivalStationId: String? = "",
    val departureStationId: String? = "",
    val duration: Long = 0L,
    val departureStation: String = "",
    val arrivalStation: String = "",
    var departureCity: String = "",
    var arrivalCity: String = "",
    val carrierLogoUrl: String = "",
    val carrierName: String = "",
    val email: String = "",
    val hasDaysDiff: Boolean = false,
    val isLoggedIn: Boolean = false,
    val ticketType: TicketType = TicketType.PRINT,
    val journeyType: String = "",
    val ticketPassenger: List<TicketPassengerDto> = listOf(),
    val journeySegments: List<JourneySegmentDto> = listOf(),
    var mTickets: List<MTicketDto> = listOf(),
    var disclaimers: List<BookingDisclaimerDto> = listOf(),
    private var isShouldHighlight: Boolean = false,
    var newUpdatesAvailable: Boolean = false,
    var airportTransfers: List<AirportTransferDto> = listOf(),
    val classes: List<ClassDto> = listOf(),
    val fares: List<FaresDto> = listOf(),
    val provider: String = "",
    val displayCancellationOptions: Boolean = false,
    var showAddReturnView: Boolean = false,
    var onwardJourneyList: List<OnwardJourneyDto> = listOf(),
    var onwardJourneyExperimentList: List<OnwardJourneyExperimentDto> = listOf()
) : PreviewCard(), Parcelable {

    // Not a constructor parameter and never written to the parcel, so it must be assigned again
    // after every copy or unparcel; reading it before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var preferredCurrency: String

    // Reads fields in the same order writeToParcel writes them. Only arrivalStationId and
    // departureStationId may come back null; every other string is forced with !!, so a null there
    // throws. Booleans arrive as ints, where any non-zero value means true.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<BetterDateTime>(BookingReservationDto::class.java.classLoader)!!,
        parcel.readParcelable<BetterDateTime>(BookingReservationDto::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        TicketType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        arrayListOf<TicketPassengerDto>().apply {
            // Each list is read as a count followed by that many entries; a count of 0 gives an
            // empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(TicketPassengerDto.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<JourneySegmentDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(
                    JourneySegmentDto.CREATOR.createFromParcel(parcel)
                )
            }
        },
        arrayListOf<MTicketDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(MTicketDto.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<BookingDisclaimerDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // BookingDisclaimerDto is @Parcelize, so its creator comes from parcelableCreator
                // rather than a hand-written CREATOR field.
                add(parcelableCreator<BookingDisclaimerDto>().createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        arrayListOf<AirportTransferDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<AirportTransferDto>().createFromParcel(parcel))
            }
        },
        arrayListOf<ClassDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<ClassDto>().createFromParcel(parcel))
            }
        },
        arrayListOf<FaresDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<FaresDto>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        arrayListOf<OnwardJourneyDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(OnwardJourneyDto.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<OnwardJourneyExperimentDto>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(OnwardJourneyExperimentDto.CREATOR.createFromParcel(parcel))
            }
        }
    )

    // Read-only view of newUpdatesAvailable; setting the var changes what this returns.
    val isNewUpdateAvailable: Boolean get() = newUpdatesAvailable

    fun isShouldHighlight(): Boolean = isShouldHighlight

    // Changes the private flag that writeToParcel also writes, so the value survives parcelling.
    fun setShouldHighlight(isShouldHighlight: Boolean) {
        this.isShouldHighlight = isShouldHighlight
    }

    /**
     * if any ticket file is not a PKPASS file, return true
     * @return whether there are ticket files other than PKPASS
     */
    fun hasSupportedTickets(): Boolean = journeySegments.any { tickets ->
        (tickets.tickets).any { ticket ->
            ticket.ticketFiles.any { ticketFile -> ticketFile.fileType != "PKPASS" }
        }
    }

    /**
    * Booking is cancelled if the first segment has tickets
    * and all of its tickets are cancelled
    *
    * @return booking status
    */

    fun isCancelled(): Boolean {
        // With no segments, the booking counts as not cancelled.
        val segment = journeySegments.firstOrNull() ?: return false
        // This guard is needed because all{} on an empty list returns true, which would mark a
        // segment with no tickets as cancelled.
        return if (segment.tickets.isEmpty()) {
            false
        } else {
            // Only the first segment decides. For example, if the first segment has two CANCELLED
            // tickets and the second segment has active ones, the result is still true.
            segment.tickets.all { it.status == TicketStatus.CANCELLED }
        }
    }

    // This and the next check test whether any mobile ticket's state has the given type; an empty
    // mTickets list gives false.
    fun isMTicketNotDownloaded(): Boolean =
        mTickets.any { it.state is Released }

    fun isMTicketNotActivated(): Boolean =
        mTickets.any { it.state is Downloaded }

    fun getCompanionDurationFromSeconds(ctx: Context): String {
        // Truncates any leftover seconds. For example, 5430 s gives 90 minutes.
        val minutes = TimeUnit.SECONDS.toMinutes(duration)
        val hourUnit = ctx.resources.getString(R.string.hour_string_char)
        val minuteUnit = ctx.resources.getString(R.string.minute_string_char)

        // Hours are the whole hours in minutes, and the remainder is minutes minus those hours
        // converted back. For example, 90 minutes gives 1 and 30, formatted as "1" + hour unit + "
        // 30" + minute unit. String.format uses the default locale.
        return String.format(
            "%d%s %d%s", TimeUnit.MINUTES.toHours(minutes),
            hourUnit,
            minutes - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(minutes)),
            minuteUnit
        )
    }

    // True only when the first segment's travel mode matches the flight query mode, ignoring case,
    // and the ticket type is VOUCHER. A flight with any other ticket type returns false.
    fun isFlight(): Boolean =
        if (journeySegments.isEmpty()) {
            // An empty segment list cannot be a flight.
            false
        } else {
            "${journeySegments.first().travelMode}".equals(TransportMode.flight.queryMode, ignoreCase = true) && ticketType == TicketType.VOUCHER
        }

    /**
     * Gets first ticket file object for specified type
     * @param fileType file type
     * @return ticket file object, or null if there is none or no supported tickets
     */
    fun getTicketFileByType(fileType: String): TicketFileDto? =
        if (hasSupportedTickets()) {
            // For each ticket, keeps the first file whose type matches, ignoring case. The
            // per-segment lists are then flattened and the first non-null match in segment and
            // ticket order is returned.
            journeySegments.map { tickets ->
                tickets.tickets.map { ticket ->
                    ticket.ticketFiles.filter { it.fileType != null }
                        .find { it.fileType.equals(fileType, ignoreCase = true) }
                }
            }.toList()
                .flatten()
                .firstOrNull { it != null }
        } else {
            // Reached when every file is PKPASS or there are no files at all, so asking for
            // "PKPASS" on such a booking also returns null.
            null
        }

    /**
     * Gets set of ticket files attached to this booking
     */
    fun getTicketFiles(): Set<TicketFileDto> =
        journeySegments.map { tickets ->
            tickets.tickets.map { ticket ->
                ticket.ticketFiles.filter { it.fileType != "PKPASS" && it.fileURL != null }
            }.toList().flatten()
        }.toList().flatten().toSet()

    // Field order here is the parcel format: any field added, removed or moved must be changed in
    // the Parcel constructor at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCompositeKey)
        parcel.writeString(reservationId)
        parcel.writeString(bookingId)
        parcel.writeString(bookingReference)
        parcel.writeString(status)
        parcel.writeString(platform)
        parcel.writeString(direction)
        parcel.writeParcelable(departureDate, flags)
        parcel.writeParcelable(arrivalDate, flags)
        parcel.writeString(arrivalStationId)
        parcel.writeString(departureStationId)
        parcel.writeLong(duration)
        parcel.writeString(departureStation)
        parcel.writeString(arrivalStation)
        parcel.writeString(departureCity)
        parcel.writeString(arrivalCity)
        parcel.writeString(carrierLogoUrl)
        parcel.writeString(carrierName)
        parcel.writeString(email)
        parcel.writeInt(if (hasDaysDiff) 1 else 0)
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        // The enum is stored by name and restored with valueOf, which throws
        // IllegalArgumentException if the name no longer exists.
        parcel.writeString(ticketType.name)
        parcel.writeString(journeyType)
        // Each list is written as its size followed by every element's own writeToParcel output,
        // with no class name, so the reader must use the matching creator for each element type.
        parcel.writeInt(ticketPassenger.size)
        ticketPassenger.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(journeySegments.size)
        journeySegments.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(mTickets.size)
        mTickets.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(disclaimers.size)
        disclaimers.forEach { it.writeToParcel(parcel, flags) }
        // Written from the private backing field, which does not go through the public accessor.
        parcel.writeInt(if (isShouldHighlight) 1 else 0)
        parcel.writeInt(if (newUpdatesAvailable) 1 else 0)
        parcel.writeInt(airportTransfers.size)
        airportTransfers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(classes.size)
        classes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(fares.size)
        fares.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(provider)
        parcel.writeInt(if (displayCancellationOptions) 1 else 0)
        parcel.writeInt(if (showAddReturnView) 1 else 0)
        parcel.writeInt(onwardJourneyList.size)
        onwardJourneyList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(onwardJourneyExperimentList.size)
        onwardJourneyExperimentList.forEach { it.writeToParcel(parcel, flags) }
    }

    // Returns 0 because nothing here carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingReservationDto> {
        override fun createFromParcel(parcel: Parcel): BookingReservationDto {
            return BookingReservationDto(parcel)
        }

        /**
         * Yields an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<BookingReservationDto?> {
            return arrayOfNulls(size)
        }
    }
}
