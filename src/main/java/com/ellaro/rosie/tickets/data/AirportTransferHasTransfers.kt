/*
 * Returns true when a booking reservation's airportTransfers collection is not empty, and false
 * otherwise.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal object AirportTransferHasTransfers : (BookingReservationDto) -> Boolean {
    override fun invoke(it: BookingReservationDto): Boolean = it.airportTransfers.isNotEmpty()
}
