package com.ellaro.rosie.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a screen was opened from, handed to it under Navigator.Parameters.NAVIGATION_INFO; after a
 * successful booking it carries that booking's id and its first segment's id.
 */
@Parcelize
data class NavigationInfo(
    val source: Source,
    var lastSuccessfulBookingId: String? = null,
    var lastSuccessfulBookingFirstSegmentId: String? = null
) : Parcelable {

    enum class Source {
        SUCCESSFUL_BOOKING
    }
}
