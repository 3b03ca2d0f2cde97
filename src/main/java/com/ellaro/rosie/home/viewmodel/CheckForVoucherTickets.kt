/*
 * Fetches booking transactions for the given reservations and posts a voucher pair built from the
 * last transaction, if there is one.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.db.entity.BookingReservation

suspend fun HomeViewModel.checkForVoucherTickets(tickets: List<BookingReservation>) {
    // todo combine these use cases
    val bookingsTransactions = bookingTransactionRepository.getBookingsTransactionsForBookingsReservationList(tickets)

    val voucherTransaction = bookingsTransactions.lastOrNull()

    voucherTransaction?.let {
        // A null result from showVoucherComponentCase leaves _voucher unchanged.
        showVoucherComponentCase(it)?.let { pair ->
            _voucher.postValue(pair)
        }
    }
}
