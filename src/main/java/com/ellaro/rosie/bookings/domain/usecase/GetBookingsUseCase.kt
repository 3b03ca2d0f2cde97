/*
 * Turns the repository's booking list into a LiveData of display models and, from the same list,
 * drives side effects: app indexing, ticket and file downloads, live-update subscriptions and
 * clearing update flags on past bookings. invoke shares one upstream collection between a display
 * pipeline, handed to emitSource, and a side-effect pipeline that the liveData block then
 * collects, so both stop when that block is cancelled. Ticket downloads are launched in a
 * SupervisorJob scope owned by the use case, so they are not cancelled with the block.
 * checkAddReturnButtonEligibility decides whether the earliest upcoming booking may offer adding a
 * return trip.
 */
package com.ellaro.rosie.bookings.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository
import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.mapper.BookingItemMapper
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.indexing.AppIndexingUpdateService
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.service.DownloadService
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

class GetBookingsUseCase(
    private val bookingsRepository: BookingRepository,
    private val mTicketRepository: MTicketRepository,
    private val liveUpdateRepository: LiveUpdateRepository,
    private val downloadService: DownloadService,
    private val configService: ConfigService,
    private val appIndexingUpdateService: AppIndexingUpdateService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps one failed ticket or file download from cancelling the scope and with it
     * every other launched download.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * The block suspends in collect at the end until it is cancelled, so emitSource has to be
     * called before it, or the display LiveData would never be attached.
     */
    operator fun invoke(): LiveData<List<BookingItemModel>> = liveData {
        // Eager sharing with replay 1 lets both pipelines read one upstream collection, and a late
        // subscriber still gets the latest list. The scope takes the liveData block's context, so
        // sharing stops when the block is cancelled.
        val bookingsFlow = bookingsRepository
            .getBookingsList()
            .filterNotNull()
            .shareIn(CoroutineScope(coroutineContext + ioDispatcher), SharingStarted.Eagerly, 1)

        // Sorting by departure instant matters below: partition keeps this order, so firstOrNull
        // picks the earliest upcoming booking.
        val data = bookingsFlow
            .map { bookingsList ->
                bookingsList.sortedBy { it.departureDate.millisecondsInstant() }
            }
            .map { bookingsList ->
                if (configService.isAddReturnButtonEnabled()) {
                    // only the nearest upcoming booking may offer adding a return trip
                    val (upcomingBookings, _) =
                        bookingsList.partition { BookingsUtil.isUpcomingBooking(it) }
                    // The flag is written onto the shared dto object itself, so the side-effect
                    // pipeline sees the same objects. Bookings other than this first upcoming one
                    // keep whatever showAddReturnView they already had.
                    upcomingBookings.firstOrNull()?.let { bookingDto ->
                        bookingDto.showAddReturnView =
                            checkAddReturnButtonEligibility(bookingDto, bookingsList)
                    }
                }
                bookingsList
            }
            .map { bookingsList ->
                bookingsList.mapNotNull { bookingItem -> BookingItemMapper.invoke(bookingItem) }
            }
            .asLiveData()
        emitSource(data)

        // Every step below runs again on each new list emission, not only for bookings that
        // changed.
        bookingsFlow
            .onEach { bookingsList ->
                appIndexingUpdateService.indexAllTickets(bookingsList)
            }
            .onEach { bookingsList ->
                bookingsList
                    .filter { TicketType.ELLARO_APP == it.ticketType }
                    .forEach { downloadMTickets(it) }
            }
            .onEach { bookingsList ->
                bookingsList
                    .filter { BookingsUtil.isUpcomingBooking(it) }
                    .forEach { bookingItem ->

                        downloadBookingFile(bookingItem)
                        // This is called for each upcoming booking on every emission, so the same
                        // booking id is subscribed again whenever the list is re-emitted.
                        liveUpdateRepository.subscribeBookingWithBookingId(bookingItem.bookingId)
                    }
            }.flowOn(ioDispatcher)
            .map { bookingsList ->
                bookingsList.filter { !BookingsUtil.isUpcomingBooking(it) }
            }
            .combine(bookingsRepository.getUpdatedBookings()) { pastBookings, updatedBookings ->
                updatedBookings.flatMap { it.ticketUpdateEntity }
                    .filter { it.hasNewUpdates }
                    .filter { updatedEntity ->
                        pastBookings.any { bookingDto -> bookingDto.bookingCompositeKey == updatedEntity.bookingCompositeKey }
                    }
            }
            .onEach { updatedBookingsList ->
                updatedBookingsList.forEach { updatedEntity ->
                    bookingsRepository.updateTicketWithUpdates(
                        false, updatedEntity.bookingCompositeKey
                    )
                }
            }
            .flowOn(ioDispatcher)
            .catch { Timber.e(it) }
            .collect()
    }

    /**
     * The download is launched in the use case's own scope, so downloads run concurrently and are
     * not cancelled with the liveData block. The ticket type is checked again inside the
     * coroutine.
     */
    private fun downloadMTickets(bookingReservationDto: BookingReservationDto) {
        coroutineScope.launch {
            if (TicketType.ELLARO_APP == bookingReservationDto.ticketType) {
                mTicketRepository.downloadMTicket(
                    bookingReservationDto.bookingCompositeKey,
                    true
                )
            }
        }
    }

    /**
     * This runs inline on the collecting coroutine, which runs on ioDispatcher. Flights, and any
     * ticket type other than MOBILE or PRINT, get no files. Each file from getTicketFiles is
     * fetched with its own call.
     */
    private fun downloadBookingFile(bookingReservationDto: BookingReservationDto) {
        val isFlight = bookingReservationDto.isFlight()
        if (!isFlight && (bookingReservationDto.ticketType == TicketType.MOBILE || bookingReservationDto.ticketType == TicketType.PRINT)) {
            val ticketFiles = bookingReservationDto.getTicketFiles()
            for (mobileTicketFile in ticketFiles) {
                downloadService.fetchMobileTicket(
                    mobileTicketFile, bookingReservationDto.bookingId, bookingReservationDto.email
                )
            }
        }
    }

    /**
     * Returns true only when firstBooking is upcoming and no other booking in bookingList already
     * looks like its return trip. Every booking needs at least one journey segment, because an
     * empty segment list makes the indexing below throw IndexOutOfBoundsException.
     */
    @Suppress("ReturnCount", "NestedBlockDepth")
    fun checkAddReturnButtonEligibility(
        firstBooking: BookingReservationDto,
        bookingList: List<BookingReservationDto>,
    ): Boolean {

        if (BookingsUtil.isUpcomingBooking(firstBooking)) {
            val outboundLastSegment =
                firstBooking.journeySegments[firstBooking.journeySegments.size - 1]
            val departureStationId: String? = firstBooking.journeySegments[0].departureStationId
            val arrivalStationId = outboundLastSegment.arrivalStationId
            val arrivalDateTime = outboundLastSegment.arrivalDateTime
            val bookingsWithAddReturn: List<BookingReservationDto> =
                bookingList.filter { bookingsItem ->
                    // it has to be different booking
                    if (bookingsItem.bookingCompositeKey == firstBooking.bookingCompositeKey) {
                        return@filter false
                    }
                    val lastSegment = bookingsItem.journeySegments[bookingsItem.journeySegments.size - 1]
                    val firstSegment = bookingsItem.journeySegments[0]

                    // An exact return runs from the outbound's destination back to its origin. A
                    // null or blank station id never counts as a match.
                    val isExactReturn = departureStationId.isNullOrBlank().not() &&
                        departureStationId == lastSegment.arrivalStationId &&
                        arrivalStationId.isNullOrBlank().not() &&
                        arrivalStationId == firstSegment.departureStationId

                    // An exact return only has to pass the final date window, which also accepts
                    // one departing up to 10 days before the outbound arrives. A departure at
                    // exactly the arrival time passes neither branch of that window.
                    if (!isExactReturn) {
                        // a partial station match needs a later departure within 10 days
                        if (arrivalDateTime.compareTo(firstSegment.departureDateTime) != -1 ||
                            DateUtils.daysDiff(
                                arrivalDateTime.timeInMilliSeconds,
                                firstSegment.departureDateTime.timeInMilliSeconds
                            ) > 10
                        ) {
                            // Example: the outbound arrives at B on day 1, and another booking
                            // from B to C departs on day 4. It departs later, the gap is 3 days,
                            // and B matches, so it counts as a return.
                            return@filter false
                        }
                        val isPartialReturn =
                            (arrivalStationId.isNullOrBlank().not() &&
                                arrivalStationId == firstSegment.departureStationId) ||
                                (departureStationId.isNullOrBlank().not() &&
                                    departureStationId == lastSegment.arrivalStationId)
                        if (!isPartialReturn) {
                            return@filter false
                        }
                    }

                    // dates have to be at most 10 days apart in either direction
                    (arrivalDateTime.compareTo(firstSegment.departureDateTime) == -1 &&
                        DateUtils.daysDiff(
                            arrivalDateTime.timeInMilliSeconds,
                            firstSegment.departureDateTime.timeInMilliSeconds
                        ) <= 10) ||
                        (arrivalDateTime.compareTo(firstSegment.departureDateTime) == 1 &&
                            DateUtils.daysDiff(
                                firstSegment.departureDateTime.timeInMilliSeconds,
                                arrivalDateTime.timeInMilliSeconds
                            ) <= 10)
                }
            // If any other booking qualified, the button is hidden. With the day 1 to day 4
            // example above, the filtered list is non-empty, so this returns false.
            return bookingsWithAddReturn.isEmpty()
        }
        // A booking that is not upcoming never offers adding a return trip.
        return false
    }
}
