/*
 * Turns the booking details into a Bundle that holds, under bookingDetails, an array of their own
 * Bundles in list order.
 */
package com.ellaro.rosie.react

import android.os.Bundle
import com.ellaro.rosie.data.model.BookingDetailsRNDto

data class HomeScreenPreviewDTO(val bookingDetails: List<BookingDetailsRNDto>) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelableArray("bookingDetails", bookingDetails.map {
                it.toBundle()
            }.toTypedArray())
        }
    }
}
