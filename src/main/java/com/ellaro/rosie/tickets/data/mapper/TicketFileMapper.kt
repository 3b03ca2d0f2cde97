/*
 * Maps ticket file descriptions between GraphQL ticket representations, TicketFileDto and
 * TicketFileEntity rows, and TicketMapper uses it for the files attached to each ticket. In every
 * direction each input item gives exactly one output item, and the order is kept.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.TicketFileEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.TicketFileDto

class TicketFileMapper : BookingMapper<List<BookingInformationFragment.TicketRepresentation>?, List<TicketFileDto>, List<TicketFileEntity>> {
    /**
     * The second argument becomes the ticket id of every file. A null representation list gives an
     * empty list.
     */
    override fun mapViewModelFromGraphql(
        ticketRepresentationList: List<BookingInformationFragment.TicketRepresentation>?,
        ticketId: String
    ): List<TicketFileDto> {
        val listTicketFiles: MutableList<TicketFileDto> = mutableListOf<TicketFileDto>().apply {
            ticketRepresentationList?.forEach {
                // The journey segment id is set to "" because the representation carries none, and
                // the type is kept in its string form.
                add(
                    TicketFileDto(
                        it.id,
                        ticketId,
                        "",
                        it.type.toString(),
                        it.downloadPath
                    )
                )
            }
        }
        return listTicketFiles
    }

    /**
     * Copies every stored column to the DTO unchanged, including the segment id.
     */
    override fun mapViewModelFromLocalModel(it: List<TicketFileEntity>): List<TicketFileDto> {
        val listTicketFiles = mutableListOf<TicketFileDto>().apply {
            it.forEach { ticketFileEntity ->
                add(
                    TicketFileDto(
                        ticketFileEntity.ticketFileID,
                        ticketFileEntity.ticketID,
                        ticketFileEntity.journeySegmentId,
                        ticketFileEntity.fileType,
                        ticketFileEntity.fileURL
                    )
                )
            }
        }
        return listTicketFiles
    }

    /**
     * A null file type or URL on the DTO becomes "", so the entity always receives non-null
     * strings for both. The ids are copied as they are.
     */
    override fun mapDataModelFromViewModel(it: List<TicketFileDto>): List<TicketFileEntity> {
        val listTicketFileEntity = mutableListOf<TicketFileEntity>().apply {
            it.forEach { ticketFileDto ->
                add(
                    TicketFileEntity(
                        ticketFileDto.ticketFileID,
                        ticketFileDto.ticketID,
                        ticketFileDto.journeySegmentId,
                        ticketFileDto.fileType ?: "",
                        ticketFileDto.fileURL ?: ""
                    )
                )
            }
        }
        return listTicketFileEntity
    }
}
