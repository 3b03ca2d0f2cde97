/*
 * Reads bookings from the GraphQL service and drives the mobile-ticket lifecycle against the REST
 * ticket APIs: download, ownership claim, details fetch, release and activation. Booking reads go
 * through a lazily built TicketsGraphApi, while ticket calls use MTicketsApi and TicketApi. The
 * config flag isBookingDbNativeDisabled gates the confirmation email, error logging, download and
 * release, which turn into no-ops or false while it is set; activation is not gated.
 * downloadMtickets builds one MTicketEntity per ticket, advances its state through
 * MTicketConverters actions as each network step succeeds or fails, and finally writes the mapped
 * tickets back onto the booking it was given.
 */
package com.ellaro.rosie.tickets.data.datasource

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build

import com.apollographql.apollo.api.Response
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.bdp.data.api.TicketApi
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.graphql.MyBookingsQuery
import com.ellaro.rosie.tickets.data.api.ActivationResponse
import com.ellaro.rosie.tickets.data.api.MTicketsApi
import com.ellaro.rosie.tickets.data.api.TicketsGraphApi
import com.ellaro.rosie.tickets.data.mapper.MTicketsMapper
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketDto
import com.ellaro.rosie.tickets.data.model.TicketStatus
import com.ellaro.rosie.tickets.mticket.data.Device
import com.ellaro.rosie.tickets.mticket.data.MTicketDetails
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.TicketActivationRequest
import com.ellaro.rosie.tickets.mticket.data.TicketOwnershipRequest
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketAction
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketConverters
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.service.DownloadService
import com.ellaro.rosie.util.UIUtil

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import retrofit2.HttpException

/**
 * Holds no mutable state of its own; the context serves the Android ID, the tablet check and the
 * route to the application graph.
 */
