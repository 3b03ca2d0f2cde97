package com.ellaro.rosie.search.model

import android.os.Parcelable
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.OfferCellViewModel
import kotlinx.parcelize.Parcelize

/**
 * One search on its way to a booking: the search itself, then, as the user goes on, the search id,
 * the chosen outbound and inbound journeys and the chosen offer.
 */
@Parcelize
class SearchFunnelModel(
    val searchTriggerModel: SearchTriggerModel,
    var searchId: String? = null,
    var outboundLeg: JourneyDetailsDto? = null,
    var inboundLeg: JourneyDetailsDto? = null,
    var offer: OfferCellViewModel? = null
) : Parcelable {

    val isRoundTrip: Boolean
        get() = searchTriggerModel.isRoundTrip
}
