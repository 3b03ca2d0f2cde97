/*
 * Returns the view model's live journey context list, with the return type inferred from that
 * call.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

private fun loadLiveJourneyContextList(model: BdpTrackingViewModel) =
  model.initLiveJourneyContextList()
