/*
 * Supplies the voucher modal sheet's booking id and VoucherDto from the sheet's arguments bundle.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.voucher.ui.VoucherModalSheet
import dagger.Module
import dagger.Provides

@Module
class VoucherPlacementModalSheetModule {
    @Provides
    fun bookingIdKey(voucherModalSheet: VoucherModalSheet): String =
        voucherModalSheet.arguments?.getString("booking_id").orEmpty()

    /**
     * There is no fallback here. The caller must put a VoucherDto under this key, otherwise the
     * cast throws when this value is provided.
     */
    @Provides
    fun voucherDtoObject(voucherModalSheet: VoucherModalSheet): VoucherDto =
        voucherModalSheet.arguments?.get("voucher_dto") as VoucherDto
}
