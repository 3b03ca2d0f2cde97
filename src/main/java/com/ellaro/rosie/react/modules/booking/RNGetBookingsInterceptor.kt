package com.ellaro.rosie.react.modules.booking

/**
 * Reads bookings and trips for the React Native screens; each result reaches the caller through the
 * callback.
 */
interface RNGetBookingsInterceptor {
    fun getTripsWithPnr(email: String, pnr: String, callback: (Any?) -> Unit): String?

    fun getBdpBooking(bookingId: String, resyncFromRemote: Boolean?, callback: (Any?) -> Unit): String?

    fun getBdpTrip(
        bookingId: String,
        direction: String,
        resyncFromRemote: Boolean?,
        callback: (Any?) -> Unit
    ): String?

    fun refreshBookingsFromRemote(): Boolean?
}
