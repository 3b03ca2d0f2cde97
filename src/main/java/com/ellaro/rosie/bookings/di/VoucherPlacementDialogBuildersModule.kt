/*
 * Registers a Dagger Android injector for the voucher modal sheet; its subcomponent carries
 * BookingsScope.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.voucher.ui.VoucherModalSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class VoucherPlacementDialogBuildersModule {

    @BookingsScope
    @ContributesAndroidInjector
    internal abstract fun provideOnVoucherModalSheet(): VoucherModalSheet
}
