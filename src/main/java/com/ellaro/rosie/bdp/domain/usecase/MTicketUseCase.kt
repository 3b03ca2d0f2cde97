/*
 * Derives an m-ticket tracking activation state for a booking from the tickets held by the
 * repository. The LiveData's current value is read once rather than observed. The tickets are then
 * classified by the state of the first ticket, with validity windows checked through
 * isMTicketValid.
 */
package com.ellaro.rosie.bdp.domain.usecase

import androidx.lifecycle.LiveData
import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.tickets.mticket.MticketTrackingActivationState
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated
import com.ellaro.rosie.tickets.mticket.data.ticketstate.AlreadyDownloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Expired
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Used

class MTicketUseCase(private val mTicketRepository: MTicketRepository) {

    fun getMTicketState(bookingCompositeKey: String): MticketTrackingActivationState {
        return getMTicketState(mTicketRepository.getMTickets(bookingCompositeKey))
    }

    private fun getMTicketState(mTicketsLiveData: LiveData<List<MTicketDto>>): MticketTrackingActivationState {
        // If the LiveData has no value yet, or the list is empty, the result is DISABLED.
        val mTickets = mTicketsLiveData.value ?: return MticketTrackingActivationState.DISABLED
        val mTicket = mTickets.firstOrNull() ?: return MticketTrackingActivationState.DISABLED
        // tickets of one booking whose states differ in type
        val mixed = mTickets.any { it.state::class.java.name != mTicket.state::class.java.name }
        // Branch order matters. MIXED wins over everything, and Activated is tested for validity
        // before ACTIVE, so an Activated ticket outside its window reports EXPIRED. Example: a
        // single Downloaded ticket whose window contains now gives POSSIBLE.
        return when {
            mixed -> MticketTrackingActivationState.MIXED
            mTicket.state is AlreadyDownloaded -> MticketTrackingActivationState.IMPOSSIBLE
            mTicket.state is Downloaded && isMTicketValid(mTicket).not() -> MticketTrackingActivationState.EXPIRED
            mTicket.state is Activated && isMTicketValid(mTicket).not() -> MticketTrackingActivationState.EXPIRED
            mTicket.state is Downloaded && isMTicketValid(mTicket) -> MticketTrackingActivationState.POSSIBLE
            mTicket.state is Activated -> MticketTrackingActivationState.ACTIVE
            mTicket.state is Used -> MticketTrackingActivationState.USED
            mTicket.state is Expired -> MticketTrackingActivationState.EXPIRED
            else -> MticketTrackingActivationState.DISABLED
        }
    }
}
