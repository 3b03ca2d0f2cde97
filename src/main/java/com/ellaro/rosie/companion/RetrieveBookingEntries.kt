/*
 * Three booking-entry UI variants, each paired with a lowercase string.
 */
package com.ellaro.rosie.companion

enum class RetrieveBookingEntries(
    val string: String
) {
    OLD_UI("old_ui"),
    NEW_UI("new_ui"),
    NEW_UI_PLUS_BOOKING("new_ui_plus_profile")
}
