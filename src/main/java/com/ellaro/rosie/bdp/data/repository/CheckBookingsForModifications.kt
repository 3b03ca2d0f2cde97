/*
 * Fetches the ticket list for each upcoming booking from the remote source, maps each response to
 * bookings and saves them locally, one concurrent coroutine per booking.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The call returns only after every launched fetch completes; if one fails, coroutineScope cancels
 * the others and rethrows.
 */
internal suspend fun checkBookingsForModifications(repository: BookingRepository, upcomingBookings: List<BookingReservationDto>) = coroutineScope {
    upcomingBookings.forEach { booking ->
        launch {
            // flowOn moves the fetch, mapping and saving upstream of it onto the I/O dispatcher,
            // and collect() drains the flow so each emission is saved as it arrives.
            repository.ticketsRemoteDataSource.getTicketListWithBookingIdAsFlow(booking.bookingId)
                .map {
                    // The response data is cast to the query's Data type, which throws if it is
                    // another type, and the booking's logged-in flag goes to the mapper.
                    repository.bookingReservationMapper.mapFromMyBookingsByBookingTransactionIdQuery(
                        it.data as BookingsByBookingTransactionIdQuery.Data,
                        booking.isLoggedIn
                    )
                }
                .onEach { bookingList -> repository.saveUserTickets(bookingList) }
                .flowOn(repository.ioDispatcher)
                .collect()
        }
    }
}
