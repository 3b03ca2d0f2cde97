package com.ellaro.rosie.react.modules.booking

import android.app.Activity
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.tracking.analytics.BigBrother

/**
 * Native handling of the booking and sign-in events the React Native screens raise.
 */
interface RNBookingInterceptor {

    fun bookingSuccess(context: Activity, bookingTransactionId: String, bigBrother: BigBrother)

    fun checkoutImpression(context: Activity, bookingTransactionId: String, bigBrother: BigBrother)

    /**
     * Sign-up and social sign-in requests.
     */
    fun handleAuthEvents(context: Activity, event: AppEventDispatcher.Event)
}
