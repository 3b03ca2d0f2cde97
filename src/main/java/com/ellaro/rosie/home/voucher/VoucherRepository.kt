/*
 * Thin repository that forwards a booking id to VoucherApi and returns its voucher check response.
 */
package com.ellaro.rosie.home.voucher

import com.ellaro.rosie.home.voucher.api.VoucherApi
import com.ellaro.rosie.ui.component.voucher.models.VoucherCheckResponse

class VoucherRepository (
    private val voucherApi: VoucherApi
) {
    suspend fun checkVoucherForBooking(bookingId: String): VoucherCheckResponse {
        return voucherApi.getVoucherForBooking(bookingId = bookingId)
    }
}
