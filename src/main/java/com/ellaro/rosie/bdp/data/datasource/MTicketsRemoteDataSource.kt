/*
 * Builds the device's mobile tickets for a booking and releases them through the remote ticket
 * API. Each ticket becomes an MTicketEntity that starts in the Released state, moves through
 * TicketCanceled if the ticket is cancelled, and otherwise goes through three steps: download the
 * ticket's first file, check that it decodes as a bitmap, then claim ownership for this device and
 * fetch the ticket details. A suspend path runs the tickets one after another, blocking on Rx
 * calls inside the IO dispatcher. An Rx path removes duplicate tickets gathered from journey
 * segments and flatMaps over them. Download and ownership failures are logged through
 * logMTicketError and leave the entity in its earlier state instead of failing the call.
 */
package com.ellaro.rosie.bdp.data.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.data.networking.safeApiCall
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.tickets.data.api.MTicketsApi
import com.ellaro.rosie.tickets.data.mapper.MTicketsMapper
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.TicketDto
import com.ellaro.rosie.tickets.data.model.TicketStatus
import com.ellaro.rosie.tickets.mticket.data.Device
import com.ellaro.rosie.tickets.mticket.data.MTicketDetails
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.TicketOwnershipRequest
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketAction
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketConverters
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.service.DownloadService
import com.ellaro.rosie.util.UIUtil

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * The Context is used for the Android ID, the tablet check and device details, and ioDispatcher
 * moves the blocking Rx waits off the caller's thread.
 */
