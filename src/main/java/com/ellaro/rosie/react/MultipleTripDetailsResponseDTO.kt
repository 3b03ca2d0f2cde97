/*
 * Packs the trips into a Bundle as an array of per-trip Bundles under the key trips, in list
 * order; an empty list gives an empty array.
 */
package com.ellaro.rosie.react

import android.os.Bundle
import com.ellaro.rosie.data.model.BookingDetailsRNDto

data class MultipleTripDetailsResponseDTO(val trips: List<BookingDetailsRNDto>) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelableArray("trips", trips.map {
                it.toBundle()
            }.toTypedArray())
        }
    }
}
