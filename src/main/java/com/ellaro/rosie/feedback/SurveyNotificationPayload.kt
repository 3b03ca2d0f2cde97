/*
 * Holds the fields of a survey push message; the helper reads them to choose a screen and to fill
 * the notification text.
 */
package com.ellaro.rosie.feedback

data class SurveyNotificationPayload(
    var bookingId: String? = null,
    var title: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var bookingSegmentId: String? = null,
    var survey: String? = null
) {
    fun hasBookingInfo(): Boolean {
        return bookingId != null && bookingSegmentId != null
    }

    fun getContentLines(): List<String> {
        // Keeps the order line1 then line2 and skips nulls, so the list can be empty.
        val lines = mutableListOf<String>()
        if (line1 != null) {
            lines.add(line1!!)
        }
        if (line2 != null) {
            lines.add(line2!!)
        }
        return lines
    }
}
