/*
 * Gathers travel bookings from the remote service and the local store, keeps the local copy in
 * step and turns the stored data into the single preview cards the app shows. getTickets is the
 * common source: it can refresh the signed-in user's and the anonymous bookings from the server,
 * save them, and then append every cached booking. The preview builders (booking, prominent,
 * onward journey, airport transfer) read that list or the one-way tickets and journey segments
 * from local storage, filter them through TicketRules and reduce them to one PreviewCard or
 * NoPreview. The m-ticket methods download, release, activate and save mobile tickets, and every
 * change of state is written back through localDataSource; offline activations are stored and
 * later replayed by activateDeferredMTickets.
 */
package com.ellaro.rosie.tickets.data

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.event.BookingEventsAware
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.data.api.ActivationResponse
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource
import com.ellaro.rosie.tickets.data.mapper.MTicketsMapper
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.AirportTransferPreview
import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto
import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard
import com.ellaro.rosie.tickets.data.model.TicketStatus
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketAction
import com.ellaro.rosie.tickets.service.DownloadService
import com.ellaro.rosie.tracking.model.BookingRetrievedModel
import hirondelle.date4j.BetterDateTime
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Keeps no mutable state of its own; everything it remembers lives in localDataSource or
 * settingsService, so instances can be shared. downloadService and loggerService are internal, so
 * other code in the module can reach them through this object.
 */
