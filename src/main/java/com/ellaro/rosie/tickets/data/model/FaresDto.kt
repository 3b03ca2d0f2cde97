/*
 * Parcelable fare option for a booking; toBundle exports its name, id and cancellation policy.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaresDto(
    val bookingCompositeKey: String,
    val name: String?,
    val id: String?,
    val cancellationPolicy: String?
) : Parcelable {

    /**
     * Omits bookingCompositeKey; null name, id or policy values are put into the bundle as null.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("name", this@FaresDto.name)
            putString("id", this@FaresDto.id)
            putString("cancellationPolicy", this@FaresDto.cancellationPolicy)
        }
    }
}
