/*
 * Retrofit interface whose suspending GET fetches the voucher check result for a booking id.
 */
package com.ellaro.rosie.home.voucher.api

import com.ellaro.rosie.ui.component.voucher.models.VoucherCheckResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface VoucherApi {

    @GET("v1/vouchers/booking/{booking_id}")
    suspend fun getVoucherForBooking(@Path("booking_id") bookingId: String) : VoucherCheckResponse
}
