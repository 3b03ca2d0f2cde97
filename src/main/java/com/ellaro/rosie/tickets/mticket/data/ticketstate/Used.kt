/*
 * Used ticket: a repeated use keeps it Used and expiry moves it to Expired. Any other action,
 * including a cancel, throws.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class Used : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
        return when (action) {
            is MTicketAction.TicketUsed -> Used()
            is MTicketAction.TicketExpired -> Expired()

            else -> throw IllegalStateException("Invalid action $action passed to state $this")
        }
    }
}
