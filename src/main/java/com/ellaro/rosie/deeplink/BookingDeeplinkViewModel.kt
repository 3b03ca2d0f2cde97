/*
 * Loads a booking's details and turns them into a small UI model of destination and mobile-ticket
 * flag, which it publishes through LiveData for the dialog. init must be called to trigger the
 * load, and it runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
 * view model is cleared. onSearchClicked sends the user to home through the router.
 */
package com.ellaro.rosie.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.tickets.data.model.TicketType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingDeeplinkViewModel(
    private val bookingRepository: BookingRepository,
    private val rosieExternalRouter: RosieExternalRouter
) : ViewModel() {

    data class BookingDeeplinkUiModel(
        val destination: String,
        val isMobileTicket: Boolean
    )

    private val _uiModelLiveData = MutableLiveData<BookingDeeplinkUiModel>()

    /**
     * Exposes the mutable source as read-only LiveData, so only this class can post values.
     */
    val uiModelLiveData = _uiModelLiveData as LiveData<BookingDeeplinkUiModel>

    fun init(bookingCompositeKey: String) {
        /**
         * Each call starts a new load, and results are posted from a background thread, hence
         * postValue.
         */
        viewModelScope.launch(Dispatchers.IO) {
            val details: BookingDetailsDto = bookingRepository.getBookingDetails(bookingCompositeKey)

            mapBookingDetailsToUiModel(details).let {
                _uiModelLiveData.postValue(it)
            }
        }
    }

    fun onSearchClicked() {
        // The home route is given null as its argument.
        rosieExternalRouter.routeToHome(null)
    }

    private fun mapBookingDetailsToUiModel(bookingDetails: BookingDetailsDto): BookingDeeplinkUiModel {
        // Only ELLARO_APP and MOBILE count as mobile tickets; every other type shows the
        // non-mobile message.
        val isMobileTicket = when (bookingDetails.ticketType) {
            TicketType.ELLARO_APP, TicketType.MOBILE -> true
            else -> false
        }

        // The destination shown is the booking's arrival station, as used in the dialog's header
        // text.
        return BookingDeeplinkUiModel(
            destination = bookingDetails.arrivalStation,
            isMobileTicket = isMobileTicket
        )
    }

}
