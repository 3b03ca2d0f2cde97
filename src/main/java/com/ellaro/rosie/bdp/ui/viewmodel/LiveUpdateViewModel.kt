/*
 * Drives a live-journey screen for one booking: it derives the booking id from the composite key,
 * streams the journey model and GPS status as LiveData on the IO dispatcher, and reduces the
 * journey model to a single tracking flag. Click handlers either route the user to location
 * settings or a permission request, or toggle journey tracking by subscribing or unsubscribing the
 * booking through use cases. Backend failures set an error flag that observers can read, and
 * subscription outcomes are reported as analytics events. The tracking flag is recomputed only
 * when the journey model emits or a click re-posts it.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bdp.data.listener.SystemLocationListener
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase
import com.ellaro.rosie.bdp.domain.usecase.RegisterNotificationUseCase
import com.ellaro.rosie.bdp.domain.usecase.SubscribeBookingUseCase
import com.ellaro.rosie.bdp.domain.usecase.UnSubscribeBookingUseCase
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.data.networking.NoBookingException
import com.ellaro.rosie.data.networking.NoInstanceIdException
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LiveUpdateViewModel(
    private val getLiveJourneyUseCase: GetLiveJourneyUseCase,
    private val systemLocationListener: SystemLocationListener,
    private val notificationService: NotificationService,
    private val settingsService: SettingsService,
    private val subscribeBookingUseCase: SubscribeBookingUseCase,
    private val unSubscribeBookingUseCase: UnSubscribeBookingUseCase,
    private val registerNotificationUseCase: RegisterNotificationUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val bookingCompositeKey: String,
    private val bigBrother: BigBrother
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Parsed once at construction, and every use case call and analytics event then uses this id.
     */
    private var bookingId: String = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)

    private val backendError = MutableLiveData<Boolean>(false)

    /**
     * The liveData builder runs only while it has an active observer, and tripUpdate's source in
     * init provides one. Until it emits, its value is null and onTrackJourneyClicked returns
     * early.
     */
    private val liveJourneyUiModel =
        liveData(viewModelScope.coroutineContext + ioDispatcher) {
            emitSource(getLiveJourneyUseCase.invoke(bookingId))
        }

    private val tripUpdate = MediatorLiveData<Boolean>()

    val liveGpsUpdateStatus =
        liveData(viewModelScope.coroutineContext + ioDispatcher) {
            emitSource(systemLocationListener.gpsStatus())
        }

    val trackJourneyUpdateStatus: LiveData<Boolean> = tripUpdate
    val backendErrorStatus: LiveData<Boolean> = backendError

    init {
        // True only when notificationService reports live-update notifications enabled and the
        // journey model reports notifications enabled. For example, service true and model false
        // posts false.
        tripUpdate.addSource(liveJourneyUiModel) {
            tripUpdate.postValue(
                notificationService.isLiveUpdateNotificationEnable() && it.isNotificationEnabled
            )
        }
    }

    fun onLiveGpsUpdateClicked(
        openSystemLocationSettings: () -> Unit,
        requestGpsPermission: () -> Unit
    ) {
        // If location permission is already granted, the user is sent to system location settings;
        // otherwise the permission is requested first.
        if (systemLocationListener.isLocationPermissionGranted()) {
            openSystemLocationSettings.invoke()
        } else {
            requestGpsPermission.invoke()
        }
    }

    fun onTrackJourneyClicked(hasInternet: Boolean) {
        if (!hasInternet) {
            // Re-emit the current state so observers reset the toggle
            tripUpdate.postValue(tripUpdate.value)
            return
        }
        // Without a journey model there is nothing to toggle, so the click is ignored.
        val journeyUiModel = liveJourneyUiModel.value ?: return
        if (notificationService.isLiveUpdateNotificationEnable()) {
            // Branches are checked in order. An enabled booking is unsubscribed first, and an
            // unregistered user goes to settings before any subscribe. If no branch matches,
            // nothing happens.
            when {
                journeyUiModel.isNotificationEnabled -> unSubscribeBooking()
                !journeyUiModel.isUserRegistered -> updateNotificationSettings()
                journeyUiModel.isBookingUnsubscribed -> subscribeBooking()
            }
        } else {
            updateNotificationSettings()
        }
    }

    private fun updateNotificationSettings() {
    }

    private fun subscribeBooking() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // The analytics success value comes from the returned model's notification flag,
                // not from the call merely not throwing.
                val result = subscribeBookingUseCase.invoke(bookingId)
                sendSubscriptionStatusChangedEvent(
                    result.isNotificationEnabled,
                    "live-updates-subscribed",
                    bookingId
                )
            } catch (e: Exception) {
                backendError.postValue(true)
                sendSubscriptionStatusChangedEvent(
                    false,
                    "live-updates-subscribed",
                    bookingId
                )
            }

        }
    }

    private fun unSubscribeBooking() {
        viewModelScope.launch(ioDispatcher) {
            try {
                unSubscribeBookingUseCase.invoke(bookingId)
            } catch (e: Exception) {
                // Only the failure path sends an analytics event, so a successful unsubscribe
                // sends none. Every exception is reported as failed before it is classified.
                sendSubscriptionStatusChangedEvent(
                    false,
                    "live-updates-unsubscribed",
                    bookingId
                )
                // A missing instance id triggers push token registration and then another
                // unsubscribe attempt. A missing booking ends quietly without setting the error
                // flag, and any other exception sets it.
                when (e) {
                    is NoInstanceIdException -> registerPushToken()
                    is NoBookingException -> return@launch
                    else -> backendError.postValue(true)
                }
            }
        }
    }

    private suspend fun registerPushToken() {
        // Starts a separate coroutine in viewModelScope, so the caller does not wait for
        // registration. On success, the unsubscribe runs again from the start.
        viewModelScope.launch(ioDispatcher) {
            try {
                registerNotificationUseCase.invoke()
                unSubscribeBooking()
            } catch (e: Exception) {
                backendError.postValue(true)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Releases any Rx subscriptions held in compositeDisposable when the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    private fun sendSubscriptionStatusChangedEvent(
        success: Boolean,
        label: String,
        bookingId: String
    ) {
        // Maps the boolean outcome to the analytics action, and every event is tagged with the
        // companion page.
        val status = if (success) Action.SUCCEEDED else Action.FAILED
        bigBrother.track(
            ContentViewEvent(
                Page.COMPANION,
                status,
                label,
                bookingId
            )
        )
    }
}
