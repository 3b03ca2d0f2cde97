/*
 * Room DAO for stored bookings and the data hung off them: reservations, journey segments linked
 * through bookings_segments, tickets and their files, passengers, pending updates, disclaimers,
 * ground stations, fares, classes, and airport transfers with prices. Most writers replace on
 * conflict, while link rows, fares and classes keep the first stored copy. Reads come as blocking
 * values, Single, LiveData or Flow, and the observable ones re-emit when the tables they read
 * change. Bookings are split by the text column isAnonymous, and bookingCompositeKey is the key
 * for most single-booking reads.
 */
package com.ellaro.rosie.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ellaro.rosie.db.entity.AirportTransfer
import com.ellaro.rosie.db.entity.AirportTransferEntity
import com.ellaro.rosie.db.entity.AirportTransferPriceEntity
import com.ellaro.rosie.db.entity.BookingDisclaimerEntity
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.BookingReservationEntity
import com.ellaro.rosie.db.entity.BookingSegmentRelationEntity
import com.ellaro.rosie.db.entity.GroundStationsEntity
import com.ellaro.rosie.db.entity.JourneySegment
import com.ellaro.rosie.db.entity.JourneySegmentEntity
import com.ellaro.rosie.db.entity.Ticket
import com.ellaro.rosie.db.entity.TicketEntity
import com.ellaro.rosie.db.entity.TicketFileEntity
import com.ellaro.rosie.db.entity.TicketPassengerEntity
import com.ellaro.rosie.db.entity.TicketsClassesEntity
import com.ellaro.rosie.db.entity.TicketsFaresEntity
import com.ellaro.rosie.db.entity.TicketsUpdateEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface TicketReservationsDao {

    /**
     * A row with the same primary key is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(booking: BookingReservationEntity)

    /**
     * Matches the existing row by primary key; with no such row, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(booking: BookingReservationEntity)

    /**
     * Empties booking_reservation whatever the value of isAnonymous, and returns the number of
     * rows removed.
     */
    @Transaction
    @Query("DELETE FROM booking_reservation")
    fun deleteSignedUserTickets() : Int

    @Query("select * from booking_reservation")
    fun getAllSignedUserTickets(): Single<List<BookingReservationEntity>>

    /**
     * Sets the status on rows with that key; an unknown key changes nothing.
     */
    @Transaction
    @Query("UPDATE booking_reservation SET bookingStatus = :status where bookingCompositeKey = :bookingCompositeKey")
    fun updateBookings(bookingCompositeKey: String, status: String): Unit

    /**
     * Returns null when no booking has that key.
     */
    @Query("SELECT bookingStatus FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getLatestBookingStatus(bookingCompositeKey: String): String?

    @Transaction
    @Query("SELECT * FROM booking_reservation")
    fun getAllTickets(): Single<List<BookingReservation>>

    /**
     * Compares isAnonymous with the text 'true', so only rows holding that exact string match.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where isAnonymous = 'true'")
    fun getAllAnonymousTickets(): Single<List<BookingReservation>>

    @Transaction
    @Query("SELECT * FROM booking_reservation where isAnonymous = 'true'")
    fun getBookingsList(): List<BookingReservation>

    /**
     * Returns distinct lastUpdatedAt values, not keys. Two anonymous bookings with the same value
     * produce a single entry.
     */
    @Transaction
    @Query("SELECT  DISTINCT lastUpdatedAt FROM booking_reservation where isAnonymous = 'true'")
    fun getAllAnonymousTicketIds(): List<String>

    /**
     * Returns keys of anonymous bookings whose bookingPnr has no journey_booking row. Under SQL
     * NOT IN rules, a NULL bookingId in journey_booking makes the result empty.
     */
    @Transaction
    @Query("SELECT  DISTINCT bookingCompositeKey FROM booking_reservation where isAnonymous = 'true' and bookingPnr NOT IN (SELECT DISTINCT bookingId FROM journey_booking)")
    fun getUpcomingAnonymousBookingsIds(): List<String>

    /**
     * Same as the anonymous query, but for rows whose isAnonymous is the text 'false'.
     */
    @Transaction
    @Query("SELECT  DISTINCT bookingCompositeKey FROM booking_reservation where isAnonymous = 'false' and bookingPnr NOT IN (SELECT DISTINCT bookingId FROM journey_booking)")
    fun getUpcomingBookingsIds(): List<String>

    /**
     * Sorted by segmentReferenceId, unlike getAllSegments.
     */
    @Transaction
    @Query("SELECT * FROM booking_segments order by segmentReferenceId")
    fun getSegments(): List<JourneySegmentEntity>

    @Transaction
    @Query("SELECT * FROM booking_segments")
    fun getAllSegments(): Single<List<JourneySegmentEntity>>

    /**
     * Returns null when no segment has that key.
     */
    @Transaction
    @Query("SELECT * FROM booking_segments where journeySegmentPk = :journeySegmentId")
    fun getSegment(journeySegmentId: String): JourneySegmentEntity?

    @Transaction
    @Query("SELECT * FROM tickets where ticketID = :ticketID and journeySegmentPKey = :journeySegmentId")
    fun getTicket(ticketID: String, journeySegmentId: String): TicketEntity?

    @Transaction
    @Query("SELECT booking_segments.* FROM booking_segments INNER JOIN bookings_segments ON " +
            "bookings_segments.journeySegmentPKey = booking_segments.journeySegmentPk WHERE bookings_segments.bookingCompositeKey = :bookingCompositeKey")
    /**
     * Returns the segments joined to the booking through bookings_segments link rows, so one
     * segment row can appear for every booking linked to it. The list is empty when the booking
     * has no links.
     */
    fun getAllSegments(bookingCompositeKey: String): MutableList<JourneySegment>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(groundStationsEntity : GroundStationsEntity)

    @Transaction
    @Query("DELETE FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun deleteBooking(bookingCompositeKey: String) : Unit

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticketUpdateEntity: TicketsUpdateEntity)

    /**
     * IGNORE keeps an existing link row and drops the duplicate without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrUpdate(bookingSegmentEntity: BookingSegmentRelationEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(ticketUpdateEntity: TicketsUpdateEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(ticketEntity: TicketEntity)

    /**
     * Returns null when the booking has no row in updates.
     */
    @Transaction
    @Query("SELECT * FROM updates where bookingCompositeKey = :bookingCompositeKey")
    fun getTicketUpdate(bookingCompositeKey: String) : TicketsUpdateEntity?

    @Transaction
    @Query("SELECT * FROM booking_reservation where journeyType = :journeyType")
    fun getAllOneWayTickets(journeyType: String): Single<List<BookingReservation>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(journeySegmentEntity: JourneySegmentEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(journeySegmentEntity: JourneySegmentEntity)

    /**
     * A null key compares as SQL NULL, which equals nothing, so the result is null.
     */
    @Query("SELECT * FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getTicketDataWithCompositeKey(bookingCompositeKey: String?): BookingReservation?

    @Query("SELECT * FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getBookingReservation(bookingCompositeKey: String): BookingReservation?

    @Transaction
    @Query("SELECT * FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getTicketWithCompositeKey(bookingCompositeKey: String): Single<BookingReservation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(passenger: TicketPassengerEntity)

    @Query("SELECT * FROM ticket_passenger where bookingId = :bookingId")
    fun getTicketPassengerEntity(bookingId: String): LiveData<List<TicketPassengerEntity>>

    /**
     * Matches on bookingPnr rather than the composite key, so several reservations can come back.
     * The list is empty if none match.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where bookingPnr = :bookingID")
    fun getTicketWithBookingID(bookingID: String): Single<List<BookingReservation>>

    /**
     * The Single fails with an empty-result error when no ticket has that ID.
     */
    @Transaction
    @Query("SELECT * FROM tickets where ticketID = :ticketReference")
    fun getTicketFileWithID(ticketReference: String): Single<Ticket>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(ticketFileEntity: TicketFileEntity)

    /**
     * Emits null while no row matches, then emits the booking again on every change.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getLiveDataTicketData(bookingCompositeKey: String) : LiveData<BookingReservation>

    @Transaction
    @Query("SELECT * FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getBookingReservationEntity(bookingCompositeKey: String) : LiveData<BookingReservationEntity>

    /**
     * Emits the non-anonymous bookings and re-emits on each change to the tables read.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where isAnonymous = 'false'")
    fun getUpdatedBookings(): Flow<List<BookingReservation>>

    /**
     * Emits full reservations, not IDs, with the same filter as getUpdatedBookings.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where isAnonymous = 'false'")
    fun getUpdatedBookingsIds(): LiveData<List<BookingReservation>>

    /**
     * Emits every row of updates, so callers can test whether the list is empty.
     */
    @Transaction
    @Query("SELECT * FROM updates")
    fun isAnyNewUpdateAvailable(): LiveData<List<TicketsUpdateEntity>>

    /**
     * Runs the same query as getLiveDataTicketData.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where bookingCompositeKey =:bookingCompositeKey")
    fun isTicketHasNewUpdates(bookingCompositeKey: String): LiveData<BookingReservation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(bookingDisclaimerEntity: BookingDisclaimerEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(airportTransferPriceEntity: AirportTransferPriceEntity)

    /**
     * A transfer with the same booking and airportPositionId replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(airportTransferEntity: AirportTransferEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticketEntity: TicketEntity?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(airportTransferEntity: AirportTransferEntity)

    /**
     * IGNORE keeps the first stored class row for a key; later rows with the same key are dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrUpdate(ticketsClassesEntity: TicketsClassesEntity?)

    /**
     * IGNORE keeps the first stored fare row for a key; later rows with the same key are dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrUpdate(ticketsFaresEntity: TicketsFaresEntity?)

    /**
     * Each AirportTransfer carries the stations that share its airportPositionId and the prices
     * that share its booking and airportPositionId.
     */
    @Transaction
    @Query("SELECT * FROM booking_airport_transfer where bookingCompositeKey = :bookingCompositeKey")
    fun getAirportTransfer(bookingCompositeKey: String): LiveData<List<AirportTransfer>?>

    /**
     * Emits null when no booking has that key, and re-emits on change.
     */
    @Transaction
    @Query("SELECT * FROM booking_reservation where bookingCompositeKey = :bookingCompositeKey")
    fun getBookingStatus(bookingCompositeKey: String): Flow<BookingReservation?>

    /**
     * Looks up by the full primary key, so at most one row matches; returns null when it is
     * absent.
     */
    @Transaction
    @Query("SELECT * FROM booking_airport_transfer where bookingCompositeKey = :bookingCompositeKey and airportPositionId = :airportPositionId")
    fun getAirportTransfer(bookingCompositeKey: String, airportPositionId: Int): AirportTransferEntity?

}
