/*
 * Streams a booking's m-tickets as mapped models.
 */
package com.ellaro.rosie.bdp.domain.usecase

import androidx.lifecycle.map
import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.bdp.domain.mapper.MTicketMapper

class GetMTicketUseCase(private val mTicketRepository: MTicketRepository) {

    /**
     * An empty list emits null and never reaches MTicketMapper.
     */
    operator fun invoke(bookingCompositeKey: String) =
        mTicketRepository.getMTickets(bookingCompositeKey)
            .map { if (it.isEmpty()) null else MTicketMapper(it) }
}
