/*
 * Wraps the ticket DAO taken from the Room app database and passes booking composite keys and
 * ticket entities straight through to it. Reads and saveMTicket are suspend calls, the
 * post-download check returns an Rx Completable, and storeMticket calls the DAO directly on the
 * calling thread.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.MTicketsDao
import com.ellaro.rosie.db.entity.MTicketEntity

import io.reactivex.Completable

class MTicketsLocalRoomSource(appDatabase: AppDatabase) {

    private val mTicketsDao: MTicketsDao = appDatabase.mticketsDao()

    /**
     * Maps the DAO result and then drops it with ignoreElement, so callers get only a completion
     * or error signal and never the list.
     */
    fun hasPostDownloadedMTickets(bookingCompositeKey: String): Completable {
        return mTicketsDao.hasPostDownloadedMTickets(bookingCompositeKey)
            .map { list -> if (list.isEmpty()) list else null }.ignoreElement()
    }

    suspend fun getDownloadedMTickets(bookingCompositeKey: String): List<MTicketEntity> {
        return mTicketsDao.getDownloadedMTickets(bookingCompositeKey)
    }

    fun storeMticket(mTicketEntity: MTicketEntity) {
        mTicketsDao.insertOrUpdate(mTicketEntity)
    }

    suspend fun saveMTicket(mTicketEntity: MTicketEntity) {
        mTicketsDao.saveMTicket(mTicketEntity)
    }

    suspend fun getMTicket(bookingCompositeKey: String, ticketReference: String): MTicketEntity? {
        return mTicketsDao.getMTicket(bookingCompositeKey, ticketReference)
    }
}
