/*
 * Lists UI ticket types, each tied to a fixed tracking name string.
 */
package com.ellaro.rosie.bdp.ui.model

enum class TicketTypeUi(val trackingName : String) {
    PRINT("print-ticket"),
    VOUCHER("voucher-ticket"),
    MOBILE("mobile-ticket"),
    ELLARO_APP("mticket-ticket"),
    AIR_TICKET("air-ticket")
}
