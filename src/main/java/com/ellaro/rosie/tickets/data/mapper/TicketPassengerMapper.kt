/*
 * Converts passenger data between three shapes: GraphQL booking passenger details,
 * TicketPassengerDto view models and TicketPassengerEntity database rows. Data from the network
 * enters through mapViewModelFromGraphql, which stamps the given booking id onto every passenger.
 * mapDataModelFromViewModel flattens each DTO into a row for storage, and
 * mapViewModelFromLocalModel rebuilds DTOs from stored rows. Each call builds a new list with one
 * output per input element, and the mapper keeps no state between calls.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.TicketPassengerEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.PassengerAgeDto
import com.ellaro.rosie.tickets.data.model.TicketPassengerDto

class TicketPassengerMapper :
    BookingMapper<List<BookingInformationFragment.PassengerDetail>?, List<TicketPassengerDto>, List<TicketPassengerEntity>> {

    override fun mapViewModelFromGraphql(
        passengerDetails: List<BookingInformationFragment.PassengerDetail>?, bookingId: String
    ): List<TicketPassengerDto> {
        val passengers = mutableListOf<TicketPassengerDto>()

        // A null passengerDetails list skips the loop, so the result is an empty list rather than
        // null.
        passengerDetails?.forEach {
            val passengerId = it.id
            val firstName = it.name?.firstName
            val lastName = it.name?.lastName
            // The passenger type is kept as a string, taken from the name of the GraphQL type
            // value.
            val type = it.type.name
            // The GraphQL path always sets an empty travel document and an empty discount card
            // list. Non-empty values in the DTO can come only through mapViewModelFromLocalModel.
            val travelDocument = ""
            val discountCards = emptyList<String>()
            // A PassengerAgeDto is built even when the source has no passengerAge; in that case
            // min, max and age are all null.
            val passengerAge = PassengerAgeDto(
                min = it.passengerAge?.min,
                max = it.passengerAge?.max,
                age = it.passengerAge?.age
            )

            passengers.add(
                TicketPassengerDto(
                    passengerId,
                    bookingId,
                    firstName,
                    lastName,
                    type,
                    travelDocument,
                    discountCards,
                    passengerAge
                )
            )

        }

        return passengers
    }

    /**
     * The three flat age columns passengerMin, passengerMax and passengerAge are gathered back
     * into one PassengerAgeDto.
     */
    override fun mapViewModelFromLocalModel(it: List<TicketPassengerEntity>): MutableList<TicketPassengerDto> {
        val passengers = mutableListOf<TicketPassengerDto>()

        it.forEach { ticketPassenger ->
            passengers.add(
                TicketPassengerDto(
                    passengerId = ticketPassenger.passengerId,
                    bookingId = ticketPassenger.bookingId,
                    firstName = ticketPassenger.firstName,
                    lastName = ticketPassenger.lastName,
                    type = ticketPassenger.type,
                    discountCards = ticketPassenger.discountCardList,
                    travelDocument = ticketPassenger.travelDocument,
                    passengerAge = PassengerAgeDto(
                        min = ticketPassenger.passengerMin,
                        max = ticketPassenger.passengerMax,
                        age = ticketPassenger.passengerAge
                    )
                )
            )
        }
        return passengers
    }

    /**
     * A null type is stored as an empty string and null discount cards are dropped. For example,
     * cards [null, "X"] are stored as ["X"], so a DTO-to-row-to-DTO round trip need not return
     * identical values.
     */
    override fun mapDataModelFromViewModel(it: List<TicketPassengerDto>): MutableList<TicketPassengerEntity> {
        val passengers = mutableListOf<TicketPassengerEntity>()

        it.forEach { ticketPassenger ->
            passengers.add(
                TicketPassengerEntity(
                    passengerId = ticketPassenger.passengerId,
                    bookingId = ticketPassenger.bookingId,
                    firstName = ticketPassenger.firstName,
                    lastName = ticketPassenger.lastName,
                    type = ticketPassenger.type ?: "",
                    discountCardList = ticketPassenger.discountCards.filterNotNull(),
                    travelDocument = ticketPassenger.travelDocument,
                    passengerAge = ticketPassenger.passengerAge.age,
                    passengerMax = ticketPassenger.passengerAge.max,
                    passengerMin = ticketPassenger.passengerAge.min
                )
            )
        }

        return passengers
    }
}
