/*
 * Converts ticket class lists between GraphQL booking classes, ClassDto view models and
 * TicketsClassesEntity rows, copying name and id one element at a time. The GraphQL direction
 * attaches the supplied bookingCompositeKey to every class, and the other two directions carry
 * that key through unchanged.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.TicketsClassesEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.ClassDto

class TicketsClassesMapper :
    BookingMapper<List<BookingInformationFragment.Class?>?, List<ClassDto>, List<TicketsClassesEntity>> {

    override fun mapViewModelFromGraphql(
        classList: List<BookingInformationFragment.Class?>?,
        bookingCompositeKey: String
    ): MutableList<ClassDto> {
        val classes = mutableListOf<ClassDto>()

        // A null list gives an empty result. A null element still yields a ClassDto whose name and
        // id are null, so three inputs with one null give three outputs.
        classList?.forEach {
            classes.add(
                ClassDto(bookingCompositeKey = bookingCompositeKey, name = it?.name, id = it?.id)
            )
        }

        return classes
    }

    override fun mapDataModelFromViewModel(it: List<ClassDto>): List<TicketsClassesEntity> = it.map {
        TicketsClassesEntity(
            bookingCompositeKey = it.bookingCompositeKey,
            name = it.name,
            id = it.id
        )
    }

    /**
     * Builds the same result as a map call would, returning it as a MutableList.
     */
    override fun mapViewModelFromLocalModel(it: List<TicketsClassesEntity>): MutableList<ClassDto> {
        val classes = mutableListOf<ClassDto>()

        it.forEach { ticketClass ->
            classes.add(
                ClassDto(
                    bookingCompositeKey = ticketClass.bookingCompositeKey,
                    name = ticketClass.name,
                    id = ticketClass.id
                )
            )
        }
        return classes
    }

}
