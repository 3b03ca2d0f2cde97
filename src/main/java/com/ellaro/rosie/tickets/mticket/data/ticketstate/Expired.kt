/*
 * Terminal state: any action, even a cancel, returns a fresh Expired.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class Expired : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
        return Expired()
    }
}
