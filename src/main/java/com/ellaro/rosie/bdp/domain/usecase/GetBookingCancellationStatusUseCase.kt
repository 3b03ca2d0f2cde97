package com.ellaro.rosie.bdp.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.tickets.data.model.TicketStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

@BdpActivityScope
class GetBookingCancellationStatusUseCase(
    private val bookingRepository: BookingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The SupervisorJob keeps one failed collection from cancelling the rest of the scope. The
     * scope lives as long as this activity-scoped instance.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Each call builds a new shared flow. Starts on the first observer and stops when none remain;
     * replay 1 gives
     * later observers the latest status.
     */
    fun invoke(bookingCompositeKey: String): LiveData<Boolean> =
        bookingRepository.getBookingStatus(bookingCompositeKey).map {
            // The comparison ignores case, so any casing of the cancelled status counts as
            // cancelled.
            it.equals(TicketStatus.CANCELLED.status, ignoreCase = true)
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1).asLiveData()
}
