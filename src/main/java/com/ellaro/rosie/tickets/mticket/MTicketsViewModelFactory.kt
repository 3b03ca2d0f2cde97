/*
 * Supplies a ViewModelProvider with an MTicketsViewModel built from the injected dependencies. A
 * request for any class that this view model cannot satisfy fails with an IllegalArgumentException
 * that names the class.
 */
package com.ellaro.rosie.tickets.mticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.tracking.usecase.NotificationSegmentUseCase
import java.util.Locale

class MTicketsViewModelFactory(
    var ticketsRepository: TicketsRepository,
    var sharedPreferences: SettingsService,
    var settingsService: SettingsService,
    var notificationService: NotificationService,
    var bigBrother: BigBrother,
    var locale: Locale,
    var logger: LoggerService,
    val journeyInformationUseCase: JourneyInformationUseCase,
    val notificationSegmentUseCase: NotificationSegmentUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when modelClass is MTicketsViewModel or one of its supertypes. For example,
        // asking for ViewModel itself also receives an MTicketsViewModel.
        if (modelClass.isAssignableFrom(MTicketsViewModel::class.java)) {
            // The arguments follow the view model constructor's order, with notificationService
            // before settingsService. modelClass.cast checks the instance at runtime before
            // returning it as T.
            return modelClass.cast(
                MTicketsViewModel(
                    ticketsRepository,
                    notificationService,
                    settingsService,
                    bigBrother,
                    locale,
                    logger,
                    journeyInformationUseCase,
                    notificationSegmentUseCase
                )
            )!!
        }

        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.simpleName}")
    }
}
