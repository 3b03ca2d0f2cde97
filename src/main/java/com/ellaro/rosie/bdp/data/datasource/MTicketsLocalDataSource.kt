/*
 * Local access point for mobile tickets. It passes storing and lookups to MTicketsLocalRoomSource
 * and also exposes the database's tickets DAO directly. Ticket saving and the download check each
 * come in a plain or Rx form and a suspend form.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.MTicketsDao
import com.ellaro.rosie.db.entity.MTicketEntity
import io.reactivex.Completable

class MTicketsLocalDataSource(
    private val appDatabase: AppDatabase,
    private val localRoomSource: MTicketsLocalRoomSource
) {

    fun saveTicket(mTicketEntity: MTicketEntity) {
        return localRoomSource.storeMticket(mTicketEntity)
    }

    suspend fun saveMTicket(mTicketEntity: MTicketEntity) {
        return localRoomSource.saveMTicket(mTicketEntity)
    }

    fun mticketsDao(): MTicketsDao = appDatabase.mticketsDao()

    fun shouldDownloadMticketForBooking(bookingCompositeKey: String): Completable =
        localRoomSource.hasPostDownloadedMTickets(bookingCompositeKey)

    /**
     * Returns true when at least one downloaded ticket exists for the key; a null or empty list
     * gives false.
     */
    suspend fun shouldDownloadMTicketForBooking(bookingCompositeKey: String): Boolean {
        val downloadedMTickets = localRoomSource.getDownloadedMTickets(bookingCompositeKey)
        return !downloadedMTickets.isNullOrEmpty()
    }

    suspend fun getMTicket(
        bookingCompositeKey: String,
        ticketReference: String
    ): MTicketEntity? =
        localRoomSource.getMTicket(bookingCompositeKey, ticketReference)

}
