/*
 * Downloaded ticket: the only state whose table maps TicketActivated to Activated, so activation
 * must happen from here.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class Downloaded : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
        // Download, already-downloaded, release, use, expiry and cancel are all accepted here. A
        // repeated TicketDownloaded keeps the ticket Downloaded.
        return when (action) {
            is MTicketAction.TicketDownloaded -> Downloaded()
            is MTicketAction.TicketReleased -> Released()
            is MTicketAction.TicketAlreadyDownloaded -> AlreadyDownloaded()
            is MTicketAction.TicketUsed -> Used()
            is MTicketAction.TicketActivated -> Activated()
            is MTicketAction.TicketExpired -> Expired()
            is MTicketAction.TicketCanceled -> Canceled()

            else -> throw IllegalStateException("Invalid action $action passed to state $this")
        }
    }
}
