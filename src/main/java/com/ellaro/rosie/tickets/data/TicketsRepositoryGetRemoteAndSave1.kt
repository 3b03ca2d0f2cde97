/*
 * Mapping step that passes a fetched booking list to the repository's autoDownloadMticketsForList
 * and returns the list that call gives back.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.BookingReservationDto

internal class TicketsRepositoryGetRemoteAndSave1(private val repository: TicketsRepository) : (List<BookingReservationDto>) -> List<BookingReservationDto> {
    override fun invoke(p0: List<BookingReservationDto>) = repository.autoDownloadMticketsForList(p0)
}
