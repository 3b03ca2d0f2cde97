/*
 * Ticket tracking activation states, each carrying a lowercase string value.
 */
package com.ellaro.rosie.tickets.mticket

enum class MticketTrackingActivationState (val state: String) {
    IMPOSSIBLE("impossible"),
    DISABLED("disabled"),
    POSSIBLE("possible"),
    MIXED("mixed"),
    ACTIVE("active"),
    USED("used"),
    EXPIRED("expired"),
}
