/*
 * Events fed to MTicketState.consumeAction. States match them with is-checks, so each event is a
 * plain class carrying no data.
 */
package com.ellaro.rosie.tickets.mticket.data.ticketstate

sealed class MTicketAction {

    class TicketDownloaded : MTicketAction()
    class TicketActivated : MTicketAction()
    class TicketUsed : MTicketAction()
    class TicketAlreadyDownloaded : MTicketAction()
    class TicketExpired : MTicketAction()
    class TicketCanceled : MTicketAction()
    class TicketReleased : MTicketAction()
}
