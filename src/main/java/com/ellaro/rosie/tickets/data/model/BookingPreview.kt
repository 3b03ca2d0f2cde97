/*
 * Wraps one booking reservation so it can be shown as a preview card.
 */
package com.ellaro.rosie.tickets.data.model

class BookingPreview(val booking: BookingReservationDto) :
    PreviewCard()
