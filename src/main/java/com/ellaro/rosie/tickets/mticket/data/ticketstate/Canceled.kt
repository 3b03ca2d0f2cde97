/*
 * Terminal state: every action, of any type, returns a fresh Canceled.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class Canceled : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
        return Canceled()
    }
}
