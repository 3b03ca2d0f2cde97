/*
 * Maps booking disclaimers between BookingDisclaimerDto and BookingDisclaimerEntity, copying the
 * booking key, type and message unchanged in both directions, while the GraphQL path yields no
 * disclaimers.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.BookingDisclaimerEntity
import com.ellaro.rosie.tickets.data.model.BookingDisclaimerDto

class BookingDisclaimerMapper :
    BookingMapper<Any?, List<BookingDisclaimerDto>,
            List<BookingDisclaimerEntity>> {

    override fun mapViewModelFromGraphql(
        remoteBookingDisclaimer: Any?,
        bookingCompositeKey: String
    ): List<BookingDisclaimerDto> {
        // The input and the booking key are ignored, and every call returns a new empty list.
        return arrayListOf()
    }

    override fun mapViewModelFromLocalModel(it: List<BookingDisclaimerEntity>): List<BookingDisclaimerDto> {
        val result = mutableListOf<BookingDisclaimerDto>()

        // Order and count are kept: one DTO per entity, in list order, and an empty list gives an
        // empty result.
        it.forEach { disclaimers ->
            result.add(
                BookingDisclaimerDto(
                    disclaimers.bookingCompositeKey,
                    disclaimers.type,
                    disclaimers.message
                )
            )
        }
        return result
    }

    override fun mapDataModelFromViewModel(it: List<BookingDisclaimerDto>): List<BookingDisclaimerEntity> {
        val result = mutableListOf<BookingDisclaimerEntity>()
        // This is the reverse of mapViewModelFromLocalModel, so a round trip leaves all three
        // fields unchanged.
        it.forEach { disclaimers ->
            result.add(
                BookingDisclaimerEntity(
                    bookingCompositeKey = disclaimers.bookingCompositeKey,
                    type = disclaimers.type,
                    message = disclaimers.message
                )
            )
        }
        return result
    }
}
