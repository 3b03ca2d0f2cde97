/*
 * Reports true to the callback when the list is empty, or when it holds neither an upcoming nor an
 * ongoing booking.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.db.entity.BookingReservation

class ExploreBannerCallback(
    private val callback: (Boolean) -> Unit,
    private val model: HomeViewModel
) : (List<BookingReservation>) -> Unit {
    override fun invoke(list: List<BookingReservation>) {
        if (list.isEmpty()) callback(true) else {
            callback(!model.isUpcomingBooking(list) && !model.onGoingBooking(list))
        }
    }
}
