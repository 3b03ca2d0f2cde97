/*
 * Fetches transactions for the reservations and asks showHomeReturnSheetUseCase for return-sheet
 * data. When the first two entries of that data parse as ids, it loads both positions on the IO
 * scheduler, then sets showReturnBottomSheet to those positions, the data's second value and any
 * voucher.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.plusAssign

suspend fun HomeViewModel.checkReturnJourneyModalTickets(tickets: List<BookingReservation>, oneWayJourneyTickets: List<BookingReservation> ) {
    // todo combine these use cases
    val bookingsTransactions = bookingTransactionRepository.getBookingsTransactionsForBookingsReservationList(tickets)

    val homeReturnSheetData = showHomeReturnSheetUseCase(oneWayJourneyTickets, bookingsTransactions)

    homeReturnSheetData?.let { returnSheetData ->
        val oneWayFromId = returnSheetData.first[0]?.toLongOrNull()
        val oneWayToId = returnSheetData.first[1]?.toLongOrNull()

        if (oneWayFromId != null && oneWayToId != null) {
            val pair = returnSheetData.third?.let { showVoucherComponentCase(it) }
            var voucher = pair?.second
            // The subscription is held in compositeDisposable alongside the view model's other
            // subscriptions.
            compositeDisposable += getPositionsByIds(
                oneWayFromId,
                oneWayToId
            )
                .applyIoScheduler()
                .doOnSuccess {
                    // Set on the main thread value only after both positions load; errors are
                    // handled at subscribe.
                    showReturnBottomSheet.value = Triple(arrayOf(it.first, it.second), returnSheetData.second, voucher)
                }
                .subscribe({ }, { })
        }
    }
}
