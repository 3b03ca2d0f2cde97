/*
 * Supplies the onboarding dialog's booking key and source key as Strings read from the dialog's
 * arguments through the shared constants. Each yields an empty string when the arguments or the
 * key are missing.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog
import dagger.Module
import dagger.Provides

@Module
class OnBoardingDialogBuildersModule {

    @Provides
    fun bookingIdKey(onBoardingDialog: OnBoardingDialog): String =
        onBoardingDialog.arguments?.getString(INTENT_EXTRA_ON_BOARDING_BOOKING_KEY).orEmpty()

    @Provides
    fun bookingSourceKey(onBoardingDialog: OnBoardingDialog): String =
        onBoardingDialog.arguments?.getString(INTENT_EXTRA_ON_BOARDING_SOURCE_KEY).orEmpty()
}
