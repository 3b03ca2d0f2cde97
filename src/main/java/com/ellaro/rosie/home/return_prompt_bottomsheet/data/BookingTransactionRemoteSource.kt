/*
 * Fetches a single booking transaction by booking id by passing the call straight to
 * BookingTransactionApi. Because it is a suspend function, it has to be called from a coroutine.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data

import com.ellaro.rosie.home.return_prompt_bottomsheet.data.api.BookingTransactionApi
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction

class BookingTransactionRemoteSource(
    private val bookingTransactionApi: BookingTransactionApi
) {

    suspend fun getBookingTransaction(bookingId: String): BookingTransaction {
        return bookingTransactionApi.getBookingTransaction(bookingId)
    }
}
