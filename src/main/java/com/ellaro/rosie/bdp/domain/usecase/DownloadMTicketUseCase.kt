/*
 * Forwards a booking composite key and the autoDownload flag, true by default, to
 * MTicketRepository.downloadMTicket and returns when that call finishes.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.MTicketRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class DownloadMTicketUseCase(
    private val mTicketRepository: MTicketRepository
) {
    suspend operator fun invoke(bookingCompositeKey: String, autoDownload: Boolean = true) {
        mTicketRepository.downloadMTicket(bookingCompositeKey, autoDownload)
    }
}
