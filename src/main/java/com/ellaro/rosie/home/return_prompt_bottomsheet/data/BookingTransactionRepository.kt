/*
 * Combines the cached and remote transaction sources: cached entries are returned as they are, and
 * only bookings with no cached transaction are fetched and then cached.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data

import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction

class BookingTransactionRepository(
    private val bookingTransactionLocalSource: BookingTransactionLocalSource,
    private val bookingTransactionRemoteSource: BookingTransactionRemoteSource
    ) {

    suspend fun getBookingsTransactionsForBookingsReservationList(bookingList: List<BookingReservation>): MutableList<BookingTransaction> {
        val outList = bookingTransactionLocalSource.getSavedBookingsTransactions()
        // Example: the cache holds A and the bookings are A and B, so B is fetched, saved and
        // appended, giving A and B. Cached entries for bookings not in the list stay in the
        // result, even though the save step removes them from storage. A failed fetch throws out
        // of the loop.
        bookingList.forEach { bookingTrip ->
            if (outList.filter { it.bookingSessionId == bookingTrip.bookingReservationEntity.bookingId }
                    .isEmpty()) {
                val transactionBooking =
                    bookingTransactionRemoteSource.getBookingTransaction(bookingTrip.bookingReservationEntity.bookingId)
                bookingTransactionLocalSource.updateBookingsTransactions(
                    transactionBooking,
                    bookingList = bookingList
                )
                outList.add(transactionBooking)
            }
        }
        return outList
    }

    /**
     * This changes only the local cache; nothing is sent to the server.
     */
    fun updateBookingTransactionItem(item: BookingTransaction) {
        bookingTransactionLocalSource.updateItem(item)
    }
}
