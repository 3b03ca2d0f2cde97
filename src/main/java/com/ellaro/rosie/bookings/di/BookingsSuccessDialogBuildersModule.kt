/*
 * Registers a Dagger Android injector for the booking success modal sheet; its subcomponent
 * carries BookingsScope, so scoped bindings live as long as that subcomponent does.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BookingsSuccessDialogBuildersModule {

    @BookingsScope
    @ContributesAndroidInjector
    internal abstract fun provideOnBookingSuccessModalSheet(): BookingSuccessModalSheet
}
