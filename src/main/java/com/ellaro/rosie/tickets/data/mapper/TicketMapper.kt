/*
 * Builds the tickets of one journey segment from GraphQL reservations, expanding each ticket into
 * one TicketDto per seat, and converts those DTOs to and from stored Ticket records. One
 * TicketFileMapper, held for the mapper's lifetime, handles the attached files in all three
 * directions. On the GraphQL path, all representations of a reservation are first mapped to files.
 * Each ticket then gets only the files its segment lists by id, through
 * getTicketFilesByTicketFileId, and duplicate seat rows are removed at the end.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.db.entity.TicketEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.TicketDto
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.data.model.TicketStatus

class TicketMapper : BookingMapper<List<BookingInformationFragment.TicketsReservation>?, List<TicketDto>, List<Ticket>> {
    private val ticketFileMapper = TicketFileMapper()
    /**
     * Only segments whose id equals segmentid produce tickets, so segments for other journeys in
     * the same reservation are skipped.
     */
    override fun mapViewModelFromGraphql(
        ticketsReservationList: List<BookingInformationFragment.TicketsReservation>?,
        segmentid: String
    ): List<TicketDto> {
        // The result is deduplicated on ticket id, carriage, seat number and passenger id, keeping
        // the first row. For example, the same ticket and seat reached through two reservations
        // gives one row.
        return mutableListOf<TicketDto>().apply {
            ticketsReservationList?.forEach { ticketsReservation ->
                val ticketFileList = ticketFileMapper.mapViewModelFromGraphql(ticketsReservation.ticketRepresentations)
                ticketsReservation.tickets.forEach { graphQLTicket ->
                    graphQLTicket.ticketSegments.forEach { ticketSegment ->
                        val sizeTicketSegments = ticketSegment?.seats?.size ?: 1
                        if (sizeTicketSegments > 0) repeat(sizeTicketSegments) { seatIndex ->
                            if (ticketSegment?.id == segmentid) {
                                // When seats is null, seat is null too, and all three seat fields
                                // fall back to "".
                                val seat = ticketSegment?.seats?.get(seatIndex)
                                // TicketStatus.valueOf throws IllegalArgumentException if the
                                // status string names no TicketStatus constant.
                                val ticket = TicketDto(
                                    graphQLTicket.id,
                                    ticketSegment?.id ?: "",
                                    TicketStatus.valueOf(graphQLTicket.status.toString()),
                                    graphQLTicket.ticketReference,
                                    seat?.number ?: "",
                                    seat?.passengerDetailId ?: "",
                                    seat?.carriage ?: "",
                                    (getTicketFilesByTicketFileId(ticketFileList, ticketSegment?.ticketRepresentationIds
                                    ?.filterNotNull(), graphQLTicket.id))

                                )
                                add(ticket)
                            }
                        } else {
                            if (ticketSegment?.id == segmentid) {
                                val ticket = TicketDto(
                                    graphQLTicket.id,
                                    ticketSegment?.id ?: "",
                                    TicketStatus.valueOf(graphQLTicket.status.toString()),
                                    graphQLTicket.ticketReference,
                                    "",
                                    "",
                                    "",
                                    (getTicketFilesByTicketFileId(ticketFileList, ticketSegment?.ticketRepresentationIds
                                    ?.filterNotNull(), graphQLTicket.id))
                                )
                                add(ticket)
                            }
                        }
                    }
                }
            }
        }.distinctBy { listOf(it.ticketId, it.carriage, it.seatNumber, it.passengerId) }.toMutableList()
    }

    /**
     * Rebuilds DTOs from stored records, one per record in order. The stored status string must
     * again be a TicketStatus name, or valueOf throws.
     */
    override fun mapViewModelFromLocalModel(it: List<Ticket>): List<TicketDto> {
        return mutableListOf<TicketDto>().apply {
            it.forEach { ticket ->
                val ticketDto = TicketDto(
                    ticket.ticketEntity.ticketID,
                    ticket.ticketEntity.journeySegmentId,
                    TicketStatus.valueOf(ticket.ticketEntity.status),
                    ticket.ticketEntity.ticketReference,
                    ticket.ticketEntity.seatNumber,
                    ticket.ticketEntity.passengerId,
                    ticket.ticketEntity.carriage,
                    ticketFileMapper.mapViewModelFromLocalModel(ticket.ticketFiles))
               add(ticketDto)
            }
        }
    }

    override fun mapDataModelFromViewModel(it: List<TicketDto>): List<Ticket> {
        return mutableListOf<Ticket>().apply {
            it.forEach { ticketDto ->
                val ticket = Ticket().apply {
                    // The status is stored by its enum name, which is what
                    // mapViewModelFromLocalModel reads back with valueOf.
                    ticketEntity = (TicketEntity(
                        ticketDto.ticketId,
                        ticketDto.journeySegmentId,
                        ticketDto.status.toString(),
                        ticketDto.ticketReference,
                        ticketDto.seatNumber,
                        ticketDto.passengerId,
                        ticketDto.carriage
                    ))
                    // Files go through the same TicketFileMapper, which keeps their ticket and
                    // segment ids.
                    ticketFiles = (ticketFileMapper.mapDataModelFromViewModel(ticketDto.ticketFiles))
                }
                add(ticket)
            }
        }
    }

    /**
     * Files are the outer loop and ids the inner one, so the output follows the order of
     * ticketFileList, not the order of the ids, and a null id list gives no files. For example,
     * files [A, B] with ids [B, A] give [A, B].
     */
    private fun getTicketFilesByTicketFileId(ticketFileList: List<TicketFileDto>, ticketRepresentationIds: List<String>?, ticketId: String): List<TicketFileDto> {
        return mutableListOf<TicketFileDto>().apply {
            ticketFileList.forEach {
               ticketRepresentationIds?.forEach { ticketFileId ->
                    if(it.ticketFileID == ticketFileId) {
                        // Each ticket gets its own copy carrying its id, so tickets sharing that
                        // file keep their own ticket id.
                        // A representation id listed twice adds the same file twice.
                        add(it.copy(ticketID = ticketId))
                    }
                }
            }
        }
    }
}
