/*
 * Suspending delegate to initJourneyInformationContext, so callers need a coroutine scope; the
 * context is returned as is.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

suspend fun BdpTrackingViewModel.initJourneyInformationForManageBooking(): JourneyInformationContext = initJourneyInformationContext()
