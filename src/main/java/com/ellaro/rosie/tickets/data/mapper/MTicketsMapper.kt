/*
 * Converts mobile tickets between MTicketEntity database rows and MTicketDto view models. State
 * and details are held as strings in the entity and turned into objects, and back, by
 * MTicketConverters. The remote path takes an untyped list and casts each element to
 * MTicketEntity, so it copies fields exactly as the local path does. Every direction keeps list
 * order.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketConverters

class MTicketsMapper : BookingMapper<List<Any?>?, List<MTicketDto>, List<MTicketEntity>> {
    /**
     * A null list gives an empty result. Any element that is null or not an MTicketEntity makes
     * the cast throw.
     */
    override fun mapViewModelFromGraphql(it: List<Any?>?, id: String): MutableList<MTicketDto> {
        val mTickets = mutableListOf<MTicketDto>()
        it?.forEach { crp ->
            mTickets.add(mapViewModelFromRemoteModel(crp as MTicketEntity))
        }
        return mTickets
    }

    /**
     * Copies the same fields, in the same order, as the single-entity local mapping.
     */
    private fun mapViewModelFromRemoteModel(it: MTicketEntity): MTicketDto {
        return MTicketDto(
            it.bookingCompositeKey,
            it.reservationID,
            it.ticketReference,
            it.activationDate,
            MTicketConverters.stateFromString(it.state),
            MTicketConverters.detailsFromString(it.mTicketDetailsDto),
            it.ticketNotReleasedManually,
            it.activatedOffline
        )
    }

    /**
     * Maps one entity at a time through the single-entity overload.
     */
    override fun mapViewModelFromLocalModel(it: List<MTicketEntity>): List<MTicketDto> {
        val bookings = mutableListOf<MTicketDto>()
        it.forEach { entity ->
            bookings.add(mapViewModelFromLocalModel(entity))
        }
        return bookings
    }

    fun mapViewModelFromLocalModel(it: MTicketEntity): MTicketDto {
        return MTicketDto(
            it.bookingCompositeKey,
            it.reservationID,
            it.ticketReference,
            it.activationDate,
            MTicketConverters.stateFromString(it.state),
            MTicketConverters.detailsFromString(it.mTicketDetailsDto),
            it.ticketNotReleasedManually,
            it.activatedOffline
        )
    }

    /**
     * Maps one DTO at a time through the single-DTO overload.
     */
    override fun mapDataModelFromViewModel(it: List<MTicketDto>): List<MTicketEntity> {
        val mTickets = mutableListOf<MTicketEntity>()
        it.forEach { mTicketDto: MTicketDto ->
            mTickets.add(
                mapDataModelFromViewModel(mTicketDto)
            )
        }
        return mTickets
    }

    /**
     * Serialises state and details back to strings with MTicketConverters, so the read path's
     * stateFromString and detailsFromString can restore them.
     */
    fun mapDataModelFromViewModel(it: MTicketDto): MTicketEntity {
        return MTicketEntity(
            it.bookingCompositeKey,
            it.reservationID,
            it.ticketReference,
            it.activationDate,
            MTicketConverters.toString(it.state),
            MTicketConverters.toString(it.mTicketDetailsDto),
            it.ticketNotReleasedManually,
            it.activatedOffline
        )
    }
}
