package com.ellaro.rosie.bdp.di

/**
 * Names of the booking details launch arguments that BdpModule provides to the activity's scope.
 */
class BdpDetailsActivityModule {

    companion object {
        const val BOOKING_COMPOSITE_KEY_NAME = "bookingCompositeKey"
        const val BOOKING_SOURCE_TYPE = "bookingSourceType"
        const val SOURCE = "bookingSource"
        const val BOOKING_JUST_BOOKED = "bookingJustBooked"
    }
}
