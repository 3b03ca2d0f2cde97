/*
 * Picks the single preview card to show by combining the airport transfer card and the booking
 * preview from the tickets repository. Both public methods subscribe to the two repository
 * Singles, wait for both results, and apply the same priority. A booking preview wins unless an
 * airport transfer card belongs to that same booking, in which case the transfer card is shown.
 * With neither card, a NoPreview is returned. If either source fails, the combined Single fails
 * too.
 */
package com.ellaro.rosie.companion.data

import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.AirportTransferPreview
import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard

import io.reactivex.Single

class PreviewCardManager(
    private val configService: ConfigService,
    private val ticketsRepository: TicketsRepository
) {
    fun getPreviewCard(): Single<PreviewCard> =
        Single.zip(
            ticketsRepository.getAirportTransferCard(),
            ticketsRepository.getBookingPreview()
        ) { airportTransfer, bookingPreview ->
            when {
                // Example: a transfer and a booking preview sharing composite key K give the
                // transfer card, while different keys give the booking preview.
                bookingPreview is BookingPreview
                        && !isAirportTransferBelongsToUpcomingBooking(airportTransfer, bookingPreview) -> bookingPreview
                airportTransfer is AirportTransferPreview -> airportTransfer
                else -> NoPreview()
            }
        }

    fun getLaunchPreviewCard(): Single<PreviewCard> =
        ticketsRepository.getAirportTransferCard()
            .zipWith(ticketsRepository.getBookingPreview())
            { airportTransferCard, bookingPreviewCard ->
                when {
                    bookingPreviewCard is BookingPreview
                            && !isAirportTransferBelongsToUpcomingBooking(airportTransferCard, bookingPreviewCard) -> bookingPreviewCard
                    airportTransferCard is AirportTransferPreview -> airportTransferCard
                    else -> NoPreview()
                }

            }

    /**
     * Cards are matched only by booking composite key, and any non-transfer card never matches.
     */
    private fun isAirportTransferBelongsToUpcomingBooking(airportTransfer: PreviewCard, bookingPreview: BookingPreview) =
        airportTransfer is AirportTransferPreview &&
                airportTransfer.bookingReservationDto.bookingCompositeKey ==
                bookingPreview.booking.bookingCompositeKey
}
