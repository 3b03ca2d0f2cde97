/*
 * State reached through TicketAlreadyDownloaded. It accepts the same actions as Released, and each
 * branch returns a new instance of the target state.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class AlreadyDownloaded : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
        // TicketActivated is not listed, so it falls to the else branch and throws. Only
        // Downloaded moves a ticket to Activated.
        return when (action) {
            is MTicketAction.TicketDownloaded -> Downloaded()
            is MTicketAction.TicketUsed -> Used()
            is MTicketAction.TicketReleased -> Released()
            is MTicketAction.TicketAlreadyDownloaded -> AlreadyDownloaded()
            is MTicketAction.TicketExpired -> Expired()
            is MTicketAction.TicketCanceled -> Canceled()

            else -> throw IllegalStateException("Invalid action $action passed to state $this")
        }
    }
}
