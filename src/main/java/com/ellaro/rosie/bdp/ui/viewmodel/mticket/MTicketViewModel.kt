/*
 * Starts a background mTicket download for a booking by handing the composite key to the download
 * use case on the IO dispatcher.
 */
package com.ellaro.rosie.bdp.ui.viewmodel.mticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.DownloadMTicketUseCase
import com.ellaro.rosie.bookings.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MTicketViewModel(
  private val downloadMTicketUseCase: DownloadMTicketUseCase,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

  suspend fun tryToDownloadMTicket(bookingCompositeKey: String) {
    // The launch returns at once, so callers do not wait for the download; viewModelScope cancels
    // it if the ViewModel is cleared.
    viewModelScope.launch(ioDispatcher) {
      downloadMTicketUseCase(bookingCompositeKey, true)
    }
  }
}
