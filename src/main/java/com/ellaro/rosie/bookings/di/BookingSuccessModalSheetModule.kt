/*
 * Supplies the booking success modal sheet with two String values read from its own arguments
 * bundle. Each value falls back to an empty string when the arguments or the key are missing.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet
import dagger.Module
import dagger.Provides

@Module
class BookingSuccessModalSheetModule {

    /**
     * The key is written as a literal here, so the sheet's caller must use exactly this string.
     */
    @Provides
    fun bookingIdKey(bookingSuccessModalSheet: BookingSuccessModalSheet): String =
        bookingSuccessModalSheet.arguments?.getString("EXTRA_BOOKING_COMPOSITE_KEY").orEmpty()

    @Provides
    fun bookingSourceKey(bookingSuccessModalSheet: BookingSuccessModalSheet): String =
        bookingSuccessModalSheet.arguments?.getString(INTENT_EXTRA_ON_BOARDING_SOURCE_KEY).orEmpty()
}
