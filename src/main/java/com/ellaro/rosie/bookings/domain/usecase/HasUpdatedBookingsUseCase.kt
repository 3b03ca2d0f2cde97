/*
 * Reports as LiveData whether any booking from the repository's updated-bookings flow holds a
 * ticket update flagged hasNewUpdates. Each emission flattens the ticketUpdateEntity lists of all
 * bookings; an empty list of bookings or updates yields false.
 */
package com.ellaro.rosie.bookings.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A use case to get if there is any new update on previous bookings or not.
 */
class HasUpdatedBookingsUseCase constructor(
    private val bookingRepository: BookingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn sits before map, so only the upstream repository flow runs on ioDispatcher. The map
     * runs in the context that asLiveData collects in.
     */
    operator fun invoke(): LiveData<Boolean> = liveData {
        emitSource(
            bookingRepository.getUpdatedBookings()
                .flowOn(ioDispatcher)
                .map { bookings -> bookings.flatMap { it.ticketUpdateEntity }.any { it.hasNewUpdates } }
                .asLiveData()
        )
    }
}
