/*
 * Reads the locally stored booking reservations through the ticket reservations DAO and answers
 * queries about them: a count, upcoming trips, all trips, the onward journey to show and a booking
 * to offer a return journey for. Each query subscribes to the DAO's Single through
 * applyIoScheduler and delivers its answer through the callback. The function's own return value
 * is a fixed -1 or null. getUpcomingTrips remembers the last list it received in bookingsList, so
 * it can report an unchanged list as a null callback. getReturnJourney also reads booking
 * transactions saved as JSON in SharedPreferences. mapFromReservationtoRNDto flattens each
 * reservation's segments, tickets, classes, fares and passengers into one BookingDetailsRNDto.
 */
package com.ellaro.rosie.data.util

import android.content.Context
import android.content.SharedPreferences
import com.ellaro.rosie.data.R
import com.ellaro.rosie.data.model.BookingDetailsRNDto
import com.ellaro.rosie.data.model.ClassDto
import com.ellaro.rosie.data.model.FaresDto
import com.ellaro.rosie.data.model.JourneySegmentRNDto
import com.ellaro.rosie.data.model.PassengerAgeDto
import com.ellaro.rosie.data.model.PositionRN
import com.ellaro.rosie.data.model.TicketFilesRNDto
import com.ellaro.rosie.data.model.TicketPassengerDto
import com.ellaro.rosie.data.model.TicketRNDto
import com.ellaro.rosie.data.model.TicketStatus
import com.ellaro.rosie.date.extension.DateUtils.convertToBetterDateTime
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.LiveJourneysDao
import com.ellaro.rosie.db.dao.TicketReservationsDao
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.BookingReservationEntity
import com.ellaro.rosie.db.entity.JourneySegment
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.shared.applyIoScheduler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The Context is used only to read the logo height string resource when mapFromReservationtoRNDto
 * builds carrier logo URLs.
 */
class BookingService(val appDatabase: AppDatabase, val sharedPreferences: SharedPreferences, val context: Context) {

