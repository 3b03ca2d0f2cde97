/*
 * Reduces a list of mTicket DTOs to one MTicketUiState wrapped in an MTicketsUiModel. The first
 * ticket decides the state, unless any ticket's state class differs from it, which gives MIXED. An
 * empty list gives DISABLED. Validity comes from isMTicketValid, which compares validUntil with
 * the current London time.
 */
package com.ellaro.rosie.bdp.domain.mapper

import com.ellaro.rosie.bdp.ui.model.MTicketUiState
import com.ellaro.rosie.bdp.ui.model.MTicketsUiModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated
import com.ellaro.rosie.tickets.mticket.data.ticketstate.AlreadyDownloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Expired
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Used

object MTicketMapper {

    operator fun invoke(mTicketList: List<MTicketDto>): MTicketsUiModel =
        MTicketsUiModel(
            state = getMTicketState(mTicketList),
        )

    private fun getMTicketState(mTicketList: List<MTicketDto>): MTicketUiState =
        mTicketList.firstOrNull()?.let { masterMTicket ->
            val masterMTicketState = masterMTicket.state
            when {
                // Only runtime class names are compared, so two Downloaded tickets match whatever
                // their other fields hold; for example, [Downloaded, Activated] gives MIXED before
                // any validity check.
                mTicketList.any { it.state.javaClass.name != masterMTicketState.javaClass.name } ->
                    MTicketUiState.MIXED

                masterMTicketState is AlreadyDownloaded -> MTicketUiState.IMPOSSIBLE
                // The expired checks for Downloaded and Activated come before their valid
                // branches, so an Activated ticket reaches ACTIVE below only when it is still
                // valid.
                masterMTicketState is Downloaded && !masterMTicket.isMTicketValid() -> {
                    MTicketUiState.EXPIRED
                }

                masterMTicketState is Activated && !masterMTicket.isMTicketValid() ->
                    MTicketUiState.EXPIRED

                masterMTicketState is Downloaded && masterMTicket.isMTicketValid() ->
                    MTicketUiState.POSSIBLE

                masterMTicketState is Activated -> MTicketUiState.ACTIVE
                masterMTicketState is Used -> MTicketUiState.USED
                // Expired maps to EXPIRED without a date check; any state class not listed here
                // falls through to DISABLED.
                masterMTicketState is Expired -> MTicketUiState.EXPIRED
                else -> MTicketUiState.DISABLED
            }
        } ?: MTicketUiState.DISABLED
}
