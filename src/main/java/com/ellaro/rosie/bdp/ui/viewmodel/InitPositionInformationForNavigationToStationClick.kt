/*
 * Passes the position, station and travel-mode strings unchanged to
 * initPositionInformationContext, returning its result, which may be null.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import com.ellaro.rosie.tracking.context.PositionInformationContext

internal fun BdpTrackingViewModel.initPositionInformationForNavigationToStationClick(
    positionId: String,
    stationId: String,
    travelMode: String
): PositionInformationContext? = initPositionInformationContext(positionId, stationId, travelMode)
