/*
 * Released ticket: it accepts download, already-downloaded, use, expiry, cancel and a repeated
 * release. TicketActivated is not listed and throws, so activation needs a download first.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

class Released : MTicketState {

    override fun consumeAction(action: MTicketAction): MTicketState {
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
