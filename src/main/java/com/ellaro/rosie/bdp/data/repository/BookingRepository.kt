package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.KibanaMyBookingsLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource
import com.ellaro.rosie.tickets.data.mapper.BookingDetailsMapper
import com.ellaro.rosie.tickets.data.mapper.BookingReservationMapper
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * This class acts as a mediator between remote datasource and local datasource
 */
class BookingRepository(
    internal val ticketsLocalDataSource: TicketsLocalDataSource,
    internal val ticketsRemoteDataSource: TicketsRemoteDataSource,
    internal val oAuthTokenProvider: OAuthTokenProvider,
    private val settingsService: SettingsService,
    private val logger: LoggerService,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * These are mutable so the mapper instances can be replaced after construction.
     */
    var bookingDetailsMapper: BookingDetailsMapper = BookingDetailsMapper()
    var bookingReservationMapper: BookingReservationMapper = BookingReservationMapper()

    suspend fun reSentConfirmationEmail(bookingId: String) =
        ticketsRemoteDataSource.reSentConfirmationEmail(bookingId)


    suspend fun getBookingDetails(bookingCompositeKey: String): BookingDetailsDto {
        return bookingDetailsMapper.mapViewModelFromLocalModel(
            ticketsLocalDataSource.getTicketDataByBookingCompositeKey(
                bookingCompositeKey
            )
        )
    }

    fun updateTicketWithUpdates(newUpdates: Boolean, bookingCompositeKey: String) =
        ticketsLocalDataSource.updateNewUpdatesFor(newUpdates, bookingCompositeKey)

    fun isTicketHasNewUpdates(bookingCompositeKey: String) =
        ticketsLocalDataSource.isTicketHasNewUpdates(bookingCompositeKey)


    /**
     * This method gets a single booking from the local database by its composite key
     */
    suspend fun getOnwardJourneySuggestion(bookingCompositeKey: String): BookingReservationDto? {
        return ticketsLocalDataSource.getTicketDtoByBookingCompositeKey(
            bookingCompositeKey
        )
    }


    /**
     * This method gets bookings from local and emits them.
     */
    @Synchronized
    fun getBookingsListFromLocal(): Flow<List<BookingReservationDto>?> = callbackFlow {
        // This scope is not tied to the callbackFlow, so closing the flow does not cancel this
        // read. trySend after close just fails and the result is dropped.
        CoroutineScope(ioDispatcher).launch {
            val ticketsDataFromLocal =
                ticketsLocalDataSource.getBookings()
            trySend(ticketsDataFromLocal)

        }
        // The channel stays open after the single send, so collectors never complete on their own.
        // They must cancel to stop.
        awaitClose { close() }
    }

    /**
     * This method emits bookings from local, then syncs them with remote
     */
    @Synchronized
    fun getBookingsList(): Flow<List<BookingReservationDto>?> = callbackFlow {
        //Upfront update from local data base
        CoroutineScope(ioDispatcher).launch {
            val ticketsDataDtoList =
                ticketsLocalDataSource.getBookings()
            trySend(ticketsDataDtoList)
        }

        //Sync with remote Updates from remote endpoint
        CoroutineScope(ioDispatcher).launch {
            // Remote results go through the same channel as the local read, so the collector can
            // get the local list first and then one list per remote emission. The two launches are
            // not ordered, so a fast remote result may arrive before the local one.
            syncRemoteLoggedInBookings().collect { trySend(it) }
        }

        awaitClose { close() }
    }

    /**
     * Fetches the bookings from remote for a logged in user and saves them to local.
     */
    fun syncRemoteLoggedInBookings(): Flow<List<BookingReservationDto>?> = flow {
        // With no auth token the flow finishes without emitting, so anonymous users get only the
        // local list.
        if (oAuthTokenProvider.getLastAuthToken() != null) {//if user logged in
            // Each remote list is mapped and written to local before it is emitted. A collector
            // therefore sees a list only after it has been persisted.
            emitAll(ticketsRemoteDataSource.getBookings().map { bookingsResult ->
                bookingReservationMapper.mapViewModelFromGraphql(bookingsResult.data)
            }.onEach { bookings ->
                //Save to local
                ticketsLocalDataSource.saveUserTickets(bookings)
            }.catch {
                // errors are ignored
            }.flowOn(ioDispatcher))

        }
    }


    /**
     * This method checks modification in bookings and if found updates persist data accordingly.
     */
    suspend fun checkBookingsForModifications() {
        // Any failure in the local reads or the outer scope is logged here and never rethrown, so
        // callers cannot tell whether the check ran.
        try {
            //Get local IDs
            val nearDepartureBookingsIds =
                ticketsLocalDataSource.getUpcomingBookingsIds()
            //Get all bookings from local
            val allBookingsDto =
                ticketsLocalDataSource.getBookings()
            //Get only the near to fetch
            val nearDepartureBookingsDto =
                allBookingsDto.filter { it.bookingId in nearDepartureBookingsIds }
            //Fetch it, then if there's a difference, update the local.
            coroutineScope {
                // The loop runs sequentially inside one async block. A slow booking delays the
                // others, and await keeps this function suspended until every booking has been
                // checked.
                async(ioDispatcher) {
                    nearDepartureBookingsDto.forEach { bookingDto ->
                        ticketsRemoteDataSource.updateBooking(bookingDto.bookingId)
                            .catch { error ->
                                //Log this
                                when (error) {
                                    is HttpException -> {
                                        // HttpException.message() gives the HTTP status message,
                                        // not the Throwable message used in the other branches.
                                        logKibanaError(error.message())
                                    }

                                    is IOException -> {
                                        logKibanaError(error.message.toString())
                                    }

                                    else -> {
                                        logKibanaError(error.message.toString())
                                    }
                                }
                            }.collect {
                                bookingReservationMapper.mapFromMyBookingsByBookingTransactionIdQuery(it.data, bookingDto.isLoggedIn)
                                    .forEach { remoteBookingDto ->
                                    //if there's something different
                                    if (bookingDto != remoteBookingDto) {
                                        //Save to local
                                        ticketsLocalDataSource.saveTicket(remoteBookingDto)
                                    }
                                }
                            }
                    }
                }.await()
            }
        } catch (error: Throwable) {
            logKibanaError(error.message.toString())
        }

    }


    /**
     * This method updates the upcoming anonymous bookings from remote.
     */
    suspend fun updateBookings(): Flow<List<BookingReservationDto>> = flow {
        // Bookings are updated one after another. Each booking's emissions reach the collector
        // before the next id is requested.
        ticketsLocalDataSource.getUpcomingAnonymousBookingsIds().forEach { bookingId ->
            emitAll(updateBooking(bookingId))
        }
    }

    /**
     * This fetches a single booking from remote by booking id, and save it to local if got it.
     * Errors are ignored.
     */
    suspend fun updateBooking(bookingId: String): Flow<List<BookingReservationDto>> = flow {
        // Errors are caught per booking, so one failing id does not stop the loop in
        // updateBookings. That booking just emits nothing.
        ticketsRemoteDataSource.updateBooking(bookingId)
            .map { response ->
                bookingReservationMapper.mapViewModelFromGraphql(response.data).let {
                    //Save to local
                    ticketsLocalDataSource.saveUserTickets(it)
                    // The saved bookings are returned so collectors get exactly what was written.
                    it
                }
            }.catch {
                // errors are ignored
            }.collect { emit(it) }
    }

    /**
     * This method gets only updated bookings from local
     */
    fun getUpdatedBookings() = ticketsLocalDataSource.getUpdatedBookings()

    fun getBookingStatus(bookingCompositeKey: String) =
        ticketsLocalDataSource.getBookingStatus(bookingCompositeKey)


    /**
     * All repository errors are logged under the USER_BOOKINGS module.
     */
    private fun logKibanaError(message: String) {
        (KibanaMyBookingsLoggerModel(module = KibanaErrorLoggerModel.MODULE.USER_BOOKINGS)).apply {
            this.message = message
        }.also {
            logger.sendLog(it)
        }
    }

}
