/*
 * Error fallback for fetching a user's bookings. The failure is logged through Timber and sent to
 * the repository's logger service as a network error for the user bookings module, with the user
 * id attached.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import io.reactivex.Single
import io.reactivex.SingleSource
import timber.log.Timber

internal class TicketsRepositoryGetRemoteAndSave3(private val userId: String, private val repository: TicketsRepository) : (Throwable) -> SingleSource<out List<BookingReservationDto>> {
    override fun invoke(it: Throwable): SingleSource<out List<BookingReservationDto>> {
        Timber.e(it)
        val kibanaBaseLoggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.USER_BOOKINGS, "user-bookings/journeys")
        kibanaBaseLoggerModel.message = it.message
        kibanaBaseLoggerModel.user_id = userId
        repository.loggerService.sendLog(kibanaBaseLoggerModel)
        // An empty list is emitted instead of the error, so downstream steps see no bookings and
        // the stream continues.
        return Single.just<List<BookingReservationDto>>(emptyList())
    }
}