class TicketsRemoteDataSource(
    private val mTicketsApi: MTicketsApi,
    private val ticketApi: TicketApi,
    private val downloadService: DownloadService,
    private val loggerService: LoggerService,
    private val context: Context,
    private val configService: ConfigService
) {

    /**
     * The bookings are read through the app's GraphQL client.
     */
    private val ticketsGraphApi by lazy {
        // Being lazy, the cast and client lookup happen on first use, and that first use throws a
        // ClassCastException if the application context does not implement HasDeprecatedInjector.
        TicketsGraphApi((context.applicationContext as HasDeprecatedInjector).applicationGraph.apolloClient())
    }

    /**
     * The signed-in user's bookings.
     */
    fun getTicketList(): Single<List<BookingReservationDto>> {
        return ticketsGraphApi.getTickets()
    }

    /**
     * The bookings of a booking reference and the email it was booked with; a wrong pair gives
     * none.
     */
    fun getTicketListWithPnr(email: String, pnr: String): Single<List<BookingReservationDto>> {
        return ticketsGraphApi.getTicketsWithPnr(email, pnr)
    }

    /**
     * Single-shot counterpart of getTicketListWithBookingIdAsFlow that yields mapped DTOs instead
     * of the raw GraphQL response.
     */
    fun getTicketListWithBookingId(bookingTransactionId: String): Single<List<BookingReservationDto>> {
        return ticketsGraphApi.getTicketsWithBookingId(bookingTransactionId)
    }

    /**
     * The raw answer for one booking transaction, read anew on each collection.
     */
    fun getTicketListWithBookingIdAsFlow(bookingTransactionId: String): Flow<Response<BookingsByBookingTransactionIdQuery.Data>> =
        ticketsGraphApi.getTicketsWithBookingIdAsFlow(bookingTransactionId)

    /**
     * Returns false when native booking is disabled or the send fails (an error answer, or the
     * network failure the headers interceptor turns into one), so callers cannot tell the cases apart.
     */
    suspend fun reSentConfirmationEmail(bookingId: String): Boolean {
        return if (!configService.isBookingDbNativeDisabled()) {
            try {
                ticketApi.sendConfirmationEmail(bookingId).isSuccessful
            } catch (error: Exception) {
                // Any exception thrown by the call, not only a network one, ends up as false here.
                false
            }
        } else {
            false
        }
    }

    /**
     * Raw GraphQL response for the user's bookings as a Flow, unlike getTicketList, which yields
     * mapped DTOs in a Single.
     */
    fun getBookings(): Flow<Response<MyBookingsQuery.Data>> = ticketsGraphApi.getBookings()

    /**
     * Runs the same query as getTicketListWithBookingIdAsFlow, giving the booking's current server
     * data as a raw response.
     */
    fun updateBooking(bookingId: String): Flow<Response<BookingsByBookingTransactionIdQuery.Data>> {
        return ticketsGraphApi.getTicketsWithBookingIdAsFlow(bookingId)
    }

    /**
     * Sends a NETWORK error for the COMPANION module to the logger, tagged with the booking key
     * and the failing URL; while native booking is disabled nothing is sent, which repeats the
     * check already made by downloadMtickets.
     */
    private fun logMTicketError(bookingId: String, url: String, message: String){
        if (!configService.isBookingDbNativeDisabled()) {
            val errorFields = KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                KibanaErrorLoggerModel.MODULE.COMPANION,
                kibanaUrl = url
            )
            // message and booking_id are not constructor parameters, so they are set on the model
            // after it is built and before it is sent.
            errorFields.message = message
            errorFields.booking_id = bookingId
            loggerService.sendLog(errorFields)
        }
    }

    /**
     * Returns a Completable that does nothing until subscribed; with native booking disabled it
     * completes at once and leaves bookingReservationDto.mTickets untouched. Otherwise each ticket
     * is processed independently, per-ticket failures are logged and absorbed so one bad ticket
     * does not stop the others, and the collected entities replace mTickets on the given booking.
     * Because flatMap merges the per-ticket streams, the list may follow completion order rather
     * than ticket order.
     */
    fun downloadMtickets(bookingReservationDto: BookingReservationDto, autoDownload: Boolean): Completable =
        if (configService.isBookingDbNativeDisabled()) {
            Completable.complete()
        } else {
            // A set merges tickets that are equal under TicketDto's equals, so a ticket listed in
            // several journey segments is processed once; a booking with no segments yields an
            // empty list and mTickets is mapped from it.
            mutableSetOf<TicketDto>()
                .apply {
                    bookingReservationDto.journeySegments.forEach {
                        addAll(it.tickets)
                    }
                }
                .let { tickets ->
                    Observable.fromIterable(tickets)
                        .flatMap { ticketDto ->
                            val mTicketEntity = MTicketEntity(
                                bookingReservationDto.bookingCompositeKey,
                                bookingReservationDto.reservationId,
                                ticketDto.ticketId,
                                activationDate = "",
                                state = MTicketConverters.toString(Released()),
                                mTicketDetailsDto = null
                            )
                            // A cancelled ticket leaves Released before any network step, yet it
                            // is still downloaded and claimed when it has files and the tablet
                            // skip does not apply.
                            if (ticketDto.status == TicketStatus.CANCELLED) {
                                mTicketEntity.state = MTicketConverters.toString(
                                    MTicketConverters.stateFromString(mTicketEntity.state)
                                        .consumeAction(MTicketAction.TicketCanceled())
                                )
                            }
                            // Tablets skip the QR code download and ownership claim when auto-downloading
                            return@flatMap if ((UIUtil.isXLargeTablet(context) && autoDownload) || ticketDto.ticketFiles.isEmpty()) {
                                // The entity stays in Released state with no details when the
                                // tablet auto-download path or a ticket with no files skips the
                                // network.
                                Single.just(mTicketEntity)
                            } else {
                                // Only the first file is fetched and checked; any further files of
                                // the ticket play no part in the decision.
                                val firstFile = ticketDto.ticketFiles.first()
                                downloadService
                                    .fetchMTicketFile(
                                        firstFile.fileURL,
                                        firstFile.ticketFileID
                                    )
                                    .map { qrFile ->
                                        return@map BitmapFactory.decodeFile(qrFile.absolutePath)
                                            ?.let { true }
                                            ?: run {
                                                // A null decode means the file is not a readable
                                                // image; the file is logged and deleted only if it
                                                // exists, so a missing file just yields false
                                                // without a log entry.
                                                if (qrFile.exists()) {
                                                    this@TicketsRemoteDataSource.logMTicketError(
                                                        mTicketEntity.bookingCompositeKey,
                                                        firstFile.fileURL.orEmpty(),
                                                        "ERROR : Downloaded QRCode files for MTickets is corrupted!"
                                                    )
                                                    qrFile.delete()
                                                }
                                                // A failed or corrupt download leaves the ticket
                                                // unclaimed, as the flatMap below checks.
                                                false
                                            }
                                    }
                                    .doOnError {
                                        // Download errors are logged here, then onErrorReturnItem
                                        // turns them into false, so the ticket continues unclaimed
                                        // instead of failing the whole list.
                                        this@TicketsRemoteDataSource.logMTicketError(
                                            mTicketEntity.bookingCompositeKey,
                                            firstFile.fileURL.orEmpty(),
                                            "ERROR : Unable to download QRCode files for MTickets"
                                        )
                                    }
                                    .onErrorReturnItem(false)
                                    .flatMap { downloaded ->
                                        if (!downloaded) Single.just(mTicketEntity) else mTicketsApi
                                            .claimOwnership(
                                                bookingReservationDto.reservationId,
                                                ticketDto.ticketId,
                                                TicketOwnershipRequest(thisDevice())
                                            )
                                            .toSingleDefault(mTicketEntity)
                                            .flatMap { mTicketEntity ->
                                                mTicketsApi.fetchTicketDetails(
                                                    ticketDto.ticketReference
                                                )
                                                    .flatMap { mTicketDetailsDto ->
                                                        mTicketEntity.state = MTicketConverters.toString(
                                                            MTicketConverters.stateFromString(mTicketEntity.state)
                                                                .consumeAction(MTicketAction.TicketDownloaded())
                                                        )
                                                        // Reached only after claimOwnership completed and
                                                        // the details arrived, so the downloaded action is
                                                        // applied only when both calls succeed; this
                                                        // mTicketEntity is the same object passed to
                                                        // toSingleDefault, so the change lands on the entity
                                                        // in the result list.
                                                        mTicketEntity.mTicketDetailsDto =
                                                            MTicketConverters.toString(mTicketDetailsDto)
                                                        Single.just(mTicketEntity)
                                                    }
                                                    .doOnError {
                                                        // A details failure after a successful claim is
                                                        // logged and the entity is returned as it stands,
                                                        // with no details and without the downloaded action,
                                                        // for example still Released.
                                                        this@TicketsRemoteDataSource.logMTicketError(
                                                            mTicketEntity.bookingCompositeKey,
                                                            "bpc-evolvi/api/v1/fetchTicketDetails?" + ticketDto.ticketReference,
                                                            "ERROR : Unable to fetch MTickets details"
                                                        )
                                                    }
                                                    .onErrorReturnItem(mTicketEntity)

                                            }
                                            .doOnError {
                                                // Only claimOwnership errors reach this handler,
                                                // because details errors were already replaced by
                                                // the entity; a 400 applies the
                                                // TicketAlreadyDownloaded action, while any other
                                                // error leaves the entity unchanged and unlogged
                                                // before onErrorReturnItem returns it.
                                                if (it is HttpException && it.code() == 400) {
                                                    mTicketEntity.state = MTicketConverters.toString(
                                                        MTicketConverters.stateFromString(mTicketEntity.state)
                                                            .consumeAction(MTicketAction.TicketAlreadyDownloaded())
                                                    )
                                                    // An empty MTicketDetails is serialised so that the
                                                    // entity carries details text after a 400 even
                                                    // though none were fetched.
                                                    mTicketEntity.mTicketDetailsDto =
                                                        MTicketConverters.toString(MTicketDetails())
                                                    this@TicketsRemoteDataSource.logMTicketError(
                                                        mTicketEntity.bookingCompositeKey,
                                                        "tickets-reservation/v1/reservation/" + mTicketEntity.reservationID + "/ticket/" + mTicketEntity.ticketReference + "/ownership",
                                                        "ERROR : 400 - Unable to get ticket ownership"
                                                    )
                                                }
                                            }
                                            .onErrorReturnItem(mTicketEntity)
                                    }
                            }.toObservable()
                        }
                        .toList()
                }
            .doOnSuccess { mTickets ->
                bookingReservationDto.mTickets = MTicketsMapper()
                    .mapViewModelFromGraphql(mTickets)
            }
            .ignoreElement()
        }

    /**
     * With native booking disabled it completes without a request; otherwise the server is asked
     * to release the ticket, with the device identified only by its Android ID rather than the
     * full Device sent on claim and activation.
     */
    fun releaseMTicket(mTicketDto: MTicketDto): Completable =
        if (configService.isBookingDbNativeDisabled()) {
        Completable.complete()
        } else {
            mTicketsApi.releaseTicket(
                mTicketDto.reservationID,
                mTicketDto.ticketReference,
                DataUtil.getAndroidID(context)
            )
        }

    /**
     * Activates the ticket for this device on the server; activationDate is the time of an
     * activation made earlier without a connection, null for one made now.
     */
    fun activateMTicket(mTicketDto: MTicketDto, activationDate: String?): Single<ActivationResponse> =
        mTicketsApi.activateTicket(
            mTicketDto.reservationID,
            mTicketDto.ticketReference,
            TicketActivationRequest(thisDevice(), activationDate)
        )

    /**
     * This device as the ticket services know it: OS release, app version and Android ID.
     */
    private fun thisDevice() = Device(
        osVersion = Build.VERSION.RELEASE,
        appVersion = DataUtil.getApplicationVersionName(),
        uuid = DataUtil.getAndroidID(context)
    )
}
