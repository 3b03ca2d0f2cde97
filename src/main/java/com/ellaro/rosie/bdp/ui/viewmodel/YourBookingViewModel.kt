package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import kotlinx.coroutines.Dispatchers

internal class YourBookingViewModel(
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val bookingCompositeKey: String
) : ViewModel() {

    /**
     * Each call starts a fresh fetch on IO in the view model's scope; the value is emitted once
     * and is not cached.
     */
    private fun bookingDetails(): LiveData<BookingDetailsUiModel> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(
                getBookingDetailsUseCase.invoke(bookingCompositeKey)
            )
        }
}
