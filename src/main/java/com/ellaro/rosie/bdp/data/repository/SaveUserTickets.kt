/*
 * Passes a list of bookings directly to the local tickets source for saving.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal fun BookingRepository.saveUserTickets(list: List<BookingReservationDto>) = ticketsLocalDataSource.saveUserTickets(list)
