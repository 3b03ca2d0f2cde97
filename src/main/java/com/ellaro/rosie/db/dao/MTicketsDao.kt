package com.ellaro.rosie.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.MTicketEntity
import io.reactivex.Single

/**
 * Room DAO for mobile tickets, grouped by booking composite key.
 */
@Dao
interface MTicketsDao {

    /**
     * Accepts null to match its callers' types.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(entity: MTicketEntity?)

    @Query("SELECT * FROM mtickets where bookingCompositeKey = :bookingCompositeKey")
    fun getMTickets(bookingCompositeKey: String): LiveData<List<MTicketEntity>>

    /**
     * Despite its name, this has no isDownloaded filter and returns every ticket for the key.
     */
    @Query("SELECT * FROM mtickets where bookingCompositeKey = :bookingCompositeKey")
    fun getDownloadedMTickets(bookingCompositeKey: String): List<MTicketEntity>

    /**
     * Returns the tickets of the key already activated, used or expired; none means the tickets
     * may still be downloaded.
     */
    @Query("SELECT * FROM MTicketEntity WHERE bookingCompositeKey LIKE :bookingCompositeKey AND (state is 'Activated' or state is 'Used' or state is 'Expired')")
    fun hasPostDownloadedMTickets(bookingCompositeKey: String): Single<List<MTicketEntity>>

    /**
     * Returns null when no ticket matches both the key and the reference.
     */
    @Query("SELECT * FROM mtickets where bookingCompositeKey = :bookingCompositeKey and ticketReference = :ticketReference")
    fun getMTicket(bookingCompositeKey: String, ticketReference:String): MTicketEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMTicket(entity: MTicketEntity?)

    /**
     * Returns tickets activated without a connection (activatedOffline set), whose activation is
     * still to be sent.
     */
    @Query("SELECT * FROM MTicketEntity WHERE activatedOffline is 'TRUE' OR activatedOffline is 1")
    fun getOfflineActivatedTickets(): Single<List<MTicketEntity>>

}
