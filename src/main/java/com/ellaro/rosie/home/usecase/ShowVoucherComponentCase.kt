/*
 * Looks up vouchers for the booking's session and pairs the booking with one voucher, or returns
 * null when none exist.
 */
package com.ellaro.rosie.home.usecase

import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction
import com.ellaro.rosie.home.voucher.VoucherRepository

class ShowVoucherComponentCase(private val voucherRepository: VoucherRepository) {

    suspend operator fun invoke(bookingTransaction: BookingTransaction) = run {
        voucherRepository
                .checkVoucherForBooking(bookingTransaction.bookingSessionId)
                ._embedded
                .let {
                    when {
                        // Only the first voucher is used; any others in the list are ignored.
                        it.isNotEmpty() -> bookingTransaction to it.first()
                        else -> null
                    }
                }
    }
}
