package com.ellaro.rosie.react.modules.booking

import com.ellaro.rosie.base.BaseActivity

/**
 * Opens a booking's ticket natively when the React Native screen cannot show it.
 */
interface RNOpenTicketFallBackInterceptor {
    fun openTicketViewer(bookingId: String, activity: BaseActivity)
}
