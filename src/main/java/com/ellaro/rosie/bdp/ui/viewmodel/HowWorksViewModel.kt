/*
 * Exposes a booking's ticket kind, and whether its m-ticket can be released, as LiveData, running
 * the use cases on the IO dispatcher within the ViewModel scope. Loading booking details records
 * the booking reference, and the release call later sends whatever reference the last finished
 * load stored.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
import com.ellaro.rosie.bdp.domain.usecase.ReleaseMTicketUseCase
import com.ellaro.rosie.bdp.ui.model.MTicketUiState
import com.ellaro.rosie.bdp.ui.model.TicketTypeUi
import com.ellaro.rosie.bookings.di.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class HowWorksViewModel(
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val getMTicketUseCase: GetMTicketUseCase,
    private val releaseMTicketUseCase: ReleaseMTicketUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val bookingCompositeKey: String
    ): ViewModel() {

        /**
         * Set by bookingDetails and read by releaseMTicketClicked.
         */
        private var bookingReference = ""

    /**
     * Each call builds a new LiveData that fetches when first observed, so isMTicket and
     * isVoucherTicket each trigger their own load.
     */
    private fun bookingDetails() = liveData(viewModelScope.coroutineContext + ioDispatcher) {
            val data = getBookingDetailsUseCase.invoke(bookingCompositeKey)
            bookingReference = data.bookingReference
            emit(data)
        }

    fun isReleaseTicketVisible(): LiveData<Boolean> =
        liveData(viewModelScope.coroutineContext + ioDispatcher) {
            // True only when the state is POSSIBLE; a null result gives false.
            val data =
                getMTicketUseCase.invoke(bookingCompositeKey).map { result -> result?.state == MTicketUiState.POSSIBLE }
            // emitSource forwards every later m-ticket update, not just the first.
            emitSource(data)
        }

    /**
     * Runs the release flow on the IO dispatcher and returns it as LiveData.
     */
    suspend fun releaseMTicketClicked(androidId: String) =
        releaseMTicketUseCase.invoke(bookingCompositeKey, bookingReference, androidId).flowOn(ioDispatcher).asLiveData()

    /** The booking's tickets are the app's own m-tickets. */
    fun isMTicket(): LiveData<Boolean> = bookingDetails().map { it.ticketType == TicketTypeUi.ELLARO_APP }

    /**
     * True when the loaded booking's tickets are vouchers.
     */
    fun isVoucherTicket(): LiveData<Boolean> = bookingDetails().map { it.ticketType == TicketTypeUi.VOUCHER }
}