class TicketsRepository(
    private val remoteDataSource: TicketsRemoteDataSource,
    private val localDataSource: TicketsLocalDataSource,
    private val settingsService: SettingsService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    internal val downloadService: DownloadService,
    internal val loggerService: LoggerService,
    private val ticketRules: TicketRules,
    private val eventsAware: EventsAware,
    private val airportTransferManager: AirportTransferManager
) {

    /**
     * With queryRemote false no network call is made and only the cached bookings come back. With
     * it true the result is the remote user list, then the refreshed anonymous list, then every
     * cached booking, in that order. The lists are only concatenated, so a booking fetched from
     * the server and also cached shows up once for each source.
     */
    fun getTickets(queryRemote: Boolean = true): Single<List<BookingReservationDto>> {
        val authToken = oAuthTokenProvider.getLastAuthToken()
        val userId = settingsService.getUserProfile()?.userId

        // Concatenates the two ticket lists into one
        val tupleToListFunc = BiFunction { list1: List<BookingReservationDto>, list2: List<BookingReservationDto> ->
            val list: MutableList<BookingReservationDto> = ArrayList()
            list.addAll(list1)
            list.addAll(list2)
            list
        }

        val remoteAndSaveAnonymousTicket: Single<List<BookingReservationDto>> =
            if (queryRemote) {
                // The user's ticket list is requested only when a non-empty OAuth token exists; a
                // signed-out user gets an empty list in its place, and the anonymous refresh still
                // runs.
                val remoteAndSaveUserTicket = if (!authToken.isNullOrEmpty()) {
                    getRemoteAndSave(userId)
                } else {
                    Single.just(listOf())
                }
                Single.zip(remoteAndSaveUserTicket, getAnonymousRemoteAndSave(), tupleToListFunc)
            } else {
                Single.just(listOf())
            }
        // The local read runs on the IO scheduler, and zip waits for both sides, so the result is
        // emitted only after the remote branch has finished or fallen back.
        return Single.zip(remoteAndSaveAnonymousTicket, localDataSource.getAllTicket().subscribeOn(
            Schedulers.io()), tupleToListFunc)
                .map { bookingList: List<BookingReservationDto?> ->
                    bookingList.filterNotNull()
                }
                .flattenAsFlowable { it: List<BookingReservationDto> -> it }
                .map { bookingReservationDto: BookingReservationDto ->
                    downloadTicketsFile(bookingReservationDto)
                    // downloadTicketsFile is called for its side effect on every booking; the
                    // booking itself passes through unchanged.
                    bookingReservationDto
                }
                .toList()
    }

    /**
     * Uses only cached bookings. Cancelled bookings are dropped (status compared
     * case-insensitively), and the rest must pass the 12-hour rule in TicketRules. Of those, the
     * one with the earliest departureDate is shown.
     */
    fun getBookingPreview(): Single<PreviewCard> {
        return getTickets(false)
                .map { bookingList: List<BookingReservationDto?> ->
                    bookingList.filterNotNull()
                }
                .flattenAsFlowable { it: List<BookingReservationDto> -> it }
                .filter { bookingReservationDto ->
                    (!bookingReservationDto.status.equals(TicketStatus.CANCELLED.status,
                                          ignoreCase = true)) &&
                            ticketRules.isNextJourneyInTheNextHours(bookingReservationDto, TicketRules.HOURS_12)
                }
                .toList()
                .map { bookingList: List<BookingReservationDto?> ->
                    if (bookingList.isEmpty()) {
                        return@map NoPreview()
                    }
                    // Linear scan for the minimum. With departures 10:00, 08:00 and 09:00, the
                    // first booking is taken, then replaced by 08:00, and 09:00 does not replace
                    // it, so 08:00 wins. On equal dates the booking met first is kept.
                    var nearbyBooking: BookingReservationDto? = null
                    for (it in bookingList) {
                        if (nearbyBooking == null) {
                            nearbyBooking = it
                        }
                        if (nearbyBooking!!.departureDate > it!!.departureDate) {
                            nearbyBooking = it
                        }
                    }
                    BookingPreview(
                            booking = nearbyBooking!!
                    )
                }
    }

    /**
     * Cached bookings are kept when TicketRules accepts their departure and arrival dates with the
     * 4-hour and 2-hour constants. Unlike getBookingPreview, cancelled bookings are not removed
     * here.
     */
    fun getProminentBookingPreview(): Single<PreviewCard> {
        return getTickets(false)
                .map { ticketList: List<BookingReservationDto?> ->
                    ticketList.filterNotNull()
                }
                .flattenAsFlowable { it: List<BookingReservationDto> -> it }
                .filter { bookingReservationDto ->
                    ticketRules.isNextJourneyInTheNextHours(bookingReservationDto.departureDate,
                                                            bookingReservationDto.arrivalDate,
                                                            TicketRules.HOURS_4, TicketRules.HOURS_2)
                }
                .toList()
                .map { bookingList: List<BookingReservationDto?> ->
                    if (bookingList.isEmpty()) {
                        return@map NoPreview()
                    }
                    var nearbyBooking: BookingReservationDto? = null
                    for (it in bookingList) {
                        if (nearbyBooking == null) {
                            nearbyBooking = it
                        }
                        if (nearbyBooking!!.departureDate > it!!.arrivalDate) {
                            nearbyBooking = it
                        }
                    }
                    BookingPreview(
                            booking = nearbyBooking!!
                    )
                }
    }

    /**
     * Reads only locally stored one-way tickets. The flattenAsFlowable and toList pair simply
     * rebuilds the same non-null list.
     */
    private fun getOnwardJourneySuggestion(): Single<PreviewCard> {
        return localDataSource.getAllOneWayTickets()
            .map { ticketList: List<BookingReservationDto?> ->
                ticketList
                        .filterNotNull()
            }
            .flattenAsFlowable { it: List<BookingReservationDto?>? -> it }
            .toList()
            .map { bookingList: List<BookingReservationDto?> ->
                if (bookingList.isEmpty()) {
                    return@map NoPreview()
                }
                val futureBookings: MutableList<BookingReservationDto?> =
                    ArrayList()
                val lastBookings: MutableList<BookingReservationDto?> =
                    ArrayList()
                // A booking counts only if it is not cancelled and TicketRules places its arrival
                // within the last 21 days. Each one that counts is then sorted into future or past
                // by its departure date.
                for (bookingReservationDto in bookingList) {
                    if (bookingReservationDto!!.isCancelled() || !ticketRules.isArrivedInLast21Days(
                                    bookingReservationDto.arrivalDate)) {
                        continue
                    }
                    if (ticketRules.isFutureBooking(bookingReservationDto.departureDate)) {
                        futureBookings.add(bookingReservationDto)
                    } else {
                        lastBookings.add(bookingReservationDto)
                    }
                }
                // When more than one booking lands in either group, that group is emptied. So a
                // group yields a preview only when it holds exactly one booking. For example, two
                // future bookings and one past booking end with the past one shown.
                if (futureBookings.size > 1) {
                    futureBookings.clear()
                }
                if (lastBookings.size > 1) {
                    lastBookings.clear()
                }
                // A single future booking takes precedence over a single past one; if neither
                // group has exactly one booking, the result is NoPreview.
                if (futureBookings.isNotEmpty()) {
                    BookingPreview(booking = futureBookings.first()!!)
                } else if (lastBookings.isNotEmpty()) {
                    BookingPreview(
                            booking = lastBookings.last()!!)
                } else {
                    NoPreview()
                }
            }
    }

    /**
     * Sorts the one-way tickets by arrivalDate, ascending, and drops those that TicketRules treats
     * as departing in the future with a zero offset. The last remaining one, the latest arrival,
     * becomes the preview. With arrivals on day 1, 3 and 5 where day 5's departure is still ahead,
     * the day 3 booking is chosen. An empty list gives NoPreview.
     */
    internal fun getLastOnwardJourneySuggestionsHasRecommendations(): Single<PreviewCard> {
        return localDataSource.getAllOneWayTickets()
            .map { ticketList: List<BookingReservationDto> ->
                ticketList
                        .sortedWith { a: BookingReservationDto, b: BookingReservationDto -> a.arrivalDate.compareTo(b.arrivalDate) }
                        .filter { booking ->
                            !ticketRules.isNextJourneyInFuture(booking.departureDate, 0)
                        }
            }
            .flattenAsFlowable { it }
            .toList()
                .map { bookingList ->
               bookingList.lastOrNull()?.let {
                   BookingPreview(booking = it)
               } ?: NoPreview()
            }

    }

    /**
     * The last-past-booking lookup replaces the first result whenever that result is NoPreview or
     * the caller asks for it. The strict single-candidate result is returned only when it found a
     * booking and includePastBookmarkedDestinations is false.
     */
    fun getOnwardJourneySuggestion(includePastBookmarkedDestinations: Boolean): Single<PreviewCard> {
        return getOnwardJourneySuggestion()
                .flatMap { noOrBookingPreview: PreviewCard? ->
                    if (noOrBookingPreview is NoPreview) {
                        getLastOnwardJourneySuggestionsHasRecommendations()
                    } else if (includePastBookmarkedDestinations) {
                        getLastOnwardJourneySuggestionsHasRecommendations()
                    } else {
                        Single.just(noOrBookingPreview as PreviewCard)
                    }
                }
    }

    fun isAirportTransferExistsInFuture(airportTransferDto: AirportTransferDto?): Single<Boolean> {
        // A null transfer answers false straight away, without reading storage.
        if (airportTransferDto == null) {
            return Single.just(false)
        }
        // True as soon as at least one upcoming segment matches the transfer by its arrival and
        // departure station ids according to airportTransferManager; all segments are still
        // checked before the answer is emitted.
        return getAllUpcomingSegments()
                .flattenAsFlowable { it: List<JourneySegmentDto?> -> it }
                .filter { journeySegmentDto: JourneySegmentDto? ->
                    if (journeySegmentDto != null) {
                        airportTransferManager.isAirportTransferExists(
                                journeySegmentDto.arrivalStationId,
                                journeySegmentDto.departureStationId,
                                airportTransferDto)
                    } else {
                        false
                    }
                }
                .toList()
                .flatMap { list: List<JourneySegmentDto?> -> Single.just(list.isNotEmpty()) }
    }

    /**
     * Keeps segments that have isDidCreateClick set and that TicketRules treats as upcoming within
     * the 48-hour constant. They are sorted by journeySegmentId first, so filtering keeps that
     * order.
     */
    private fun getAllUpcomingSegments(): Single<List<JourneySegmentDto>> {
        return localDataSource.getAllSegments()
                .map { segmentList: List<JourneySegmentDto?> ->
                    segmentList.filterNotNull()
                            .sortedBy { it.journeySegmentId }
                }
                .flattenAsFlowable { it: List<JourneySegmentDto> -> it }
                .filter { journeySegmentDto ->
                    journeySegmentDto.isDidCreateClick()
                }
                .filter { journeySegmentDto ->
                    ticketRules.isNextJourneyInFuture(
                            journeySegmentDto.departureDateTime, TicketRules.HOURS_48)
                }
                .toList()
    }

    /**
     * The id is matched case-insensitively. The list is empty when nothing matches and can hold
     * several segments if ids differ only in case.
     */
    fun getSegment(segmentId: String): Single<List<JourneySegmentDto>> {
        return localDataSource.getAllSegments()
                .flattenAsFlowable { it: List<JourneySegmentDto> -> it }
                .filter { segment: JourneySegmentDto -> segment.journeySegmentId.equals(segmentId, ignoreCase = true) }
                .toList()
    }

    /**
     * The filtering is the same as in getAllUpcomingSegments except for the time rule, which here
     * is isJourneyInLastHours with the 48-hour constant. Being a getter, it builds a fresh Single
     * on every access.
     */
    private val segmentListForAirportTransfer: Single<List<JourneySegmentDto>>
        get() = localDataSource.getAllSegments()
                .map { segmentList: List<JourneySegmentDto?> ->
                    segmentList.filterNotNull()
                            .sortedBy { it.journeySegmentId }
                }
                .flattenAsFlowable { it: List<JourneySegmentDto> -> it }
                .filter { journeySegmentDto ->
                    journeySegmentDto.isDidCreateClick()
                }
                .filter { journeySegmentDto ->
                    ticketRules.isJourneyInLastHours(journeySegmentDto.departureDateTime, TicketRules.HOURS_48)
                }
                .toList()

    /**
     * Candidate bookings come from the cache, must pass the 48-hour and 2-hour window and must
     * carry at least one airport transfer. They are zipped with the recently clicked segments so
     * that transfers the user already created can be skipped.
     */
    fun getAirportTransferCard(): Single<PreviewCard> {
        return getTickets(false)
                .map { bookingList: List<BookingReservationDto?> ->
                    bookingList.filterNotNull()
                }
                .flattenAsFlowable { it: List<BookingReservationDto> -> it }
                .filter { bookingReservationDto ->
                    ticketRules.isNextJourneyInTheNextHours(bookingReservationDto.departureDate,
                                                            bookingReservationDto.arrivalDate, TicketRules.HOURS_48,
                                                            TicketRules.HOURS_2)
                }
                .filter { it.airportTransfers.isNotEmpty() }
                .toList()
                .zipWith(segmentListForAirportTransfer) { bookingReservationList: List<BookingReservationDto>, segmentList: List<JourneySegmentDto> ->
                    val airportTransfers: MutableList<Pair<AirportTransferDto, BookingReservationDto>> =
                        ArrayList()
                    // A transfer qualifies when airportTransferManager has not already recorded
                    // this booking key and transfer type, the booking passes the TicketRules check
                    // for the direction, and no matching segment exists. "toAirport" needs
                    // isCityToAirportCard and "fromAirport" needs isAirportToCityAvailable; any
                    // other type string is never added.
                    for (bookingReservationDto in bookingReservationList) {
                        for (airportTransferDto in bookingReservationDto.airportTransfers) {
                            if (!airportTransferManager.isBookingPresentInList(bookingReservationDto.bookingCompositeKey,
                                                                               airportTransferDto.type)) {
                                if (airportTransferDto.type == "toAirport") {
                                    if (ticketRules.isCityToAirportCard(bookingReservationDto)) {
                                        if (!airportTransferManager.isAirportTransferExists(
                                                        segmentList, airportTransferDto)) {
                                            airportTransfers.add(
                                                    Pair(airportTransferDto,
                                                         bookingReservationDto))
                                        }
                                    }
                                }
                                if (airportTransferDto.type == "fromAirport") {
                                    if (ticketRules.isAirportToCityAvailable(
                                                    bookingReservationDto)) {
                                        if (!airportTransferManager.isAirportTransferExists(
                                                        segmentList, airportTransferDto)) {
                                            airportTransfers.add(
                                                    Pair(airportTransferDto,
                                                         bookingReservationDto))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (airportTransfers.isEmpty()) {
                        return@zipWith NoPreview()
                    }
                    // Only the first qualifying pair is shown, so the order of getTickets (remote,
                    // then cached) and of each booking's transfers decides which card wins.
                    val transferTupleDto = airportTransfers[0]
                    AirportTransferPreview(
                            airportTransferDto = transferTupleDto.first,
                            bookingReservationDto = transferTupleDto.second

                    )
                }
    }

    fun getCachedUserTickets(): Single<List<BookingReservationDto>> {
        return localDataSource.getAllTicket()
    }

    fun removeUserTickets() {
        localDataSource.removeUserTickets()
    }

    /**
     * updateUserEmail runs while the call is being built, so the lowercased email is stored as the
     * last used one even if the returned Single is never subscribed or the lookup fails.
     */
    fun getTicketWithPnr(email: String, pnr: String): Single<List<BookingReservationDto>> {
        return remoteDataSource.getTicketListWithPnr(updateUserEmail(email), pnr)
                .map<List<BookingReservationDto>> { response ->
                    val ticketList: List<BookingReservationDto?> = response
                    val list: MutableList<BookingReservationDto> = ArrayList()
                    ticketList
                            .filterNotNull()
                            .forEach {
                                loggerService.logBreadcrumb(
                                        "Added manual plan callback",
                                        bookingInfoMap(it.bookingCompositeKey))
                                // Inserting at index 0 reverses the server order: a response of A,
                                // B, C becomes C, B, A. Null entries are dropped, and each kept
                                // booking leaves a breadcrumb.
                                list.add(0, it)
                            }
                    list
                }
                .doOnSuccess { ticketList: List<BookingReservationDto> ->
                    Timber.d("Saving anonymous ticket to local database")
                    // The lookup result is saved as user tickets rather than anonymous ones. Each
                    // booking's new-update flag is then set to whether TicketRules sees it as
                    // upcoming, in a separate background write.
                    localDataSource.saveUserTickets(ticketList)
                    for (bookingReservationDto in ticketList) {
                        updateNewUpdatesFor(
                                ticketRules.isUpcomingTickets(bookingReservationDto),
                                bookingReservationDto.bookingCompositeKey)
                    }
                }
                .doOnError { throwable: Throwable? ->
                    val message = "Add manual plan callback fail"
                    loggerService.logError(message,
                                           bookingInfoMap("PNR: $pnr; Email: $email"),
                                           throwable!!)
                }
    }

    /**
     * Blocks the calling thread for each ELLARO_APP booking until its m-ticket check and download
     * finish, so it must not run on the main thread. Any failure, including the local check
     * refusing the download, is swallowed, and the booking is then not re-saved. The same list is
     * returned unchanged.
     */
    internal fun autoDownloadMticketsForList(it: List<BookingReservationDto>): List<BookingReservationDto> {
        for (bookingReservationDto in it) {
            if (bookingReservationDto.ticketType == TicketType.ELLARO_APP) {
                localDataSource.shouldDownloadMticketForBooking(
                        bookingReservationDto.bookingCompositeKey).andThen(
                        remoteDataSource
                                .downloadMtickets(bookingReservationDto, true))
                        .doOnComplete {
                            localDataSource.saveTicket(bookingReservationDto)
                        }
                        .onErrorComplete()
                        .blockingAwait()
            }
        }
        return it
    }

    fun getMticketsWithFile(mTickets: List<MTicketDto>): Single<List<MTicketDto>> {
        // One lookup is started per m-ticket. Single.merge emits them as they complete, so the
        // result can come back in a different order from the input; an empty input gives an empty
        // list, and one failed lookup fails the whole list.
        val singleMTickets: MutableList<Single<MTicketDto>> = ArrayList()
        for (ticket in mTickets) {
            val singleMTicket = getTicketFileWithID(ticket.ticketReference)
                    .map(MTicketFileLookup(ticket, this))
            singleMTickets.add(singleMTicket)
        }
        return Single.merge(singleMTickets).toList()
    }

    fun getTicketWithBookingId(
        bookingId: String,
        priorityJob: Boolean = false
    ): Single<List<BookingReservationDto>> {
        // Follows the same flow as getTicketWithPnr, including the reversal at index 0, but
        // without touching the stored email. The result is saved as anonymous tickets, and
        // priorityJob is passed through to that save.
        return remoteDataSource.getTicketListWithBookingId(bookingId)
                .map<List<BookingReservationDto>> { response ->
                    val ticketList: List<BookingReservationDto?> = response
                    val filteredBookings: MutableList<BookingReservationDto> = ArrayList()
                    ticketList
                            .filterNotNull()
                            .forEach {
                                loggerService.logBreadcrumb(
                                        "Added manual plan callback",
                                        bookingInfoMap(it.bookingCompositeKey))
                                filteredBookings.add(0, it)
                            }
                    filteredBookings
                }
                .doOnSuccess {
                    Timber.d("Saving anonymous ticket to local database")
                    localDataSource.saveAnonymousTicket(it, priorityJob)
                }
                .doOnError {
                    loggerService.logError("Add manual plan callback fail",
                                           bookingInfoMap("Booking ID: $bookingId"), it)
                }
    }

    fun getTicketWithBookingCompositeKey(bookingCompositeKey: String): Single<BookingReservationDto> {
        return localDataSource.getTicketByBookingCompositeKey(bookingCompositeKey)
    }

    private fun updateUserEmail(email: String): String {
        // The email is lowercased with the root locale and stored as the last used email before
        // the lookup.
        val lowercaseEmail = email.lowercase(Locale.ROOT)
        settingsService.lastUsedEmail = lowercaseEmail
        return lowercaseEmail
    }

    /**
     * On a successful fetch the tickets are saved and a LOGIN booking-retrieved event is tracked
     * with the profile's email and id. Any error is logged and answered with the locally stored
     * anonymous tickets instead, so this Single does not fail on fetch errors.
     */
    private fun getRemoteAndSave(user_id: String?): Single<List<BookingReservationDto>> {
        return remoteDataSource.getTicketList()
                .subscribeOn(Schedulers.io())
                .map { bookingList ->
                    bookingList.filterNotNull()
                }
                .doOnSuccess { ticketsList: List<BookingReservationDto> ->
                    Timber.d("Saving user ticket to local database")
                    localDataSource.saveUserTickets(ticketsList)
                    eventsAware.trackBookingSuccessfullyAdded(BookingRetrievedModel(
                                                                                    BookingEventsAware.BookingTriggerType.LOGIN,
                                                                                    null,
                                                                                    settingsService.getUserProfile()?.getEmail(),
                                                                                    ticketsList,
                                                                                    settingsService.getUserProfile()?.userId))
                }.onErrorResumeNext {
                    loggerService.logError("Add plan retrieve plan fail",
                                           bookingInfoMap("User ID: $user_id"),
                                           it)
                    allAnonymous
                }
    }

    /**
     * Cached anonymous bookings are de-duplicated by bookingId before refetching. For example,
     * three cached rows covering two bookingIds cause two remote calls. If any call fails, nothing
     * is saved and an empty list is returned, because the save runs before the error fallback.
     */
    private fun getAnonymousRemoteAndSave(): Single<List<BookingReservationDto>> {
        return localDataSource.getAnonymousTickets()
                .flattenAsObservable { it: List<BookingReservationDto> -> it }
                .distinct { booking: BookingReservationDto -> booking.bookingId }
                .flatMap { bookingReservationDto: BookingReservationDto ->
                    remoteDataSource.getTicketListWithBookingId(
                            bookingReservationDto.bookingId)
                            .flattenAsObservable { bookingList -> bookingList }
                }
                .toList()
                .doOnSuccess { anonymousTicketsList: List<BookingReservationDto> ->
                    localDataSource.saveAnonymousTicket(anonymousTicketsList)
                }
                .onErrorResumeNext(Single.just(listOf()))
    }

    private val allAnonymous: Single<List<BookingReservationDto>>
        get() = localDataSource.getAnonymousTickets()

    private fun downloadTicketsFile(bookingReservationDto: BookingReservationDto) {
        // Files are fetched only for non-flight bookings of type MOBILE or PRINT; any other
        // combination is skipped silently.
        if (!bookingReservationDto.isFlight()) {
            if (bookingReservationDto.ticketType == TicketType.MOBILE || bookingReservationDto.ticketType == TicketType.PRINT) {
                val files = bookingReservationDto.getTicketFiles()
                for (ticketFile in files) {
                    downloadService.fetchMobileTicket(ticketFile, bookingReservationDto.bookingId,
                                                      bookingReservationDto.email)
                }
            }
        }
    }

    fun downloadMticket(
        bookingReservationDto: BookingReservationDto,
        autoDownload: Boolean
    ): Completable {
        // andThen starts the remote download only after the local check completes, so an error
        // from that check skips the download. The booking is saved only after the download has
        // completed.
        return localDataSource.shouldDownloadMticketForBooking(
                bookingReservationDto.bookingCompositeKey).andThen(
                remoteDataSource
                        .downloadMtickets(bookingReservationDto, autoDownload))
                .doOnComplete {
                    localDataSource.saveTicket(bookingReservationDto)
                }
    }

    fun releaseTicket(mTicketDto: MTicketDto): Completable {
        // doFinally saves the ticket after success, after an error and on disposal. After a
        // failure the saved state is the one from before the call, since the release transition
        // and the cleared ticketNotReleasedManually flag are applied only on completion.
        return remoteDataSource.releaseMTicket(mTicketDto)
                .doOnComplete {
                    mTicketDto.state = mTicketDto.state
                            .consumeAction(MTicketAction.TicketReleased())
                    mTicketDto.ticketNotReleasedManually = false
                }
                .doOnError {
                    Timber.e(it, "Failed to release mTicket")
                }
                .doFinally {
                    localDataSource.saveTicket(
                            MTicketsMapper().mapDataModelFromViewModel(mTicketDto))
                }
    }

    /**
     * Activates the m-ticket on the server and stores it activated with the server's date. Without
     * a connection the ticket is activated on the device at once (London time) and kept for
     * activateDeferredMTickets to send; the answer then carries no server date.
     */
    fun activateMTicket(mTicketDto: MTicketDto): Single<ActivationResponse> {
        // The first doOnSuccess sits before the error fallback, so it sees only real server
        // replies. The later doOnSuccess runs for both the server path and the offline path.
        // Errors other than IOException pass through, and then nothing is saved.
        return remoteDataSource.activateMTicket(mTicketDto, null)
                .doOnSuccess { response ->
                    mTicketDto.activationDate = response.activationDate
                    mTicketDto.activatedOffline = false
                }
                .onErrorResumeNext { error: Throwable ->
                    if (error is IOException) {
                        mTicketDto.activationDate = BetterDateTime.nowInLondon().toIso8601String()
                        mTicketDto.activatedOffline = true
                        Single.just(ActivationResponse(""))
                    } else {
                        Single.error(error)
                    }
                }
                .doOnSuccess {
                    mTicketDto.state = mTicketDto.state.consumeAction(MTicketAction.TicketActivated())
                    localDataSource.saveTicket(MTicketsMapper().mapDataModelFromViewModel(mTicketDto))
                }
    }

    /**
     * Sends the activations made without a connection, each with the time it was made on the
     * device; an accepted one is stored with the server's date and is no longer deferred, a failed
     * one waits for the next connection.
     */
    @SuppressLint("CheckResult")
    fun activateDeferredMTickets() {
        // Each stored offline activation is sent with its recorded activationDate as the second
        // argument. Every per-ticket failure is logged and turned into completion, so one rejected
        // ticket does not stop the rest. The subscription is not kept, so the caller cannot cancel
        // or await it.
        localDataSource.getOfflineActivatedTickets()
                .flattenAsObservable { it }
                .flatMapCompletable { mTicketEntity ->
                    remoteDataSource.activateMTicket(
                            MTicketsMapper().mapViewModelFromLocalModel(mTicketEntity),
                            mTicketEntity.activationDate)
                            .doOnSuccess { response ->
                                mTicketEntity.activationDate = response.activationDate
                                mTicketEntity.activatedOffline = false
                                localDataSource.saveTicket(mTicketEntity)
                            }
                            .ignoreElement()
                            .doOnError { Timber.w(it, "Deferred m-ticket activation failed") }
                            .onErrorComplete()
                }
                .applyIoScheduler()
                .subscribe({}, Timber::w)
    }

    /**
     * Looks the ticket file up by its reference in local storage only.
     */
    private fun getTicketFileWithID(ticketReference: String): Single<Ticket> {
        return localDataSource.getTicketFileWithID(ticketReference)
    }

    fun saveMTicket(mTicketDto: MTicketDto): Completable {
        // The mapping happens as soon as the method is called, so later changes to mTicketDto are
        // not seen; the save itself waits until the Completable is subscribed.
        val mTicketEntity: MTicketEntity = MTicketsMapper().mapDataModelFromViewModel(mTicketDto)
        return Completable.fromCallable {
            localDataSource.saveTicket(mTicketEntity)
        }
    }

    fun isAnyNewUpdateAvailable(): LiveData<Boolean> {
        return localDataSource.isAnyNewUpdateAvailable()
    }

    fun getUpdatedBookingsIds(): LiveData<List<String>> {
        return localDataSource.getUpdatedBookingsIds()
    }

    @SuppressLint("CheckResult")
    fun updateNewUpdatesFor(newUpdates: Boolean, bookingId: String) {
        val updateNewUpdateObs = Single.fromCallable {
            localDataSource.updateNewUpdatesFor(newUpdates, bookingId)
            true
        }
        applyIoScheduler(updateNewUpdateObs)
                .subscribe({ result: Boolean? -> Timber.d("Updating for message") },
                           { error: Throwable? ->
                               Timber.e(error,
                                        "Unexpected error occurred Updating for message %s",
                                        bookingId)
                           })
    }

    /**
     * Wraps the text under the single key "booking" for the logger's extra data.
     */
    private fun bookingInfoMap(bookingInfo: String): Map<String, String> = mapOf("booking" to bookingInfo)

    private fun insertNewUpdatesFor(
        newUpdates: Boolean,
        bookingId: String
    ) {
        val insertNewUpdatesForObs = Single.fromCallable {
            localDataSource.insertNewUpdatesFor(newUpdates, bookingId)
            true
        }
        applyIoScheduler(insertNewUpdatesForObs)
                .doOnError { error: Throwable? ->
                    Timber.e(error, "Inserting die with error for %s", bookingId)
                }
                .subscribe()
    }
}
