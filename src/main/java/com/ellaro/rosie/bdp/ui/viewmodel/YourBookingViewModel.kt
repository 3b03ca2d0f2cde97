package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.lib.R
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

    fun bookingNumber(): LiveData<String> = bookingDetails().map { it.bookingReference }

    fun classesVisibility(): LiveData<Boolean> = bookingDetails().map { it.classes.isNotEmpty() }

    fun faresVisibility(): LiveData<Boolean> = bookingDetails().map { it.fares.isNotEmpty() }

    fun classesList(): LiveData<List<ExpandableViewItem>> = bookingDetails().map { it.classes }

    fun faresList(): LiveData<List<ExpandableViewItem>> = bookingDetails().map { it.fares }

    /** The name of the booking's one class; empty when it has none or several. */
    fun classHeader(): LiveData<String> = bookingDetails().map { it.classes.singleOrNull()?.header ?: "" }

    /** The name of the booking's one fare; empty when it has none or several. */
    fun fareHeader(): LiveData<String> = bookingDetails().map { it.fares.singleOrNull()?.header ?: "" }

    /** The fares list shows each fare's cancellation policy, hence the cancellation icon. */
    fun fareIcon(): LiveData<Int> = bookingDetails().map { R.drawable.ic_cancellation }
}
