/*
 * Converts fare lists between GraphQL booking fares, FaresDto view models and TicketsFaresEntity
 * rows, copying name, id and cancellationPolicy. The bookingCompositeKey is supplied when mapping
 * from GraphQL and is then carried through both storage directions unchanged.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.TicketsFaresEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.FaresDto

class TicketsFaresMapper :
    BookingMapper<List<BookingInformationFragment.Fare?>?, List<FaresDto>, List<TicketsFaresEntity>> {

    override fun mapViewModelFromGraphql(
        fareList: List<BookingInformationFragment.Fare?>?, bookingCompositeKey: String
    ): MutableList<FaresDto> {
        val fares = mutableListOf<FaresDto>()

        // A null list gives an empty result. A null fare still adds a FaresDto with null name, id
        // and cancellationPolicy, so the output size always equals the input size.
        fareList?.forEach {
            fares.add(
                FaresDto(
                    bookingCompositeKey = bookingCompositeKey,
                    name = it?.name,
                    id = it?.id,
                    cancellationPolicy = it?.cancellationPolicy
                )
            )
        }

        return fares
    }

    override fun mapDataModelFromViewModel(it: List<FaresDto>): List<TicketsFaresEntity> = it.map {
        TicketsFaresEntity(
            bookingCompositeKey = it.bookingCompositeKey,
            name = it.name,
            cancellationPolicy = it.cancellationPolicy,
            id = it.id
        )
    }

    /**
     * Rows map back field by field, so the fields written by mapDataModelFromViewModel come back
     * unchanged.
     */
    override fun mapViewModelFromLocalModel(it: List<TicketsFaresEntity>): List<FaresDto> = it.map {
        FaresDto(
            bookingCompositeKey = it.bookingCompositeKey,
            name = it.name,
            cancellationPolicy = it.cancellationPolicy,
            id = it.id
        )
    }
}
