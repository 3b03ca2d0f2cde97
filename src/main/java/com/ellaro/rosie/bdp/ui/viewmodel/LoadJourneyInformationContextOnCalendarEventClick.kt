/*
 * Delegates to initJourneyInformationContext and returns whatever that suspending call yields.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

internal suspend fun BdpTrackingViewModel.loadJourneyInformationContextOnCalendarEventClick() =
  initJourneyInformationContext()
