/*
 * Backs a dialog that offers a position as the user's home city. onShown must run first: it stores
 * the position, publishes its display name for the view and logs a shown event. onCancel and
 * onConfirm each log a click tagged with that position's id and then signal dismissal; only
 * onConfirm also saves the position through the settings service.
 */
package com.ellaro.rosie.home.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page

class HomeCityPreferencesViewModel(
    val bigBrother: BigBrother,
    val settingsService: SettingsService
) : ViewModel() {

    /**
     * Set only by onShown; calling onCancel or onConfirm before it throws, since they read this
     * unset.
     */
    private lateinit var homeCity: PositionDto

    private val _dismissLiveData = SingleLiveEvent<Boolean>()
    val dismissLiveData = _dismissLiveData as LiveData<Boolean>

    private val _cityLiveData = MutableLiveData<String>()
    val cityLiveData = _cityLiveData as LiveData<String>

    fun onCancel() {
        bigBrother.track(
            ContentViewEvent(
            category = Page.HOME,
            action = Action.CLICK,
            label = "dialog-home-city-preferences|cancel",
            property = homeCity.positionId.toString()
        ))
        _dismissLiveData.updateValueIfNotChanged(true)
    }

    fun onConfirm() {
        bigBrother.track(ContentViewEvent(
            category = Page.HOME,
            action = Action.CLICK,
            label = "dialog-home-city-preferences|confirm",
            property = homeCity.positionId.toString()
        ))
        // The city is saved before dismissal is signalled.
        settingsService.saveHomeCity(homeCity)
        _dismissLiveData.updateValueIfNotChanged(true)
    }

    fun onShown(position: PositionDto) {
        homeCity = position
        // A null display name becomes an empty string, so observers never receive null.
        _cityLiveData.value = position.displayName ?: ""
        bigBrother.track(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.SHOWN,
                label = "dialog-home-city-preferences",
                property = homeCity.positionId.toString()
            )
        )
    }
}
