/*
 * Returns the list built by initLiveJourneyContextList, with internal visibility limiting callers
 * to this module.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal fun BdpTrackingViewModel.initLiveJourneyContextsForMTicketStatus(): List<LiveJourneyContext> = initLiveJourneyContextList()
