/*
 * Module-internal delegate that returns the live journey context list from
 * initLiveJourneyContextList without changes.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.LiveJourneyContext

internal fun BdpTrackingViewModel.initLiveJourneyContextsForManageBooking(): List<LiveJourneyContext> = initLiveJourneyContextList()
