/*
 * Local store for tickets and bookings that sits over a Room-backed source and converts between
 * stored entities and booking DTOs with one shared mapper. Writes go through the saveTicket
 * overloads and are skipped whenever the config service reports the native booking database as
 * disabled. Reads, removal and the new-update flag changes have no such gate. Reads come back as
 * Rx Singles, LiveData, Flows or suspend results depending on the method, and most of them are
 * mapped to BookingReservationDto.
 */
package com.ellaro.rosie.tickets.data.datasource

import android.util.Log

import androidx.lifecycle.LiveData

import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.tickets.data.mapper.BookingReservationMapper
import com.ellaro.rosie.tickets.data.mapper.JourneySegmentMapper
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

@Suppress("TooManyFunctions")
class TicketsLocalDataSource(
    private val localRoomSource: TicketsLocalRoomSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val configService: ConfigService
) {

    /**
     * Runs on the IO dispatcher under a SupervisorJob, so one failing child coroutine does not
     * cancel its siblings.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Every read and write here that converts between stored and DTO bookings uses this one
     * instance.
     */
    var bookingReservationMapper = BookingReservationMapper()

    /**
     * The config check here returns before the loop starts, so nothing is attempted when the
     * native DB is disabled.
     */
    fun saveUserTickets(bookingReservationList: List<BookingReservationDto>) {
        if (configService.isBookingDbNativeDisabled())
            return
        // The try wraps the whole loop, so an exception stops the rest of the list but never
        // reaches the caller: with three bookings and the second throwing, the third is not saved.
        try {
            bookingReservationList.forEach {
                saveTicket(it)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Maps the DTO to the stored model and passes it to the Room source with the priority flag,
     * which defaults to false.
     */
    fun saveTicket(bookingReservationDto: BookingReservationDto, priorityJob: Boolean = false) {
        if (configService.isBookingDbNativeDisabled())
            return
        localRoomSource.storeBookingReservation(
            bookingReservationMapper.mapDataModelFromViewModel(
                bookingReservationDto
            ), priorityJob
        )
    }

    /**
     * Unlike saveUserTickets, there is no try here, so an exception from any save propagates to
     * the caller.
     */
    fun saveAnonymousTicket(bookingList: List<BookingReservationDto>, priorityJob: Boolean = false) {
        if (configService.isBookingDbNativeDisabled()) return
        bookingList.forEach {
            // Logs the same fixed message once per booking, whatever the priority flag is.
            Log.e("saveAnonymousTicket", "Priority Job")
            saveTicket(it, priorityJob)
        }
    }

    fun getAllTicket(): Single<List<BookingReservationDto>> {
        return localRoomSource.getAllLocalTickets().map {
            bookingReservationMapper.mapViewModelFromLocalModel(it)
        }
    }

    fun getAllOneWayTickets(): Single<List<BookingReservationDto>> {
        return localRoomSource.getAllOneWayTickets().map {
            bookingReservationMapper.mapViewModelFromLocalModel(it)
        }
    }

    fun getAnonymousTickets(): Single<List<BookingReservationDto>> {
        return localRoomSource.getAllAnonymousTickets().map {
            bookingReservationMapper.mapViewModelFromLocalModel(it)
        }
    }

    /**
     * Builds a new segment mapper on each call and passes null as its first argument for the whole
     * list.
     */
    fun getAllSegments(): Single<List<JourneySegmentDto>> {
        val journeySegmentMapper = JourneySegmentMapper()
        return localRoomSource.getAllSegments().map {
            journeySegmentMapper.convertLocalEntityToViewModel(null, it)
        }
    }

    /**
     * Overload for mobile-ticket entities that uses the same config gate as the booking overload.
     */
    fun saveTicket(mTicketEntity: MTicketEntity) {
        if (configService.isBookingDbNativeDisabled())
            return
        localRoomSource.storeMticket(mTicketEntity = mTicketEntity)
    }

    /**
     * Has no config gate, so stored tickets are removed even while the native booking DB is
     * disabled.
     */
    fun removeUserTickets() {
        localRoomSource.removeUserTickets()
    }

    fun getTicketFileWithID(ticketReference: String): Single<Ticket> {
        return localRoomSource.getTicketFileWithID(ticketReference)
    }

    fun getTicketByBookingCompositeKey(bookingCompositeKey: String): Single<BookingReservationDto> {
        return localRoomSource.getTicketByCompositeKey(bookingCompositeKey).map {
            bookingReservationMapper.mapViewModelFromLocalModel(it)
        }
    }

    fun getTicketByBookingId(bookingId: String): Single<List<BookingReservation>> {
        return localRoomSource.getBookingByID(bookingId)
    }

    fun getOfflineActivatedTickets(): Single<List<MTicketEntity>> {
        return localRoomSource.getOfflineActivatedTickets()
    }

    fun shouldDownloadMticketForBooking(bookingCompositeKey: String): Completable =
        localRoomSource.hasPostDownloadedMTickets(bookingCompositeKey)

    fun isAnyNewUpdateAvailable(): LiveData<Boolean> = localRoomSource.isAnyNewUpdateAvailable()

    fun getUpdatedBookingsIds(): LiveData<List<String>> = localRoomSource.getUpdatedBookingsIds()

    fun updateNewUpdatesFor(newUpdates: Boolean, bookingId: String) {
        localRoomSource.updateNewUpdatesFor(newUpdates, bookingId)
    }

    fun insertNewUpdatesFor(newUpdates: Boolean, bookingId: String) {
        localRoomSource.insertNewUpdatesFor(newUpdates, bookingId)
    }

    /**
     * Loads the stored booking through the suspend query and then maps it; a null key is passed on
     * unchanged.
     */
    suspend fun getTicketDtoByBookingCompositeKey(bookingCompositeKey: String?) =
        bookingReservationMapper.mapViewModelFromLocalModel(
            getTicketDataByBookingCompositeKey(bookingCompositeKey)
        )

    suspend fun getTicketDataByBookingCompositeKey(bookingCompositeKey: String?) =
        localRoomSource.getTicketDataByCompositeKey(bookingCompositeKey)

    fun isTicketHasNewUpdates(bookingCompositeKey: String): LiveData<Boolean> =
        localRoomSource.isTicketHasNewUpdates(bookingCompositeKey)

    /**
     * Bookings with no journey segments are dropped before mapping, and the !! throws
     * NullPointerException if the mapper returns null for any remaining booking.
     */
    suspend fun getBookings(): List<BookingReservationDto> {
        return localRoomSource.getBookingsList()
            .filter { it.journeySegments.isNotEmpty() }
            .map { bookingReservationMapper.mapViewModelFromLocalModel(it)!! }
    }

    fun updateBooking(bookingCompositeKey: String, status: String) =
        localRoomSource.updateBooking(bookingCompositeKey, status)

    suspend fun getUpcomingAnonymousBookingsIds() =
        localRoomSource.getUpcomingAnonymousBookingsIds()

    suspend fun getUpcomingBookingsIds() =
        localRoomSource.getUpcomingBookingsIds()

    fun getUpdatedBookings(): Flow<List<BookingReservation>> =
        localRoomSource.getUpdateBookings()

    fun getBookingStatus(bookingCompositeKey: String): Flow<String?> =
        localRoomSource.getBookingStatus(bookingCompositeKey)
}