    /**
     * Both DAOs are fetched once, when the service is constructed, and reused by every query.
     */
    var ticketReservationDao: TicketReservationsDao = appDatabase.ticketReservationsDao()
    var liveJourneyDao: LiveJourneysDao = appDatabase.liveJourneysDao()
    /**
     * Holds the last unfiltered list passed to getUpcomingTrips' onSuccess. It starts empty, so if
     * the database is also empty on the first call, that call already reports no change.
     */
    var bookingsList: List<BookingReservation> = mutableListOf()
    /**
     * The pattern has milliseconds and no zone field, so it parses in the device's default time
     * zone. It is shared by fromIso8601String and the sort in getReturnJourney.
     */
    private val iso8601format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)

    private fun getAllLocalTickets(): Single<List<BookingReservation>> {
        return ticketReservationDao.getAllTickets()
    }

    /**
     * Delivers, through the callback, how many bookings have at least one journey segment, or -1
     * on error. The returned -1 is fixed and is not the count, because the query finishes later.
     */
    fun getAllLocalTicketsCount(callback: (Any?) -> Unit): Int {
        getAllLocalTickets()
            .applyIoScheduler()
            .subscribe(object : SingleObserver<List<BookingReservation>> {
                override fun onSuccess(bookings: List<BookingReservation>) {
                    // For example, three bookings where one has no segments give callback(2).
                    callback(bookings.filter { it.journeySegments.isNotEmpty() }.size)
                }

                // The Disposable is not kept, so the query cannot be cancelled from here and
                // always runs until onSuccess or onError.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    callback(-1)
                }

            })
        return -1
    }

    /**
     * Delivers the mapped upcoming bookings through the callback. It delivers null on error, and
     * also when the stored list equals the one seen on the previous call.
     */
    fun getUpcomingTrips(callback: (Any?) -> Unit): String? {
        getAllLocalTickets()
            .applyIoScheduler()
            .subscribe(object : SingleObserver<List<BookingReservation>> {
                override fun onSuccess(bookings: List<BookingReservation>) {
                    bookings.let { list ->
                        Timber.e("getUpcomingTrips retrieved")
                        // Sorts in ascending order of departure time in milliseconds, so the
                        // earliest departure comes first in the mapped output.
                        val sortedList = list.sortedBy { currentTrip ->
                            val date = currentTrip.bookingReservationEntity.departureDate.convertToBetterDateTime()
                            date.timeInMilliSeconds
                        }
                        val filteredList: List<BookingReservation> =
                            sortedList.filter { it.bookingReservationEntity.status != "cancelled" && isUpcomingBooking(it) }
                        // Compares the unfiltered database list with the last one seen. If only
                        // the clock has moved and a trip dropped out of the upcoming window, the
                        // callback still gets null, because the stored data is unchanged.
                        if (bookingsList == list) {
                            Timber.e("no change")
                            // no change
                            callback(null)
                        } else {
                            callback(mapFromReservationtoRNDto(filteredList))
                            // The remembered list is updated only after the callback has run with
                            // the new mapping.
                            bookingsList = list
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    callback(null)
                }

            })
        return null
    }

    /**
     * Unlike getUpcomingTrips, this applies no cancellation or time filter and does no change
     * check. Bookings without segments are still left out by mapFromReservationtoRNDto.
     */
    fun getAllTrips(callback: (Any?) -> Unit): String? {
        getAllLocalTickets()
            .applyIoScheduler()
            .subscribe(object : SingleObserver<List<BookingReservation>> {
                override fun onSuccess(bookings: List<BookingReservation>) {
                    bookings.let { list ->
                        val sortedList = list.sortedBy { currentTrip ->
                            val date = currentTrip.bookingReservationEntity.departureDate.convertToBetterDateTime()
                            date.timeInMilliSeconds
                        }
                        callback(mapFromReservationtoRNDto(sortedList))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    callback(null)
                }

            })
        return null
    }

    /**
     * Runs the DAO query directly on the calling thread, without the scheduler used by the
     * callback-based queries.
     */
    fun getAllLocalBookingIds(): List<String> {
        return ticketReservationDao.getAllAnonymousTicketIds()
    }

    /**
     * Takes the non-cancelled booking with the earliest departure, whether past or future. It
     * delivers that booking's id only if the booking has onward journeys and either has not
     * arrived yet or arrived within the last maxInPast days; otherwise it delivers null.
     */
    fun getOnwardJourney(maxInPast: Double, callback: (Any?) -> Unit): String? {
        getAllLocalTickets()
            .applyIoScheduler()
            .subscribe(object : SingleObserver<List<BookingReservation>> {
                override fun onSuccess(bookings: List<BookingReservation>) {
                    val list = bookings.sortedBy { currentTrip ->
                        currentTrip.bookingReservationEntity.departureDate.convertToBetterDateTime().timeInMilliSeconds
                    }
                    val onwardTrip = list.firstOrNull { it.bookingReservationEntity.status != "cancelled" }
                    if (onwardTrip == null) {
                        callback(null)
                        return
                    }

                    if (onwardTrip.onwardJourneyList.isEmpty()) {
                        callback(null)
                        return
                    }

                    // The arrival date is parsed with BetterDateTime.fromString, while the sort
                    // above goes through convertToBetterDateTime.
                    val arrivalTime = BetterDateTime.fromString(onwardTrip.bookingReservationEntity.arrivalDate)
                    if (BetterDateTime.now(TimeZone.getDefault()).lt(arrivalTime)) {
                        callback(onwardTrip.bookingReservationEntity.bookingId)
                    } else if (isArrivedInLastDays(arrivalTime!!, maxInPast.toInt())) {
                        callback(onwardTrip.bookingReservationEntity.bookingId)
                    } else {
                        callback(null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    callback(null)
                }

            })
        return null
    }

    fun getReturnJourney(callback: (Any?) -> Unit): String? {
        // Keeps only ONEWAY bookings that are not cancelled, sorted by departure date parsed with
        // iso8601format. A departure string that does not match that pattern makes the parse
        // throw, which ends in onError and a null callback.
        getAllLocalTickets()
            .map { list ->
                list.filter { b ->
                    b.bookingReservationEntity.journeyType == "ONEWAY"
                            && b.bookingReservationEntity.status != "cancelled"
                }.sortedBy { fromIso8601String(it.bookingReservationEntity.departureDate) }
            }
            .applyIoScheduler()
            .subscribe(object : SingleObserver<List<BookingReservation>> {
                // This parameter shadows the bookingsList field, so the field that
                // getUpcomingTrips uses is not touched here.
                override fun onSuccess(bookingsList: List<BookingReservation>) {
                    if (bookingsList.isEmpty()) {
                        callback(null)
                        return
                    }

                    // The earliest-departing one-way booking is the outward candidate for a return
                    // suggestion.
                    val booking = bookingsList.first()
                    // With exactly one one-way booking it is offered directly, and no transactions
                    // are read.
                    if (bookingsList.size > 1) {
                        val bookingTransactions: List<BookingTransaction> = getSavedBookingsTransactions()
                        val outwardTripTransaction = bookingTransactions.findByBookingId(booking.bookingReservationEntity.bookingId)
                        val firstReturnTrip = bookingsList[1]
                        val returnTripTransaction = bookingTransactions.findByBookingId(firstReturnTrip.bookingReservationEntity.bookingId)

                        // Without saved transactions for both the outward and the next booking, no
                        // booking-time comparison is possible, so nothing is offered.
                        if (outwardTripTransaction == null || returnTripTransaction == null) {
                            callback(null)
                        } else {
                            val outwardBookedAt = fromIso8601String(outwardTripTransaction.bookedAt)!!.time
                            val returnBookedAt = fromIso8601String(returnTripTransaction.bookedAt)!!.time
                            // Example: the outward trip was booked at day 0 and the next at day
                            // 45. daysDiff gives 45, which is at least 30, so the outward id is
                            // delivered unless another trip already departs from its arrival
                            // position. If the next was booked at day 10, the result is 10 and the
                            // callback gets null.
                            if (daysDiff(outwardBookedAt, returnBookedAt) >= 30
                                    && !isReturnTripAlreadyBooked(bookingsList, bookingTransactions, outwardTripTransaction)) {
                                callback(booking.bookingReservationEntity.bookingId)
                            } else {
                                callback(null)
                            }
                        }
                    } else {
                        callback(booking.bookingReservationEntity.bookingId)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    callback(null)
                }

            })
        return null
    }

    /**
     * Returns true when some booking other than the list's first, compared by composite key, has a
     * transaction whose departure position equals the arrival position of the given trip's search.
     */
    private fun isReturnTripAlreadyBooked(bookingsList: List<BookingReservation>,
                                          bookingTransactions: List<BookingTransaction>,
                                          trip: BookingTransaction?): Boolean {
        val tripArrivalId = trip?.searchOptions?.arrivalPositionId
        return bookingsList
                .filter {
                    // This return leaves isReturnTripAlreadyBooked itself, not just this filter
                    // step. The first booking without a matching transaction makes the whole check
                    // false, even if a later booking would match.
                    val transaction = bookingTransactions.findByBookingId(it.bookingReservationEntity.bookingId) ?: return false
                    // Another trip that departs from where the given trip arrives
                    it.bookingReservationEntity.bookingCompositeKey != bookingsList.first().bookingReservationEntity.bookingCompositeKey
                            && !tripArrivalId.isNullOrBlank()
                            && tripArrivalId == transaction.searchOptions.departurePositionId
                }
                .isNotEmpty()
    }

    /**
     * Matches a reservation's bookingId against a transaction's bookingSessionId. With duplicates,
     * the first in list order wins, and no match gives null.
     */
    private fun List<BookingTransaction>.findByBookingId(bookingId: String) =
            find { it.bookingSessionId == bookingId }

    /**
     * SimpleDateFormat.parse throws ParseException for text that does not fit the pattern, so
     * callers never actually receive null from a failed parse.
     */
    fun fromIso8601String(date: String): Date? = iso8601format.parse(date)

    /**
     * A missing or empty preference yields an empty list. Otherwise the stored JSON array is
     * parsed by Gson into BookingTransaction objects.
     */
    private fun getSavedBookingsTransactions(): MutableList<BookingTransaction> {
        val jsonString = sharedPreferences.getString(PREFS_BOOKING_TRANSACTION_DATES_ARRAY, "") ?: ""
        return if (jsonString.isEmpty()) {
            ArrayList()
        } else {
            val type = object : TypeToken<ArrayList<BookingTransaction>>() {}.type
            Gson().fromJson(jsonString, type)
        }
    }

    /**
     * TimeUnit.convert truncates toward zero: 47 hours give 1 day. If laterDate is actually
     * earlier, the result is negative.
     */
    fun daysDiff(earlierDate: Long, laterDate: Long): Int {
        return TimeUnit.DAYS.convert(laterDate - earlierDate, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * The check is inclusive. Arrival plus maxInPast days that lands exactly on now still counts
     * as arrived recently.
     */
    fun isArrivedInLastDays(arrivalTime: BetterDateTime, maxInPast: Int): Boolean {
        val arrivalPlusMaxInPast = arrivalTime.plusDays(maxInPast)
        val now = BetterDateTime.now(TimeZone.getDefault())
        return arrivalPlusMaxInPast.gteq(now)
    }

    private fun isUpcomingBooking(bookingReservation: BookingReservation): Boolean {
        // A booking with no segments is never upcoming, whatever its dates.
        if (bookingReservation.journeySegments == null || bookingReservation.journeySegments.isEmpty()) {
            return false
        }
        val now = BetterDateTime.now(TimeZone.getDefault())
        val arrivalTime = BetterDateTime.fromString(bookingReservation.bookingReservationEntity.arrivalDate)
        val arrivalTimePlus12hrs = arrivalTime.plusHours(12) //Journey is no more upcoming if past 12 hrs of arrival date
        return arrivalTimePlus12hrs.gteq(now)
    }

    /**
     * Builds one DTO per input booking that has segments, keeping the input order. A segment or
     * ticket whose stored mode or status is not a constant of TransportMode or TicketStatus makes
     * valueOf throw IllegalArgumentException.
     */
    fun mapFromReservationtoRNDto(myBookings: List<BookingReservation>): List<BookingDetailsRNDto> {
        val mappedBookings = mutableListOf<BookingDetailsRNDto>()
        // map is used only for its side effects; the results go into mappedBookings, and the list
        // map returns is discarded.
        myBookings.map { booking ->
            val bookingReservationEntity: BookingReservationEntity = booking.bookingReservationEntity

            // Segments are ordered by departureDateTime, so the first one is the one whose carrier
            // logo is used below.
            val journeySegments: List<JourneySegment> = booking.journeySegments.sortedBy { it.journeySegmentEntity.departureDateTime }
            val mappedJourneySegmentRNDto = mutableListOf<JourneySegmentRNDto>()
            val mappedTicketRNDto = mutableListOf<TicketRNDto>()
            val mappedClassDto = mutableListOf<ClassDto>()
            val mappedFaresDto = mutableListOf<FaresDto>()
            val mappedTicketPassengerDto = mutableListOf<TicketPassengerDto>()

            journeySegments.map { journeySegment ->
                val id = journeySegment.journeySegmentEntity.journeySegmentId
                val iso8601ArrivalDate = journeySegment.journeySegmentEntity.arrivalDateTime.convertToBetterDateTime().toIso8601String()
                val iso8601DepartureDate = journeySegment.journeySegmentEntity.departureDateTime.convertToBetterDateTime().toIso8601String()
                val carrierName = journeySegment.journeySegmentEntity.carrierName
                val mode = TransportMode.valueOf(journeySegment.journeySegmentEntity.travelMode)
                val vehicleId = journeySegment.journeySegmentEntity.vehicleId
                val departureStationName = journeySegment.journeySegmentEntity.departureStationName
                val departureStationId = journeySegment.journeySegmentEntity.departureStationId
                val departureCityId = journeySegment.journeySegmentEntity.departureCityId
                val departurePosition = PositionRN(departureStationName, departureStationId, departureCityId)
                val arrivalStationName = journeySegment.journeySegmentEntity.arrivalStationName
                val arrivalStationId = journeySegment.journeySegmentEntity.arrivalStationId
                val arrivalCityId = journeySegment.journeySegmentEntity.arrivalCityId
                val arrivalPosition = PositionRN(arrivalStationName, arrivalStationId, arrivalCityId)
                mappedJourneySegmentRNDto.add(JourneySegmentRNDto(id, iso8601ArrivalDate, iso8601DepartureDate, carrierName, mode, vehicleId, departurePosition, arrivalPosition))

                // Tickets from every segment go into one flat list for the booking, so the link
                // between a ticket and its segment is not kept in the DTO.
                journeySegment.tickets.map { ticket ->
                    val mappedTicketFilesRNDto = mutableListOf<TicketFilesRNDto>()
                    ticket.ticketFiles.map { file ->
                        val id = file.ticketID
                        val fileURL = file.fileURL
                        val fileType = file.fileType
                        mappedTicketFilesRNDto.add(TicketFilesRNDto(id, fileURL, fileType))
                    }
                    val id = ticket.ticketEntity.ticketID
                    val status = TicketStatus.valueOf(ticket.ticketEntity.status)
                    val seatNumber = ticket.ticketEntity.seatNumber
                    mappedTicketRNDto.add(TicketRNDto(id, status, seatNumber, mappedTicketFilesRNDto))
                }
            }

            booking.ticketsClassesEntity.map { ticketClasses ->
                val bookingCompositeKey = ticketClasses.bookingCompositeKey
                val name = ticketClasses.name
                val id = ticketClasses.id
                mappedClassDto.add(ClassDto(bookingCompositeKey, name, id))
            }

            booking.ticketsFaresEntity.map { ticketFares ->
                val bookingCompositeKey = ticketFares.bookingCompositeKey
                val name = ticketFares.name
                val id = ticketFares.id
                val cancellationPolicy = ticketFares.cancellationPolicy
                mappedFaresDto.add(FaresDto(bookingCompositeKey, name, id, cancellationPolicy))
            }

            booking.ticketPassengerEntity.map { ticketPassenger ->
                val passengerId = ticketPassenger.passengerId
                val bookingId = ticketPassenger.bookingId
                val firstName = ticketPassenger.firstName
                val lastName = ticketPassenger.lastName
                val type = ticketPassenger.type
                val travelDocument = ticketPassenger.travelDocument
                val discountCardList = ticketPassenger.discountCardList
                val passengerMin = ticketPassenger.passengerMin
                val passengerMax = ticketPassenger.passengerMax
                val passengerAge = ticketPassenger.passengerAge
                val passengerAgeDto = PassengerAgeDto(passengerMin, passengerMax, passengerAge)
                mappedTicketPassengerDto.add(TicketPassengerDto(passengerId, bookingId, firstName, lastName, type, travelDocument, discountCardList, passengerAgeDto))
            }

            val mappedUpcomingReturnJourney = myBookings.filter {
                // Get all onward-return combinations from the complete list of bookings
                it.bookingReservationEntity.bookingId == booking.bookingReservationEntity.bookingId
                        && it.bookingReservationEntity.direction != booking.bookingReservationEntity.bookingId
            }

            // This is true only when at least two entries of the list passed in pass the filter
            // above. Because that list is what the caller passed, filtering done earlier, as in
            // getUpcomingTrips, changes the result.
            val isMultiJourney = mappedUpcomingReturnJourney.size > 1

            val firstJourneySegmentsEntity = if (journeySegments.isNotEmpty()) journeySegments.first().journeySegmentEntity else null
            // Replaces the {size} placeholder of the carrier logo URL with the logo height
            var carrierLogoUrl = ""

            // A URL with no {size} placeholder comes out unchanged. Without any segment the URL
            // stays an empty string, although such bookings are not emitted anyway.
            firstJourneySegmentsEntity?.let { journeySegment ->
                carrierLogoUrl = when {
                    (journeySegment.carrierLogoUrl.contains("{size}")) -> {
                        val logoHeightWithText = context.resources.getString(R.string.logo_height_url_segment)
                        journeySegment.carrierLogoUrl.replace("{size}", logoHeightWithText)
                    }
                    else -> journeySegment.carrierLogoUrl.replace("{size}", "42")
                }
            }

            // Bookings without journey segments produce no DTO, but they are still scanned by the
            // filter above for other bookings.
            if (journeySegments.isNotEmpty()) {
                mappedBookings.add(BookingDetailsRNDto(bookingReservationEntity.bookingId,
                        bookingReservationEntity.email,
                        bookingReservationEntity.bookingReference,
                        bookingReservationEntity.provider,
                        bookingReservationEntity.direction,
                        bookingReservationEntity.provider,
                        carrierLogoUrl,
                        mappedJourneySegmentRNDto,
                        mappedTicketRNDto,
                        mappedFaresDto,
                        mappedClassDto,
                        mappedTicketPassengerDto,
                        hasSupportedTickets(journeySegments),
                        bookingReservationEntity.status != "cancelled",
                        isMultiJourney, //Booking has more than 1 journey
                        bookingReservationEntity.displayCancellationOptions))
            }
        }
        return mappedBookings
    }

    /**
     * Example: a ticket whose files are PKPASS plus any other type makes this true at once.
     * Tickets with only PKPASS files, or no files, never do.
     */
    private fun hasSupportedTickets(journeySegments: List<JourneySegment>): Boolean {
        for (journeySegment in journeySegments) {
            for (ticket in journeySegment.tickets) {
                // A ticket counts as supported when it has a file other than a PKPASS
                if (ticket.ticketFiles.any { it.fileType != "PKPASS" }) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads the current value of the live journey without observing it. If no value is loaded yet,
     * or the list is empty, the result is false; otherwise it is true only when the first entry's
     * metadata has notifications enabled and not deleted.
     */
    fun isLiveUpdatesPrefsEnabled(bookingId: String): Boolean {
        val liveJourney = liveJourneyDao.getLiveJourney(bookingId)
        liveJourney.value?.let { destinationList ->
            destinationList
                    .takeIf {
                        it.isNotEmpty() && (it.first().segmentsResponseEntity.metadata?.notificationsEnabled ?: false)
                                && !it.first().segmentsResponseEntity.metadata?.notificationsDeleted!!
                    }
                    ?.let {
                        return true
                    }
        }
        return false
    }

    companion object {
        /**
         * The preference key for the JSON array of booking transactions that
         * getSavedBookingsTransactions reads.
         */
        private const val PREFS_BOOKING_TRANSACTION_DATES_ARRAY = "prefs_booking_transactions_date"
    }
}
