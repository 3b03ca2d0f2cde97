/*
 * Holds the state of one search funnel and shows its trigger data and selected legs under the
 * names older screens and tracking code use. Almost every property reads through to the wrapped
 * SearchFunnelModel, so a leg set through outboundJourneyDetails shows up in all the getters.
 * Besides the funnel it keeps only the outbound sort mode and the applied discount card, and it
 * parcels these three in that order.
 */
package com.ellaro.rosie.srp

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams
import com.ellaro.rosie.tracking.data.QueryDestinationDto

/**
 * Data class copy() is shallow: copies share one SearchFunnelModel, so setting a leg on a copy
 * changes the original as well.
 */
data class SearchMetadataDto(
    val searchFunnelModel: SearchFunnelModel,
    var outboundSortByMode: SortByMode? = null,
    var discountCardApplied: String? = null
) : Parcelable {

    /**
     * The older main search form's form (search/MainSearchFragment): the search its two destinations and
     * passengers (by age) name; the legs, offer and sort are not known yet.
     */
    constructor(searchId: String?, destinations: List<QueryDestinationDto>, passengers: List<com.ellaro.rosie.model.PassengerDto>,
                outboundLeg: Any?, inboundLeg: Any?, offer: Any?, sortByMode: Any?, isRoundTrip: Boolean,
                uuid: String?, discountCardApplied: String?) : this(
        SearchFunnelModel(SearchTriggerModel(
            com.ellaro.rosie.model.search.PassengersDto(passengers.map { com.ellaro.rosie.model.search.Passenger(age = it.age) }.toTypedArray()),
            PositionDto(destinations[0].position!!.positionId, destinations[0].position!!.displayName),
            PositionDto(destinations[1].position!!.positionId, destinations[1].position!!.displayName),
            destinations[0].date ?: "", if (isRoundTrip) destinations[1].date else null), searchId),
        null, discountCardApplied)

    val isRoundTrip: Boolean
        get() = searchFunnelModel.isRoundTrip

    val departurePosition: PositionDto
        get() = searchFunnelModel.searchTriggerModel.departurePosition

    val arrivalPosition: PositionDto
        get() = searchFunnelModel.searchTriggerModel.arrivalPosition

    /**
     * Throws NullPointerException while the funnel has no search id.
     */
    val searchId: String
        get() = searchFunnelModel.searchId!!

    val searchTriggerModel: SearchTriggerModel
        get() = searchFunnelModel.searchTriggerModel

    /**
     * This getter and inboundLeg throw until the matching leg is selected; check the nullable
     * *JourneyDetails properties first.
     */
    val outBoundLeg: JourneyDetailsDto
        get() = searchFunnelModel.outboundLeg!!

    val inboundLeg: JourneyDetailsDto
        get() = searchFunnelModel.inboundLeg!!

    val departureDate: String
        get() = searchFunnelModel.searchTriggerModel.departureDate

    /**
     * Return date of the trigger; throws on a one-way search, where that date is null.
     */
    val arrivalDate: String
        get() = searchFunnelModel.searchTriggerModel.returnDate!!

    // The selected legs under the older names the leg-details screens (fragment/*LegDetailsFragment) read;
    // null while no leg is selected.
    var outboundJourneyDetails: JourneyDetailsDto?
        get() = searchFunnelModel.outboundLeg
        set(value) {
            // Writes through to the shared funnel model, so outBoundLeg and generateEventParams
            // see the new leg.
            searchFunnelModel.outboundLeg = value
        }

    val inboundJourneyDetails: JourneyDetailsDto?
        get() = searchFunnelModel.inboundLeg

    /**
     * The search's two legs as the older tracking models take them: the departure with the
     * departure date, then the arrival with the return date (null on a one-way search).
     */
    val queryDestinationDtos: ArrayList<QueryDestinationDto>
        get() = arrayListOf(
            QueryDestinationDto(departurePosition.toTrackingPosition(), departureDate),
            QueryDestinationDto(arrivalPosition.toTrackingPosition(), searchTriggerModel.returnDate)
        )

    /**
     * Copies field by field into the tracking position type; a field added to PositionDto reaches
     * tracking only if it is also copied here.
     */
    private fun PositionDto.toTrackingPosition() = com.ellaro.rosie.wsclient.model.dto.PositionDto().also {
        it.positionId = positionId
        it.positionName = positionName
        it.code = code
        it.countryCode = countryCode
        it.countryNameInUserLocale = countryNameInUserLocale
        it.defaultName = defaultName
        it.displayName = displayName
        it.inEurope = inEurope
        it.latitude = latitude
        it.longitude = longitude
        it.population = population
        it.locationPositionId = locationPositionId
        it.timeZone = timeZone
        it.type = type
    }

    /**
     * Tracking parameters of the selected legs (outbound, and inbound on a round trip), as the
     * older leg-details screens send them with a click-out or trip-details event.
     */
    fun generateEventParams(): LegDetailsDtoEventParams {
        // Throws if no outbound leg is selected; the inbound leg is optional, and its values below
        // fall back to 0 or "".
        val outbound = searchFunnelModel.outboundLeg!!
        val inbound = searchFunnelModel.inboundLeg
        val from = departurePosition
        val to = arrivalPosition
        // Each id gets a leading comma: ids 3 and 7 give ",3,7", and a null or empty list gives
        // "".
        val rebateIds = outbound.rebateCardList.orEmpty().joinToString("") { "," + it.id }
        // Arguments are positional and must follow the LegDetailsDtoEventParams constructor order;
        // the last one is the inbound price when an inbound leg exists, otherwise the outbound
        // price.
        return LegDetailsDtoEventParams(
            outbound.getDepartureDatetime().toIso8601String(),
            outbound.getDepartureDatetime().format("hh:mm"),
            outbound.getArrivalDatetime().toIso8601String(),
            outbound.getArrivalDatetime().format("hh:mm"),
            outbound.getStops(),
            outbound.price.currency?.name,
            outbound.getDuration(),
            outbound.companyInfo.name,
            inbound?.getStops() ?: 0,
            inbound?.getDuration() ?: 0,
            inbound?.companyInfo?.name ?: "",
            inbound?.getArrivalDatetime()?.toIso8601String() ?: "",
            isRoundTrip,
            from.countryCode,
            from.positionName,
            from.positionId,
            to.countryCode,
            to.positionId,
            to.positionName,
            searchTriggerModel.passengers.size(),
            rebateIds,
            outbound.selectedJourneyDetails?.searchMode?.name,
            from.positionId.toString(),
            to.positionId.toString(),
            outbound.transportMode.queryMode,
            0, // the result count and minimum price of the results list are not part of the metadata
            outboundSortByMode?.name,
            0,
            searchFunnelModel.searchId,
            outbound.fromPosition.displayName,
            outbound.toPosition.displayName,
            (inbound ?: outbound).price
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also writes the class name, which the reader resolves with this class's
        // loader.
        parcel.writeParcelable(searchFunnelModel, flags)
        // A set mode writes 1 and then its name; a null mode writes only 0. The elvis runs only on
        // null because the let block ends in writeString, which returns Unit.
        outboundSortByMode?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(discountCardApplied)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMetadataDto> {
        override fun createFromParcel(parcel: Parcel): SearchMetadataDto {
            // Reads in write order; the sort name is read only after a nonzero flag, and valueOf
            // throws on a name SortByMode no longer has.
            return SearchMetadataDto(
                searchFunnelModel = parcel.readParcelable(SearchMetadataDto::class.java.classLoader),
                outboundSortByMode = if (parcel.readInt() != 0) SortByMode.valueOf(parcel.readString()) else null,
                discountCardApplied = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchMetadataDto?> {
            return arrayOfNulls(size)
        }
    }
}
