/*
 * Mapping step that passes a booking list found by PNR through the repository's
 * autoDownloadMticketsForList and returns its result.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal class TicketsRepositoryGetTicketWithPnr1(private val repository: TicketsRepository) : (List<BookingReservationDto>) -> List<BookingReservationDto> {
    override fun invoke(p0: List<BookingReservationDto>) = repository.autoDownloadMticketsForList(p0)

}
