/*
 * Parcelable class option for a booking; toBundle exports only its name and id.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassDto(
    val bookingCompositeKey: String,
    val name: String?,
    val id: String?
) : Parcelable {

    /**
     * The booking key is left out of the bundle; null values are stored as null.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("name", this@ClassDto.name)
            putString("id", this@ClassDto.id)
        }
    }
}
