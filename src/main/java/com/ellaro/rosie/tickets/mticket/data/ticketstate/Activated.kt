/*
 * Active ticket: a use moves it to Used and expiry moves it to Expired. Any other action,
 * including a second activation, throws IllegalStateException.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class Activated : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
        return when (action) {
            is MTicketAction.TicketUsed -> Used()
            is MTicketAction.TicketExpired -> Expired()
            else -> throw IllegalStateException("Invalid action $action passed to state $this")
        }
    }
}
