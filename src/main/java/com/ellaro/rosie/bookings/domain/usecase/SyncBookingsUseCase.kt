/*
 * Refreshes the stored bookings, then syncs the remote logged-in bookings. For each list the sync
 * emits, it updates tickets for the logged-in bookings. For the upcoming bookings it also
 * downloads m-tickets and ticket files and subscribes to live updates. invoke runs two flows in
 * sequence on the IO dispatcher, so updateBookings must finish collecting before the sync flow
 * starts. The callback fires only after both flows have completed.
 */
package com.ellaro.rosie.bookings.domain.usecase

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository
import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.service.DownloadService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlinx.coroutines.flow.filterNotNull

class SyncBookingsUseCase(
    private val bookingRepository: BookingRepository,
    private val mTicketRepository: MTicketRepository,
    private val liveUpdateRepository: LiveUpdateRepository,
    private val downloadService: DownloadService,

    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Suspends until both flows finish. An error from updateBookings propagates out before the
     * callback is reached, while errors in the sync flow are logged by catch and swallowed, so the
     * callback still runs.
     */
    suspend operator fun invoke(callback: (Unit) -> Unit) =
        bookingRepository.updateBookings().flowOn(ioDispatcher).collect()
            .run {
                bookingRepository.syncRemoteLoggedInBookings()
                    .filterNotNull()
                    .flowOn(ioDispatcher)
                    .onEach {
                        // Ticket updates go to every logged-in booking in the emitted list, past
                        // ones included, each with its upcoming flag; filtering to upcoming
                        // bookings happens only afterwards.
                        it.forEach { bookingReservation ->
                            if (bookingReservation.isLoggedIn) {
                                bookingRepository.updateTicketWithUpdates(
                                    BookingsUtil.isUpcomingBooking(bookingReservation),
                                    bookingReservation.bookingCompositeKey
                                )
                            }
                        }
                    }
                    .flowOn(ioDispatcher)
                    .map { list ->
                        list.filter {
                            BookingsUtil.isUpcomingBooking(it)
                        }
                    }
                    .onEach { upcomingBookings ->
                        upcomingBookings.forEach {
                            downloadMTickets(it)
                        }
                        // Starts only after m-tickets have been requested for all upcoming
                        // bookings in this list, because the first loop completes before this one
                        // begins.
                        upcomingBookings.forEach { bookingReservationDto ->
                            downloadBookingFile(bookingReservationDto)
                            liveUpdateRepository.subscribeBookingWithBookingId(bookingReservationDto.bookingId)
                        }
                    }
                    .flowOn(ioDispatcher)
                    .catch { error ->
                        Timber.e(error)
                    }
                    .collect()
            }.also {
                // Receives Unit, since the run block ends with collect, which returns Unit.
                callback(it)
            }

    private suspend fun downloadMTickets(bookingReservationDto: BookingReservationDto) {
        // Only ELLARO_APP tickets are downloaded as m-tickets.
        if (TicketType.ELLARO_APP == bookingReservationDto.ticketType) {
            mTicketRepository.downloadMTicket(bookingReservationDto.bookingCompositeKey, true)
        }
    }

    private fun downloadBookingFile(bookingReservationDto: BookingReservationDto) {
        // Flights get no files; other bookings fetch one mobile ticket per entry from
        // getTicketFiles, only when the type is MOBILE or PRINT.
        if (!bookingReservationDto.isFlight()) {
            if (bookingReservationDto.ticketType == TicketType.MOBILE || bookingReservationDto.ticketType == TicketType.PRINT) {
                //Loading mobile tickets
                bookingReservationDto.getTicketFiles().forEach {
                    downloadService.fetchMobileTicket(
                        it,
                        bookingReservationDto.bookingId,
                        bookingReservationDto.email
                    )
                }
            }
        }
    }
}
