/*
 * Names ticket formats, and every type string matches its constant name except AIR_TICKET's.
 */
package com.ellaro.rosie.tickets.data.model

enum class TicketType(val type: String) {
    PRINT("PRINT"),
    VOUCHER("VOUCHER"),
    MOBILE("MOBILE"),
    ELLARO_APP("ELLARO_APP"),
    PKPASS("PKPASS"),
    AIR_TICKET("")
}
