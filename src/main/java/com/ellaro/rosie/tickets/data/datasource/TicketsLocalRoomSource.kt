/*
 * Keeps ticket bookings in the app's Room database and reads them back through its ticket,
 * m-ticket and onward-journey DAOs. Reads come back as RxJava Singles, LiveData, Flows or suspend
 * results. Most writes are direct, blocking DAO calls. storeBookingReservation instead writes a
 * whole booking graph in one transaction on a background coroutine. It tracks those coroutines in
 * a queue and a key map, so that a priority store can cancel queued stores for the same booking.
 */
package com.ellaro.rosie.tickets.data.datasource

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.bdp.data.model.JourneyType
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.MTicketsDao
import com.ellaro.rosie.db.dao.TicketReservationsDao
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.BookingSegmentRelationEntity
import com.ellaro.rosie.db.entity.JourneySegmentEntity
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.db.entity.TicketsUpdateEntity
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class TicketsLocalRoomSource
constructor(
    val appDatabase: AppDatabase
) {

    // Public and mutable: every method reads this field at call time, so reassigning it redirects
    // all later DAO calls, including queued store jobs that have not yet started.
    var ticketReservationDao: TicketReservationsDao = appDatabase.ticketReservationsDao()
    private val mTicketsDao: MTicketsDao = appDatabase.mticketsDao()
    private val onwardJourneyDao = appDatabase.onwardJourneyDao()

    fun getAllLocalTickets(): Single<List<BookingReservation>> {
        return ticketReservationDao.getAllTickets()
    }

    fun getAllOneWayTickets(): Single<List<BookingReservation>> {
        // The filter value is the enum's string form upper-cased with the default locale, so it
        // must match how journey types are stored.
        return ticketReservationDao.getAllOneWayTickets(JourneyType.ONEWAY.toString().uppercase(Locale.getDefault()))
    }

    fun getAllAnonymousTickets(): Single<List<BookingReservation>> {
        return ticketReservationDao.getAllAnonymousTickets()
    }

    fun getAllSegments(): Single<List<JourneySegmentEntity>> {
        return ticketReservationDao.getAllSegments()
    }

    fun getBookingByID(bookingID: String): Single<List<BookingReservation>> {
        return ticketReservationDao.getTicketWithBookingID(bookingID)
    }

    // Each booking is stored as a separate non-priority job, so this returns before any write
    // finishes, and jobs for different bookings may finish in any order.
    fun storeAll(
        bookingReservations: List<BookingReservation>
    ) {
        for (bookingReservation in bookingReservations) {
            storeBookingReservation(bookingReservation)
        }
    }

    // cancelOngoingJobs holds the priorityJob argument. A job with true is never cancelled by a
    // later priority store.
    data class JobWithFlag(val job: Job, val cancelOngoingJobs: Boolean)

    // Holds every store job not yet completed or pruned. It is read by later priority stores
    // looking for jobs to cancel.
    private val jobList = ConcurrentLinkedQueue<JobWithFlag>()
    // Maps each tracked job to the booking composite key it writes. This lets a priority store
    // find jobs for the same booking.
    private val jobKeys = ConcurrentHashMap<Job, String>()
    fun storeBookingReservation(bookingReservation: BookingReservation, priorityJob: Boolean = false) {
        Log.e("storeBookingReservation", bookingReservation.bookingReservationEntity.bookingId)
        /**
         * A priority store cancels every pending non-priority store of the same booking, so an older
         * queued write cannot run after it and overwrite newer data. Other jobs are left running.
         */
        if (priorityJob) {
            // a priority job cancels every pending non-priority job for the same booking
            jobList.forEach {
                // Matching uses the composite key, so jobs for other bookings, and earlier
                // priority jobs for this booking, are left alone.
                if (!it.cancelOngoingJobs &&
                    jobKeys[it.job] == bookingReservation.bookingReservationEntity.bookingCompositeKey
                ) {
                    // Cancellation only takes effect if the job has not begun its block. The
                    // transaction body has no suspension point, so a started write runs to its
                    // end.
                    it.job.cancel()
                    Log.e("TicketsLocalRoomSource", "Job cancelled")
                }
            }
        }
        /**
         * Drops cancelled entries right away instead of waiting for their completion handlers.
         */
        jobList.removeAll { it.job.isCancelled }

        /**
         * A fresh scope per call, so the job is bound to no lifecycle and only this class's
         * cancellation logic can stop it.
         */
        val job = CoroutineScope(Dispatchers.IO).launch {
            // All writes below commit together or not at all, so readers never see a booking with
            // only part of its children.
            appDatabase.runInTransaction {

                // The booking row is removed first. The lookup that follows then decides between
                // insert and update.
                ticketReservationDao.deleteBooking(bookingReservation.bookingReservationEntity.bookingCompositeKey)

                val ticketReservation =
                    ticketReservationDao.getBookingReservation(bookingReservation.bookingReservationEntity.bookingCompositeKey)
                if (ticketReservation == null) {
                    ticketReservationDao.insert(bookingReservation.bookingReservationEntity)
                } else {
                    ticketReservationDao.update(bookingReservation.bookingReservationEntity)
                }

                // Child rows get the parent's composite key before writing, so they attach to this
                // booking whatever key they arrived with.
                bookingReservation.mTickets.forEach { mTicketEntity ->
                    mTicketEntity.bookingCompositeKey = bookingReservation.bookingReservationEntity.bookingCompositeKey
                    mTicketsDao.insertOrUpdate(mTicketEntity)
                }

                bookingReservation.ticketPassengerEntity.forEach {
                    with(it) {
                        // Passengers are linked by bookingId, not by the composite key used for
                        // the other children.
                        bookingId = bookingReservation.bookingReservationEntity.bookingId
                        ticketReservationDao.insertOrUpdate(this)
                    }
                }

                bookingReservation.bookingDisclaimer.forEach {
                    with(it) {
                        bookingCompositeKey = bookingReservation.bookingReservationEntity.bookingCompositeKey
                        ticketReservationDao.insertOrUpdate(this)
                    }
                }

                // Transfers are matched on their own composite key and position id, which are not
                // overwritten here.
                bookingReservation.airportTransferEntity.forEach {
                    val airportTransfer =
                        ticketReservationDao.getAirportTransfer(
                            it.airportTransferEntity.bookingCompositeKey,
                            it.airportTransferEntity.airportPositionId
                        )
                    if (airportTransfer == null) {
                        ticketReservationDao.insert(it.airportTransferEntity)
                    } else {
                        ticketReservationDao.update(it.airportTransferEntity)
                    }
                }

                bookingReservation.ticketsClassesEntity.forEach {
                    ticketReservationDao.insertOrUpdate(it)
                }

                bookingReservation.ticketsFaresEntity.forEach {
                    ticketReservationDao.insertOrUpdate(it)
                }

                // Ground stations and prices are written only after every transfer row exists.
                bookingReservation.airportTransferEntity.forEach { airportTransfer ->
                    airportTransfer.groundStationsEntity.forEach {
                        ticketReservationDao.insertOrUpdate(it)
                    }

                    airportTransfer.prices.forEach {
                        ticketReservationDao.insertOrUpdate(it)
                    }
                }

                // For each segment, the link row to the booking is written before the segment
                // itself is inserted or updated.
                bookingReservation.journeySegments.forEach { journeySegment ->

                    ticketReservationDao.insertOrUpdate(
                        BookingSegmentRelationEntity(
                            bookingReservation.bookingReservationEntity.bookingCompositeKey,
                            journeySegment.journeySegmentEntity.journeySegmentId
                        )
                    )

                    journeySegment.journeySegmentEntity.bookingCompositeKey =
                        bookingReservation.bookingReservationEntity.bookingCompositeKey

                    // Segments are looked up by id alone, so a segment shared by two bookings is
                    // updated in place. Its bookingCompositeKey ends up as the last booking
                    // stored.
                    val segment =
                        ticketReservationDao.getSegment(journeySegment.journeySegmentEntity.journeySegmentId)
                    if (segment == null) {
                        ticketReservationDao.insert(journeySegment.journeySegmentEntity)
                    } else {
                        ticketReservationDao.update(journeySegment.journeySegmentEntity)
                    }

                    // Each ticket takes its segment's id first, because the lookup and insert key
                    // on ticketID plus journeySegmentId.
                    journeySegment.tickets.forEach { ticket ->
                        ticket.ticketEntity.journeySegmentId =
                            journeySegment.journeySegmentEntity.journeySegmentId
                        val ticketEntity =
                            ticketReservationDao.getTicket(
                                ticket.ticketEntity.ticketID,
                                ticket.ticketEntity.journeySegmentId
                            )

                        if (ticketEntity == null) {
                            ticketReservationDao.insert(ticket.ticketEntity)
                        } else {
                            ticketReservationDao.update(ticket.ticketEntity)
                        }

                        // Files are stamped with both halves of their ticket's key so they stay
                        // linked to the row just written.
                        ticket.ticketFiles.forEach {
                            it.ticketID = ticket.ticketEntity.ticketID
                            it.journeySegmentId = journeySegment.journeySegmentEntity.journeySegmentId
                            ticketReservationDao.insertOrUpdate(it)
                        }
                    }
                }

                // Onward journeys are upserted by composite key and position id in a first pass.
                // Their prices are written in a second pass afterwards.
                bookingReservation.onwardJourneyList.forEach { onwardJourney ->
                    val storedOnwardJourney = onwardJourneyDao.getOnwardJourney(
                        onwardJourney.onwardJourneyEntity.bookingCompositeKey,
                        onwardJourney.onwardJourneyEntity.positionId
                    )
                    if (storedOnwardJourney == null) {
                        onwardJourneyDao.insert(onwardJourney.onwardJourneyEntity)
                    } else {
                        onwardJourneyDao.update(onwardJourney.onwardJourneyEntity)
                    }
                }

                bookingReservation.onwardJourneyList.forEach { onwardJourneyWithPrices ->
                    onwardJourneyWithPrices.prices.forEach {
                        onwardJourneyDao.insertOrUpdate(it)
                    }
                }
            }
        }
        /**
         * Registration happens after launch, so the job may already be running or even finished at
         * this point.
         */
        jobList.add(JobWithFlag(job, priorityJob))
        jobKeys[job] = bookingReservation.bookingReservationEntity.bookingCompositeKey
        try {
            // If the job has already completed, kotlinx.coroutines runs this handler immediately,
            // so the entries added just above are still removed.
            job.invokeOnCompletion {
                jobList.removeIf { jobWithFlag -> jobWithFlag.job == job }
                jobKeys.remove(job)
            }
        } catch (e: Exception) {
            Timber.e(e)
            Log.e("TicketsLocalRoomSource", "Error while adding invokeOnCompletion to job")
        }
    }

    fun storeMticket(mTicketEntity: MTicketEntity) {
        mTicketsDao.insertOrUpdate(mTicketEntity)
    }

    fun getTicketFileWithID(ticketReference: String): Single<Ticket> {
        return ticketReservationDao.getTicketFileWithID(ticketReference)
    }

    fun getTicketByCompositeKey(bookingCompositeKey: String): Single<BookingReservation> {
        return ticketReservationDao.getTicketWithCompositeKey(bookingCompositeKey)
    }

    suspend fun getTicketDataByCompositeKey(bookingCompositeKey: String?): BookingReservation? {
        return ticketReservationDao.getTicketDataWithCompositeKey(bookingCompositeKey)
    }


    fun removeUserTickets() {
        ticketReservationDao.deleteSignedUserTickets()
    }

    fun getOfflineActivatedTickets(): Single<List<MTicketEntity>> {
        return mTicketsDao.getOfflineActivatedTickets()
    }


    // Completes when the query returns an empty list, and errors when any post-downloaded m-ticket
    // exists for the key. For example, zero rows completes, and two rows gives a
    // NullPointerException error from map.
    fun hasPostDownloadedMTickets(bookingCompositeKey: String): Completable {
        // a non-empty result is mapped to null, which makes the Single (and so the Completable) fail
        return mTicketsDao.hasPostDownloadedMTickets(bookingCompositeKey)
            .map { if (it.isEmpty()) it else null }
            .ignoreElement()
    }

    fun isAnyNewUpdateAvailable(): LiveData<Boolean> {
        // True when at least one update row has hasNewUpdates set. An empty table yields false.
        return ticketReservationDao.isAnyNewUpdateAvailable().map { updates -> updates.any { it.hasNewUpdates } }
    }

    fun getUpdatedBookingsIds(): LiveData<List<String>> {
        // Emits only the plain booking ids, not composite keys, each time the underlying query
        // changes.
        return ticketReservationDao.getUpdatedBookingsIds().map { bookings -> bookings.map { it.bookingReservationEntity.bookingId } }
    }

    fun updateNewUpdatesFor(newUpdates: Boolean, bookingCompositeKey: String) {
        // The lookup and the insert-or-update share one transaction, so two calls for the same key
        // cannot both insert.
        appDatabase.runInTransaction {
            val ticketsUpdateEntity = TicketsUpdateEntity(bookingCompositeKey, newUpdates)

            val ticketUpdate = ticketReservationDao.getTicketUpdate(bookingCompositeKey)
            if (ticketUpdate == null) {
                ticketReservationDao.insert(ticketsUpdateEntity)
            } else {
                ticketReservationDao.update(ticketsUpdateEntity)
            }
        }
    }

    // Plain insert with no existence check. The bookingId goes into the same constructor slot
    // where updateNewUpdatesFor puts the composite key.
    fun insertNewUpdatesFor(newUpdates: Boolean, bookingId: String) {
        val ticketsUpdateEntity = TicketsUpdateEntity(bookingId, newUpdates)
        ticketReservationDao.insert(ticketsUpdateEntity)
    }

    fun isTicketHasNewUpdates(bookingCompositeKey: String): LiveData<Boolean> {
        // A missing booking or an empty update list maps to false rather than null.
        return ticketReservationDao.isTicketHasNewUpdates(bookingCompositeKey).map { booking -> booking?.ticketUpdateEntity.orEmpty().any { it.hasNewUpdates } }
    }

    suspend fun getBookingsList(): List<BookingReservation> {
        return ticketReservationDao.getBookingsList()
    }

    fun updateBooking(bookingCompositeKey: String, status: String) {
        return ticketReservationDao.updateBookings(bookingCompositeKey, status)
    }

    suspend fun getUpcomingAnonymousBookingsIds(): List<String> {
        return ticketReservationDao.getUpcomingAnonymousBookingsIds()
    }

    suspend fun getUpcomingBookingsIds(): List<String> {
        return ticketReservationDao.getUpcomingBookingsIds()
    }

    fun getUpdateBookings(): Flow<List<BookingReservation>> {
        return ticketReservationDao.getUpdatedBookings()
    }

    fun getBookingStatus(bookingCompositeKey: String): Flow<String?> {
        // distinctUntilChanged drops repeats. If the booking table changes but the status stays,
        // for example at "CONFIRMED", nothing new is emitted. A deleted booking emits null once.
        return ticketReservationDao.getBookingStatus(bookingCompositeKey).map { it?.bookingReservationEntity?.status }.distinctUntilChanged()
    }

    suspend fun getLatestBookingStatus(bookingCompositeKey: String): String? {
        return ticketReservationDao.getLatestBookingStatus(bookingCompositeKey)
    }

}
