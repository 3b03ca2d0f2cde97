/*
 * Pairs an airport transfer with its booking reservation as one preview card.
 */
package com.ellaro.rosie.tickets.data.model

class AirportTransferPreview(
    val airportTransferDto: AirportTransferDto,
    val bookingReservationDto: BookingReservationDto
) : PreviewCard()
