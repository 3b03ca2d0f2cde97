/*
 * Loads onboarding details for one booking in a background coroutine as soon as the view model is
 * created, and exposes the city name and feature list as read-only LiveData. The click handler
 * then routes to the booking details screen with the same composite key and source given at
 * construction.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bookings.domain.model.OnBoardingSource
import com.ellaro.rosie.bookings.domain.usecase.GetOnBoardingDetailsUseCase
import com.ellaro.rosie.bookings.onboarding.ui.model.OnBoardingFeatureModel
import com.ellaro.rosie.navigation.RosieExternalRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingDialogViewModel(private val router: RosieExternalRouter, private val getOnBoardingDetailsUseCase: GetOnBoardingDetailsUseCase, private val bookingCompositeKey: String, private val onBoardingSource: String) : ViewModel() {

    private val _cityName = MutableLiveData<String>()
    fun cityName(): LiveData<String> = _cityName

    private val _featureList = MutableLiveData<List<OnBoardingFeatureModel>>()
    fun featureList(): LiveData<List<OnBoardingFeatureModel>> = _featureList

    init {
        // postValue is used instead of setValue because this coroutine runs on the IO dispatcher,
        // and viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val bookingModel = getOnBoardingDetailsUseCase.invoke(bookingCompositeKey)
            _cityName.postValue(bookingModel.cityName)
            _featureList.postValue(bookingModel.featureList)
        }
    }

    fun onOpenBookingDetailsClicked() {
        // fromBookingClicked is true only when the source string equals the tracking property of
        // BOOKING_SUCCESS.
        router.routeToBdp(bookingCompositeKey, isOnBoardingReadyToShow = true, fromBookingClicked = onBoardingSource == OnBoardingSource.BOOKING_SUCCESS.trackingProperty, source = onBoardingSource, "JOURNEY")
    }
}
