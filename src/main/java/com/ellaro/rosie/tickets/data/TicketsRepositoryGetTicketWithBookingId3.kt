/*
 * Error callback for looking up a booking by id. It reports a network error for the user bookings
 * module to the repository's logger service, with the exception message and booking id. It only
 * logs and does not recover the stream.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel

internal class TicketsRepositoryGetTicketWithBookingId3(private val bookingId: String, private val repository: TicketsRepository): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val kibanaBaseLoggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.USER_BOOKINGS, "user-bookings/journeys/booking_id")
        kibanaBaseLoggerModel.message = e.message
        kibanaBaseLoggerModel.booking_id = bookingId
        repository.loggerService.sendLog(kibanaBaseLoggerModel)
    }
}
