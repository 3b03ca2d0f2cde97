/*
 * Returns the live journey context list built for the open button.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal fun BdpTrackingViewModel.openButtonLiveJourneyContexts(): List<LiveJourneyContext> = initLiveJourneyContextList()
