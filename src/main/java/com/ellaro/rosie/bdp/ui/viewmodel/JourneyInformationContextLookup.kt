package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.JourneyInformationContext

// Loads the journey information context for the recommendation click tracking event.
private suspend fun BdpTrackingViewModel.journeyInformationContextLookup(): JourneyInformationContext =
        initJourneyInformationContext()
