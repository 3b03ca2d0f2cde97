/*
 * Error callback for looking up a booking by PNR, reporting a network error for the user bookings
 * module to the repository's logger service.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel

internal class TicketsRepositoryGetTicketWithPnr3(private val pnr: String, private val email: String, private val repository: TicketsRepository) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val kibanaBaseLoggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.USER_BOOKINGS, "user-bookings/journeys/provider_pnr")
        // The PNR follows the message after a space, so a null exception message shows up as "null
        // " plus the PNR.
        kibanaBaseLoggerModel.message = e.message + " " + pnr
        kibanaBaseLoggerModel.user_id = email
        repository.loggerService.sendLog(kibanaBaseLoggerModel)
    }
}
