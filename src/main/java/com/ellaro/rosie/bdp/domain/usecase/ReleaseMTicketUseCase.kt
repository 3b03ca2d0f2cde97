/*
 * Releases a ticket by asking the ticket repository for a release flow and moving that flow's
 * upstream work onto the injected IO dispatcher.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bookings.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

@BdpActivityScope
class ReleaseMTicketUseCase(
    private val mTicketRepository: MTicketRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn only changes where the repository's upstream flow runs; the caller still collects the
     * returned flow in its own coroutine context.
     */
    suspend operator fun invoke(
        bookingCompositeKey: String,
        ticketReference: String,
        androidId: String
    ) = mTicketRepository.releaseTicket(bookingCompositeKey, ticketReference, androidId).flowOn(
        ioDispatcher
    )
}