class MTicketsRemoteDataSource(
    private val mTicketsApi: MTicketsApi,
    private val context: Context,
    private val downloadService: DownloadService,
    private val loggerService: LoggerService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The Android ID is read from context on each call, and the API's Completable is returned as
     * is, so subscribing and error handling are left to the caller.
     */
    fun releaseMTicket(mTicketDto: MTicketDto): Completable {
        return mTicketsApi.releaseTicket(
            reservationId = mTicketDto.reservationID,
            ticketId = mTicketDto.ticketReference,
            deviceUuid = DataUtil.getAndroidID(context)
        )
    }

    /**
     * The caller supplies the device ID. Only Unit is returned, whatever safeApiCall produces.
     */
    suspend fun releaseMTicketSuspend(reservationId: String, ticketReference: String, androidId: String) {
        safeApiCall {
            mTicketsApi.releaseTicketSuspend(
                reservationId = reservationId,
                ticketId = ticketReference,
                deviceUuid = androidId
            )
        }
    }

    /**
     * Returns one entity per ticket, in the HashSet's iteration order, even when downloading or
     * claiming fails. The entity's ticketReference holds ticket.ticketId, while
     * ticket.ticketReference is only used to fetch the details.
     */
    suspend fun downloadMTickets(
        bookingCompositeKey: String,
        reservationId: String,
        tickets: HashSet<TicketDto>,
        autoDownload: Boolean
    ): List<MTicketEntity> {
        val mticketList = mutableListOf<MTicketEntity>()
        for (ticket in tickets) {
            // A var, because the result of claimOwnership replaces it.
            var mTicket = MTicketEntity(
                bookingCompositeKey = bookingCompositeKey,
                reservationID = reservationId,
                ticketReference = ticket.ticketId,
                activationDate = "",
                mTicketDetailsDto = "",
                state = MTicketConverters.toString(Released())
            )
            // The state is parsed from its string form, advanced and written back. For example,
            // Released plus TicketCanceled gives whatever state consumeAction returns. Cancelled
            // tickets still go on to the download step below.
            if (ticket.status == TicketStatus.CANCELLED)
                mTicket.apply {
                    state = MTicketConverters.toString(
                        MTicketConverters.stateFromString(state).consumeAction(MTicketAction.TicketCanceled())
                    )
                }
            // Downloading is skipped when the device is an extra-large tablet and autoDownload is
            // set, or when the ticket has no files. Then the entity keeps its initial state.
            if ((!UIUtil.isXLargeTablet(context) || !autoDownload) && ticket.ticketFiles.isNotEmpty()) {
                // The condition above ensures the ticket has files. Only the first
                // file is downloaded.
                val firstTicketFile = ticket.ticketFiles.first()
                // Stays null if the download throws, which skips both the decode and the ownership
                // claim.
                var mTicketFile: File? = null
                // Download QRCode
                withContext(ioDispatcher) {
                    // blockingGet rethrows the Single's error as an exception, so this catch turns
                    // a failed download into a logged error and a null file.
                    try {
                        mTicketFile =
                            downloadService
                                .fetchMTicketFile(firstTicketFile.fileURL, firstTicketFile.ticketFileID)
                                .blockingGet()
                    } catch (ex: Exception) {
                        // An empty string is logged in place of a null file URL.
                        logMTicketError(
                            bookingCompositeKey,
                            firstTicketFile.fileURL ?: "",
                            "ERROR : Unable to download QRCode files for MTickets"
                        )
                    }
                }
                // The decoded bitmap is used only as a validity check. A null result means the
                // file was corrupt and has already been deleted, so ownership is not claimed.
                mTicketFile?.let {
                    withContext(ioDispatcher) {
                        decodeFileToImage(mTicketFile = it, bookingCompositeKey, firstTicketFile.fileURL)?.let {
                            try {
                                // claimOwnership changes the entity it is given and falls back to
                                // it on handled errors, so the result is normally the same object
                                // in an updated or unchanged state.
                                mTicket = claimOwnership(
                                    reservationId = reservationId,
                                    ticketId = ticket.ticketId,
                                    ticketReference = ticket.ticketReference,
                                    mticketInitialValue = mTicket
                                ).blockingGet()
                            } catch (ex: Exception) {
                                logMTicketError(
                                    bookingCompositeKey,
                                    firstTicketFile.fileURL ?: "",
                                    "ERROR : Unable to claim ownership"
                                )
                            }
                        }
                    }
                }
            }
            // Added whatever happened above, so the list size equals the number of tickets.
            mticketList.add(mTicket)
        }
        return mticketList
    }

    /**
     * Rx version of the same flow. flatMap lets the Singles for different tickets interleave, so
     * the order of the emitted list is not tied to the set's order.
     */
    fun downloadMTickets(
        bookingCompositeKey: String,
        reservationId: String,
        journeySegments: List<JourneySegmentDto>,
        autoDownload: Boolean
    ): Single<List<MTicketEntity>> {
        // Collect and remove duplicated tickets
        val tickets = hashSetOf<TicketDto>().apply {
            // Duplicates are removed using TicketDto equality, so a ticket that appears in several
            // segments is processed only once.
            journeySegments.forEach { journeySegment ->
                addAll(journeySegment.tickets)
            }
        }
        // The emitted value is the list of entities itself. doOnSuccess runs the mapper as a side
        // step, and its return value is not used.
        return Observable.fromIterable(tickets)
            .flatMap { ticket ->
                // Create mTicket entity with STATE_RELEASED to initial values
                val mTicket = MTicketEntity(
                    bookingCompositeKey = bookingCompositeKey,
                    reservationID = reservationId,
                    ticketReference = ticket.ticketId,
                    activationDate = "",
                    mTicketDetailsDto = "",
                    state = MTicketConverters.toString(Released())
                )
                if (ticket.status == TicketStatus.CANCELLED)
                    mTicket.apply {
                        state = MTicketConverters.toString(
                            MTicketConverters.stateFromString(state).consumeAction(MTicketAction.TicketCanceled())
                        )
                    }

                // Same skip rule as the coroutine variant: extra-large tablet with autoDownload,
                // or a ticket with no files, emits the entity unchanged.
                if ((UIUtil.isXLargeTablet(context) && autoDownload) || ticket.ticketFiles.isEmpty()) {
                    // A skipped ticket is emitted right away, in its Released or cancelled state.
                    Single.just(mTicket)
                } else {
                    // The condition above ensures the list has files. Only the first file is used.
                    val firstTicketFile = ticket.ticketFiles.first()
                    // Each download becomes a boolean that says whether the file decoded. Download
                    // or decode errors are logged and turned into false, so the claim is skipped
                    // and the stream does not fail.
                    downloadService
                        .fetchMTicketFile(firstTicketFile.fileURL, firstTicketFile.ticketFileID)
                        .map { mTicketFile ->
                            decodeFileToImage(mTicketFile, bookingCompositeKey, firstTicketFile.fileURL) != null
                        }
                        .doOnError {
                            logMTicketError(
                                mTicket.bookingCompositeKey,
                                firstTicketFile.fileURL ?: "",
                                "ERROR : Unable to download QRCode files for MTickets"
                            )
                        }
                        .onErrorReturnItem(false)
                        .flatMap { downloaded ->
                            if (downloaded) claimOwnership(
                                reservationId,
                                ticket.ticketId,
                                ticket.ticketReference,
                                mTicket
                            ) else Single.just(mTicket)
                        }
                }.toObservable()
            }.toList().doOnSuccess { list -> MTicketsMapper().mapViewModelFromGraphql(list) }
    }

    /**
     * Claims the ticket for this device and then fetches its details. Both the ownership call and
     * the details call fall back to the given entity instead of erroring, so the returned Single
     * emits an entity whether or not the calls succeed.
     */
    private fun claimOwnership(
        reservationId: String,
        ticketId: String,
        ticketReference: String,
        mticketInitialValue: MTicketEntity
    ): Single<MTicketEntity> {
        // Reports the OS release, the app version name and the Android ID of the device making the
        // claim.
        val device = Device(
            osVersion = Build.VERSION.RELEASE,
            appVersion = DataUtil.getApplicationVersionName(),
            uuid = DataUtil.getAndroidID(context)
        )
        // toSingleDefault emits the initial entity once the ownership Completable finishes, and
        // only then is the details call made.
        return mTicketsApi.claimOwnership(
            reservationId = reservationId,
            ticketId = ticketId,
            ownershipRequest = TicketOwnershipRequest(device = device)
        )
            .toSingleDefault(mticketInitialValue)
            .flatMap { mTicket ->
                mTicketsApi.fetchTicketDetails(ticketReference)
                    .flatMap { ticketDetails ->
                        mTicket.apply {
                            // Success moves the state by TicketDownloaded and stores the
                            // serialized details.
                            state =
                                MTicketConverters.toString(
                                    MTicketConverters.stateFromString(state)
                                        .consumeAction(MTicketAction.TicketDownloaded())
                                )
                            mTicketDetailsDto = MTicketConverters.toString(ticketDetails)
                        }

                        Single.just(mTicket)
                    }
                    .doOnError {
                        // The log path is built from the ticket reference. A failed details fetch
                        // returns the initial entity, which is the same object passed in.
                        logMTicketError(
                            mticketInitialValue.bookingCompositeKey,
                            "bpc-evolvi/api/v1/fetchTicketDetails?$ticketReference}",
                            "ERROR : Unable to fetch MTickets details"
                        )
                    }
                    .onErrorReturnItem(mticketInitialValue)
            }
            .doOnError { err ->
                if (err is HttpException && err.code() == 400) {
                    // Errors from the details call are already handled inside, so this branch
                    // mainly sees ownership errors. A 400 moves the state by
                    // TicketAlreadyDownloaded and stores empty MTicketDetails. Any other error
                    // leaves the entity as it was.
                    mticketInitialValue.apply {
                        state = MTicketConverters.toString(
                            MTicketConverters.stateFromString(state)
                                .consumeAction(MTicketAction.TicketAlreadyDownloaded())
                        )
                        mTicketDetailsDto = MTicketConverters.toString(MTicketDetails())
                    }
                    // The logged path holds the reservation and ticket reference of the entity.
                    logMTicketError(
                        mticketInitialValue.bookingCompositeKey,
                        "tickets-reservation/v1/reservation/${mticketInitialValue.reservationID}/ticket/${mticketInitialValue.ticketReference}/ownership",
                        "ERROR : 400 - Unable to get ticket ownership"
                    )
                }

            }.onErrorReturnItem(mticketInitialValue)
    }

    /**
     * Returns the bitmap, or null if the file cannot be decoded.
     */
    private fun decodeFileToImage(
        mTicketFile: File,
        bookingCompositeKey: String,
        fileURL: String?
    ): Bitmap? {
        val image = BitmapFactory.decodeFile(mTicketFile.absolutePath)
        // The file is deleted only when decoding fails and the file exists, so a missing file is
        // neither logged nor deleted here.
        if (image == null && mTicketFile.exists()) {
            logMTicketError(
                bookingCompositeKey,
                fileURL ?: "",
                "ERROR : Downloaded QRCode files for MTickets is corrupted!"
            )
            // delete file if not a valid bitmap only if file exists
            mTicketFile.delete()
        }
        return image
    }

    /**
     * Every error in this class is logged as a network-type error in the companion module, with
     * the URL, the message and the booking key.
     */
    private fun logMTicketError(
        bookingCompositeKey: String,
        fileURL: String,
        errorMessage: String
    ) {
        val loggerModel = KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
            KibanaErrorLoggerModel.MODULE.COMPANION,
            fileURL
        ).apply {
            message = errorMessage
            booking_id = bookingCompositeKey
        }
        loggerService.sendLog(loggerModel)
    }
}
