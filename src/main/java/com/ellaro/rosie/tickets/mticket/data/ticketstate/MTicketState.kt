/*
 * Ticket state that maps each action to its next state through consumeAction.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

import java.io.Serializable

interface MTicketState : Serializable {

    fun consumeAction(action: MTicketAction): MTicketState
}
