/*
 * Answers booking and trip lookups from a React Native bridge, reading reservations from the local
 * ticket store or, when asked to resync, from the remote source, whose results are saved locally
 * before mapping. Each lookup starts an asynchronous RxJava chain and returns null at once; the
 * real answer reaches the caller through the callback as one mapped object, a list of them, or
 * null for an empty result or an error. One shared mapper turns remote DTOs into data models and
 * data models into bridge objects. The refresh path runs on a background coroutine scope instead
 * of Rx.
 */
package com.ellaro.rosie.booking.bookingtransactionservice

import android.content.Context
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource
import com.ellaro.rosie.tickets.data.mapper.BookingReservationMapper
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Every collaborator is nullable; when the one a lookup needs is null, the safe-call chain is
 * never built and the callback is never invoked.
 */
class RNGetBookingsInterceptorImpl(
    private val ticketsLocalDataSource: TicketsLocalDataSource?,
    private val ticketsRemoteDataSource: TicketsRemoteDataSource?,
    private val ticketsRepository: TicketsRepository?,
    private val bookingRepository: BookingRepository?,
    private val syncBookingsUseCase: SyncBookingsUseCase?,
    private val context: Context?,
) : RNGetBookingsInterceptor {

    /**
     * Shared by every lookup; being a public var, a mapper assigned here is used by callbacks that
     * run afterwards.
     */
    var bookingReservationMapper: BookingReservationMapper = BookingReservationMapper()

    /**
     * The SupervisorJob keeps one failed refresh from cancelling the scope, so later refreshes can
     * still launch on IO threads.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getTripsWithPnr(
        email: String,
        pnr: String,
        callback: (Any?) -> Unit
    ): String? {
        // Results are observed on the main thread, so the callback runs there; the empty error
        // handler in subscribe absorbs the error after doOnError has already reported null.
        ticketsRepository?.getTicketWithPnr(email, pnr)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSuccess { bookings ->
                val dataModelList = bookingReservationMapper.mapDataModelFromViewModel(bookings)
                // The third mapper argument is true when the lookup yields several reservations,
                // e.g. two models are each mapped with true, and a single one with false.
                if (dataModelList.isNotEmpty()) {
                    callback(dataModelList.map {
                        bookingReservationMapper.mapFromReservationToRNDto(
                            context,
                            it,
                            dataModelList.size > 1
                        )
                    })
                } else {
                    callback(null)
                }
            }
            ?.doOnError { callback(null) }?.subscribe({}, {})
        // The result is delivered only through the callback, so the return value carries nothing.
        return null
    }

    override fun getBdpBooking(
        bookingId: String,
        resyncFromRemote: Boolean?,
        callback: (Any?) -> Unit
    ): String? {
        // The flag must be non-null; true fetches from the remote source, and false reads only
        // what is stored locally.
        if (resyncFromRemote!!) {
            ticketsRemoteDataSource?.getTicketListWithBookingId(bookingId)?.applyIoScheduler()
                ?.subscribe(object : SingleObserver<List<BookingReservationDto>> {
                    override fun onSuccess(bookings: List<BookingReservationDto>) {
                        // Saving before mapping means a later local lookup for the same booking
                        // finds these reservations.
                        ticketsLocalDataSource?.saveUserTickets(bookings)

                        val dataModelList =
                            bookingReservationMapper.mapDataModelFromViewModel(bookings)
                        if (dataModelList.isNotEmpty()) {
                            callback(dataModelList.map {
                                bookingReservationMapper.mapFromReservationToRNDto(
                                    context,
                                    it,
                                    bookings.size > 1
                                )
                            })
                        } else {
                            callback(null)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        callback(null)
                    }
                })

        } else {
            // Local reads already yield reservation entities, so no DTO-to-model mapping step is
            // needed.
            ticketsLocalDataSource?.getTicketByBookingId(bookingId)?.applyIoScheduler()
                ?.subscribe(object : SingleObserver<List<BookingReservation>> {
                    override fun onSuccess(bookings: List<BookingReservation>) {
                        // An empty stored list reports null, the same as a failed read.
                        if (bookings.isNotEmpty()) {
                            callback(bookings.map {
                                bookingReservationMapper.mapFromReservationToRNDto(
                                    context,
                                    it,
                                    bookings.size > 1
                                )
                            })
                        } else {
                            callback(null)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        callback(null)
                    }
                })
        }
        return null
    }

    override fun getBdpTrip(
        bookingId: String,
        direction: String,
        resyncFromRemote: Boolean?,
        callback: (Any?) -> Unit
    ): String? {
        // Same source choice as getBdpBooking, but a single trip is returned rather than a list.
        if (resyncFromRemote!!) {
            ticketsRemoteDataSource?.getTicketListWithBookingId(bookingId)?.applyIoScheduler()
                ?.subscribe(object : SingleObserver<List<BookingReservationDto>> {
                    override fun onSuccess(bookings: List<BookingReservationDto>) {
                        ticketsLocalDataSource?.saveUserTickets(bookings)

                        val dataModelList =
                            bookingReservationMapper.mapDataModelFromViewModel(bookings)
                        if (dataModelList.isNotEmpty()) {
                            // With several reservations one is chosen by direction; if none
                            // matches, tripInDirection yields null and the callback gets null.
                            if (dataModelList.size > 1) {
                                callback(tripInDirection(dataModelList, direction))
                            } else {
                                // A lone reservation is returned whatever its direction, mapped
                                // with the multi-reservation flag false.
                                val trip = bookingReservationMapper.mapFromReservationToRNDto(
                                    context,
                                    dataModelList.first(),
                                    false
                                )
                                callback(trip)
                            }

                        } else {
                            callback(null)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        callback(null)
                    }
                })
        } else {
            ticketsLocalDataSource?.getTicketByBookingId(bookingId)?.applyIoScheduler()
                ?.subscribe(object : SingleObserver<List<BookingReservation>> {
                    override fun onSuccess(bookings: List<BookingReservation>) {
                        if (bookings.isNotEmpty()) {
                            if (bookings.size > 1) {
                                // Same direction match on the locally stored reservations.
                                callback(tripInDirection(bookings, direction))
                            } else {
                                // Mirrors the remote single-reservation branch, so both sources
                                // give the same shape for a one-trip booking.
                                val tripDto = bookingReservationMapper.mapFromReservationToRNDto(
                                    context,
                                    bookings.first(),
                                    false
                                )
                                callback(tripDto)
                            }
                        } else {
                            callback(null)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        callback(null)
                    }
                })
        }
        return null
    }

    /**
     * With several reservations, the first one whose direction matches ignoring case is mapped;
     * if none matches, null is returned.
     */
    private fun tripInDirection(reservations: List<BookingReservation>, direction: String) =
        reservations.firstOrNull {
            it.bookingReservationEntity.direction.equals(direction, ignoreCase = true)
        }?.let { bookingReservationMapper.mapFromReservationToRNDto(context, it, true) }

    override fun refreshBookingsFromRemote(): Boolean? {
        // Without a connection nothing is launched and false is returned.
        if (NetworkUtil.hasInternetConnection(context)) {
            // Check for modifications and sync in the background; the result only reflects that it was started
            coroutineScope.launch {
                // The modification check is called before the sync, in the same coroutine, and
                // neither result is passed back to the caller.
                bookingRepository?.checkBookingsForModifications()
                syncBookingsUseCase?.invoke {}
            }
            return runCatching {}.isSuccess
        }
        // False therefore means only that no network was available when the call was made.
        return false
    }
}
