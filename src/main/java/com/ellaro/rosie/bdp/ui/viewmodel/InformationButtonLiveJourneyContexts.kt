/*
 * Returns the live journey context list built for the information button.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal fun BdpTrackingViewModel.informationButtonLiveJourneyContexts(): List<LiveJourneyContext> = initLiveJourneyContextList()
