/*
 * Builds a display-ready JourneyDetailsDto from one trip of a v5 search result.
 * mapTripDetailsToJourneyDetails is the entry point. It resolves the trip's end positions and
 * groups its segments with getSegments. It turns those groups into nested route cells through
 * getJourneyDetailsList and getJourneyDetailsRouteCellWithSubSegments, then adds price, stops,
 * recommendation text, period and carrier companies. Every lookup goes through the segmentDetails,
 * positions and companies maps of SearchResultDtoV5, keyed by ids taken from the trip. The entry
 * point sets isInbound on the passed trip before getRecommendationsString reads it, so that order
 * of steps matters.
 */
package com.ellaro.rosie.srp.viewmodel

import android.content.res.Resources

import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.CompanyDtoV5
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.JourneyDetailOverviewV5
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.JourneyDetailsRouteCell
import com.ellaro.rosie.model.JourneyPeriodDto
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.StopsDto
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.tickets.data.PositionV5Converter
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.wsclient.model.dto.v5.RecommendationsDtoV5
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5
import com.google.common.base.Predicate
import com.google.common.collect.Collections2

import hirondelle.date4j.BetterDateTime

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

import timber.log.Timber

/**
 * Holds no state of its own; the only mutation is of the isInbound flag on the trip passed to
 * mapTripDetailsToJourneyDetails.
 */
object SearchServiceUtil{

    /**
     * Returns null when the trip is null or when any step throws, for example a !! on a missing
     * segment, position, company, updatedAt or journeyId, or TransportMode.valueOf on a mode
     * string that is not a constant name.
     */
    fun mapTripDetailsToJourneyDetails(
        isReturnTrip: Boolean,
        outboundId: String?,
        journeyKey: String?,
        searchResultDtoV5: SearchResultDtoV5,
        tripDetailsDtoV5: TripDetailsDtoV5?,
        currency: Currency,
        resources: Resources
    ): JourneyDetailsDto? {

        if (tripDetailsDtoV5 == null) {
            return null
        }

        try {

            // Must run before getRecommendationsString, whose predicate compares against
            // inboundDuration or outboundDuration depending on this flag; it changes the caller's
            // object.
            tripDetailsDtoV5.isInbound = isReturnTrip

            // The departure comes from the first trip segment's departurePosition; the position
            // DTO is stamped with its map key before conversion, and an empty segments list throws
            // here and ends in null.
            val departurePosition =
                searchResultDtoV5.segmentDetails!!.get(tripDetailsDtoV5.segments!!.get(0))?.departurePosition
            val departure =
                PositionV5Converter()
                    .convert(searchResultDtoV5.positions!!.get(departurePosition)!!
                        .apply { positionId = departurePosition })

            // The arrival comes from the last trip segment, so for a one-segment trip departure
            // and arrival are read from the same segment.
            val arrivalPosition = searchResultDtoV5.segmentDetails!!
                .get<String?, SegmentDetailsDtoV5?>(tripDetailsDtoV5.getSegments()!!
                .get(tripDetailsDtoV5.getSegments()!!.size - 1))
                ?.arrivalPosition
            val arrival =
                PositionV5Converter()
                    .convert(searchResultDtoV5.positions!!
                        .get(arrivalPosition)!!.apply { positionId = arrivalPosition })

            // Grouped segments; the first group's first segment supplies the start date that every
            // route cell below receives.
            val journeyType =
                getSegments(tripDetailsDtoV5, searchResultDtoV5.segmentDetails)
            val price = Price(false, tripDetailsDtoV5.getPrice(), currency)
            val modeName =
                tripDetailsDtoV5.getMode()!!.toString()
            // valueOf matches the exact constant name, so any other spelling throws and the whole
            // mapping returns null.
            val mode = TransportMode.valueOf(modeName)
            val journeyDetailsArray =
                getJourneyDetailsList(
                    searchResultDtoV5,
                    journeyType,
                    getJourneyStartDate(journeyType),
                    tripDetailsDtoV5.isCarSharing,
                    resources
                )
            val recommendation =
                getRecommendationsString(searchResultDtoV5, tripDetailsDtoV5, resources)
            val stops = getStopsInfo(tripDetailsDtoV5, resources)
            val segmentType =
                getSegmentType(tripDetailsDtoV5, searchResultDtoV5)
            // Keeps only this trip's segments while preserving the search result's map order, not
            // the trip's segment order, which is why the branches below sort by departureTime.
            val segmentDetails = searchResultDtoV5.segmentDetails?.let {
                it.filterTo(LinkedHashMap()) { segmentDetail ->
                    segmentDetail.key in tripDetailsDtoV5.segments!!
                }
            }
            // Defaults to the trip's own company; only the flight branch may replace it.
            var minCompany =
                searchResultDtoV5.companies!!
                    .get(tripDetailsDtoV5.companyId)!!
            val marketingCompany: ArrayList<CompanyDtoV5>?
            var operatingCompanies: ArrayList<CompanyDtoV5>? = null

            when {
                mode == TransportMode.flight -> {
                    // All segments are legs of a flight
                    val marketingSegments =
                        segmentDetails
                            ?.filter { it.value.hasMarketingCompany() }
                            ?.values
                    // Segments without a marketing company are left out of both provider lists.
                    val sortedList : List<SegmentDetailsDtoV5> ?=
                      marketingSegments?.sortedBy { it.departureTime }

                    // Distinct marketing carriers in departure order; ids missing from companies
                    // are dropped, and distinctBy keeps the first occurrence.
                    marketingCompany =
                        sortedList?.mapNotNullTo(ArrayList()) {
                                searchResultDtoV5.companies!!.get(it.marketingCompany)
                        }?.distinctBy {
                            it.id
                        } as? ArrayList<CompanyDtoV5>?

                    operatingCompanies =
                        marketingSegments?.mapNotNullTo(ArrayList()) {
                            searchResultDtoV5.companies!!.get(it.company)
                        }?.distinctBy {
                            it.id
                        }  as? ArrayList<CompanyDtoV5>?

                    if (marketingCompany?.size == 1) {
                        // A single marketing carrier replaces the trip company; with two or more,
                        // the trip company is kept.
                        minCompany = marketingCompany.first()
                    }
                }

                // Routed connections list each segment's operating company as providers in
                // departure order and leave operatedBy null.
                tripDetailsDtoV5.isRoutedConnection -> {
                    marketingCompany =
                        segmentDetails?.values?.sortedBy { it.departureTime }
                            ?.mapNotNullTo(ArrayList()) { searchResultDtoV5.companies!!.get(it.company) }?.distinctBy {
                                it.id
                            } as? ArrayList<CompanyDtoV5>?
                }

                else -> {
                    // All other trips carry no provider list.
                    marketingCompany = null
                }
            }


            val vehicleOptions = tripDetailsDtoV5.vehicleConfig
            // A missing vehicleConfig counts as neither required nor bookable.
            val vehicleRequired = vehicleOptions?.isRequired ?: false
            val vehicleBookable = vehicleOptions?.isBookable ?: false
            val isEllaRoBooking = tripDetailsDtoV5.isEllaRoBooking
            // segmentType is given the same mode as transportMode. Missing journeyKey, outboundId
            // and recommendation text become empty strings, and recommendationPlace is the
            // journey's sortIndex in the search result.
            return JourneyDetailsDto(

                journeyKey = journeyKey ?: "",
                transportMode = mode,
                segmentType = mode,
                duration =
                getJourneyPeriod(tripDetailsDtoV5, resources),
                searchResultId = tripDetailsDtoV5.outboundId
                    ?: "",
                journeyId = tripDetailsDtoV5.journeyId.toString(),
                price = price,
                fromPosition = departure,
                toPosition = arrival,
                companyInfo = minCompany,
                stop = stops,
                segmentModes = segmentType,
                isAlternateJourney = tripDetailsDtoV5.isAlternativeDate,
                isCarSharingJourney = tripDetailsDtoV5.isCarSharing,
                seatsLeft = tripDetailsDtoV5.ticketsLeft,
                recommendations = recommendation ?: "",
                arrayJourneys = journeyDetailsArray,
                isBookable = tripDetailsDtoV5.isBookable,
                isMultiProvidersRouting = tripDetailsDtoV5.isMultiProvidersRouting,
                isMobileTicketSupported = tripDetailsDtoV5.isMobileTicketSupported,
                isEllaRoBooking = isEllaRoBooking,
                rebateCardList = null,
                displayFromLabel = false,
                outboundId = outboundId,
                selectedJourneyDetails = null,
                updatedAt = tripDetailsDtoV5.updatedAt!!,
                recommendationPlace =
                searchResultDtoV5.sortIndex(tripDetailsDtoV5.journeyId!!),
                isDiscountCardApplied = tripDetailsDtoV5.isDiscountCardApplied,
                isRoutedConnection = tripDetailsDtoV5.isRoutedConnection,
                isNearbyDepartureJourney = tripDetailsDtoV5.isNearbyDeparture,
                isNearbyArrivalJourney = tripDetailsDtoV5.isNearbyArrival,
                isFerryVehicleRequired = vehicleRequired,
                isFerryVehicleBookable = vehicleBookable,
                providers = marketingCompany,
                operatedBy = operatingCompanies,
                isAirportTransfer = tripDetailsDtoV5.isAirportTransfer
                )
        } catch (e: Exception) {
            // Logged twice, as a printed stack trace and through Timber, then control falls
            // through to the null return.
            e.printStackTrace()
            Timber.e(e)
        }

        return null
    }

     /**
      * Gives null when the map is null or empty, or its first group is null or empty.
      */
     fun getJourneyStartDate(arrayOutboundJourneys: LinkedHashMap<String, List<SegmentDetailsDtoV5>?>?): String? {
        return arrayOutboundJourneys?.map { it.value }
            ?.firstOrNull()?.firstOrNull()?.departureTime
    }

    fun getStopsInfo(tripDetailsDtoV5: TripDetailsDtoV5, resources: Resources) : StopsDto {
        // A null or non-numeric stops string throws here, which the entry point turns into a null
        // result.
        val stops = Integer.parseInt(tripDetailsDtoV5.stops!!)
        return StopsDto(stops, getLocalizedStops(stops, resources))
    }

    /**
     * Picks the plural form by count, so for example 1 gives "1 " followed by the capitalized
     * singular label.
     */
    fun getLocalizedStops(stops: Int, resources: Resources): String {
        return String.format(
            "%d %s",
            stops,
            Strings.capitalizeSentenceCase(
                resources.getQuantityString(
                    R.plurals.leg_overview_cell_number_of_stops, stops
                )
            )
        )
    }

     /**
      * Makes one parent cell per group in key order, each holding one sub-cell per segment.
      * Example: a group [S1, S2] yields two sub-cells and one parent spanning S1's departure to
      * S2's arrival. A null map throws at the iterator.
      */
     fun getJourneyDetailsList(
        searchResultDto: SearchResultDtoV5,
        arraySegments: LinkedHashMap<String, List<SegmentDetailsDtoV5>?>?,
        journeyStartDate: String?,
        isCarSharing: Boolean,
        resources: Resources
    ): ArrayList<JourneyDetailsRouteCell> {
        val arrayRouteCell = ArrayList<JourneyDetailsRouteCell>()
        val groupIterator = arraySegments?.values?.iterator()
        while (groupIterator!!.hasNext()) {
            val group: List<SegmentDetailsDtoV5>? = groupIterator.next()
            val arrayRouteSubCell = ArrayList<JourneyDetailsRouteCell>()
            val segmentIterator = group?.iterator()
            // A null group throws here, before the group!! below is reached.
            while (segmentIterator?.hasNext()!!) {
                // Wraps the single segment so the cell is built with null subSegments, reading
                // arrival data from that segment itself.
                val detailSubSegment = Arrays.asList(segmentIterator.next())
                arrayRouteSubCell.add(
                    getJourneyDetailsRouteCellWithSubSegments(
                        searchResultDto,
                        journeyStartDate,
                        isCarSharing,
                        resources,
                        detailSubSegment,
                        null
                    )
                )
            }
            // Built after the sub-cells because the parent takes its arrival date and station from
            // the last sub-cell.
            arrayRouteCell.add(
                getJourneyDetailsRouteCellWithSubSegments(
                    searchResultDto,
                    journeyStartDate,
                    isCarSharing,
                    resources,
                    group!!,
                    arrayRouteSubCell
                )
            )
        }

        return arrayRouteCell
    }

    /**
     * With null subSegments, describes one segment; otherwise it summarises the group and the last
     * sub-cell gives its arrival. An empty segments list throws at first(), and an empty
     * subSegments list throws at the last index.
     */
    fun getJourneyDetailsRouteCellWithSubSegments(
        searchResultDto: SearchResultDtoV5,
        journeyStartDate: String?,
        isCarSharing: Boolean,
        resources: Resources,
        segments: List<SegmentDetailsDtoV5>,
        subSegments: ArrayList<JourneyDetailsRouteCell>?
    ): JourneyDetailsRouteCell {
        val departure = segments.first()
        val arrival = segments.last()
        val departurePosition = searchResultDto.positions!!.get(departure.departurePosition)
        // Read from the first segment and used only for single-segment cells, where first and last
        // segment are the same.
        val arrivalPosition =
            searchResultDto.positions!!.get(departure.arrivalPosition)
        val lastSegment = subSegments?.get(subSegments.size - 1)
        val departureName: String =
            (if (departurePosition != null) departurePosition.name else null) ?: ""
        var transportMode: TransportMode
        // Car sharing overrides every segment's own type; otherwise a null or unknown type throws.
        transportMode = if (isCarSharing) TransportMode.car_sharing
        else
                TransportMode.valueOf(departure.type!!)

        var companyName: String? = null
        val arrivalDate: BetterDateTime? =
            if (subSegments != null) {
                lastSegment!!.arrivalDate
            } else DateUtils.convertToBetterDateTime(departure.arrivalTime)

        val arrivalName: String? =
            if (subSegments != null) {
                lastSegment!!.arrivalStationName
            } else arrivalPosition?.name ?: ""

        // Stays null when the segment has no company or its id is absent from companies, and
        // makeVehicleText then falls back to the transport type label.
        if (segments.first().hasCompany()) {
            if (searchResultDto.companies!!.containsKey(departure.company)) {
                companyName = searchResultDto.companies!!.get(departure.company)!!.name
            }
        }

        var marketingCompanyName: String? = null
        // Set only when the marketing carrier differs from the operating one, so the same carrier
        // is never named twice.
        if (segments.first().hasMarketingCompany() && (departure.marketingCompany != departure.company)) {
            if (searchResultDto.companies!!.containsKey(departure.marketingCompany)) {
                marketingCompanyName = searchResultDto.companies!!.get(departure.marketingCompany)!!.name
            }
        }


        // When a trip start date exists, every cell gets that same value; otherwise the segment's
        // own departure is used.
        val segmentDepartureTime: BetterDateTime? =
            if (journeyStartDate != null) {
                DateUtils.convertToBetterDateTime(journeyStartDate)
            } else DateUtils.convertToBetterDateTime(departure.departureTime)

        // Parent cells span from the first segment's departure to the last one's arrival, so time
        // between segments counts; single cells keep the segment's own duration string.
        val duration: String? =
            subSegments?.let {
                getSegmentsDuration(departure, arrival)
            } ?: departure.duration


        return JourneyDetailsRouteCell(
            transportMode = transportMode,
            departureDate = DateUtils.convertToBetterDateTime(departure.departureTime),
            _departureStationName = departureName,
            arrivalDate = arrivalDate,
            _arrivalStationName = arrivalName ?: "",
            companyName = companyName,
            vehicleNumber = makeVehicleText(departure, companyName, resources),
            vehicleId = departure.transportId,
            journeyStartDate = segmentDepartureTime,
            subElements = subSegments,
            durationInMinutes = duration,
            marketingCompanyName = marketingCompanyName
        )
    }

    /**
     * Groups the trip's segments in trip order. A segment with a company is keyed company_type,
     * one without is keyed index_type. Example: 0 train C1, 1 train C1, 2 bus C2 gives {C1_train:
     * [s0, s1], C2_bus: [s2]}. A later train of C1 at index 3 is not in any group, so it gets the
     * key 3_C1_train.
     */
    fun getSegments(
        tripDetail: TripDetailsDtoV5,
        segmentDetails: Map<String, SegmentDetailsDtoV5?>?
    ): LinkedHashMap<String, List<SegmentDetailsDtoV5>?> {
        val arraySegment = LinkedHashMap<String, List<SegmentDetailsDtoV5>?>()
        val arraySubSegment = ArrayList<SegmentDetailsDtoV5>()
        // A null map gives an empty result, so the start date becomes null and the route cell list
        // comes out empty.
        if (segmentDetails == null) {
            return arraySegment
        }

        // Its indexes line up with the trip segment indexes used in subList only when every trip
        // segment id is found in segmentDetails, because getAllSegments skips missing ids.
        arraySubSegment.addAll(getAllSegments(tripDetail, segmentDetails))
        var segmentId: String

        tripDetail.segments?.withIndex()?.forEach{ currentTripSegment->
            segmentDetails[currentTripSegment.value]?.let {currentSegmentDetail->

                segmentId = if (currentSegmentDetail.hasCompany()) {
                    "${currentSegmentDetail.company}_${currentSegmentDetail.type}"
                } else {
                    "${currentTripSegment.index}_${currentSegmentDetail.type}"
                }


                // Public transport and car segments are never merged. Each one is stored on its
                // own under its key prefixed with its index, so a later segment with the same
                // company and type is kept beside the earlier one.
                when (TransportMode.valueOf(currentSegmentDetail.type!!)) {
                    // The key is prefixed with the index again, so an index-2 segment without a
                    // company is stored as 2_2_publictransp.
                    TransportMode.publictransp, TransportMode.car ->
                        arraySegment["${currentTripSegment.index}_$segmentId"] = listOf(currentSegmentDetail)
                    else -> {
                        // A journey can have multiple segments
                        if (!arraySegment.containsKey(segmentId)) {
                            // The sub-list starts at the current segment, so the run begins with
                            // it; without a company the run is empty and getMergedJourneys returns
                            // just this segment.
                            arraySegment[segmentId] = getMergedJourneys(arraySubSegment.subList(currentTripSegment.index, arraySubSegment.size),
                                currentSegmentDetail.company, currentSegmentDetail.type)
                        }
                        else if (arraySegment.containsKey(segmentId) && !hasSubSegment(arraySegment, currentSegmentDetail)) {
                            // The index prefix stops a later run of the same company and type from
                            // overwriting the earlier group. Segments already merged into an
                            // earlier group fail the hasSubSegment test and are skipped.
                            segmentId = "${currentTripSegment.index}_$segmentId"
                            arraySegment[segmentId] = getMergedJourneys(arraySubSegment.subList(currentTripSegment.index, arraySubSegment.size),
                                    currentSegmentDetail.company, currentSegmentDetail.type)
                        }
                    }
                }

            }
        }


        return arraySegment
    }

    /**
     * A null duration throws, and a non-numeric one fails toLong; both departure and arrival
     * appear twice as ISO strings.
     */
    fun getJourneyPeriod(tripDetailsDtoV5: TripDetailsDtoV5, resources: Resources): JourneyPeriodDto {
        val departureDate =  DateUtils.convertToBetterDateTime(tripDetailsDtoV5.departureTime)
            val arrivalDate = DateUtils.convertToBetterDateTime(tripDetailsDtoV5.arrivalTime)
            val duration = tripDetailsDtoV5.duration
            val prettyDuration =
                DateHelper.prettyPrintDuration(resources, duration!!.toLong())
            val prettyDate = DateUtils.prettyPrintDateNoDay(departureDate)

            // The pretty date is split on spaces. Its first token must parse as an Int and a
            // second token must exist, otherwise this throws and the entry point returns null.
            return JourneyPeriodDto(
                tripDetailsDtoV5.overnightOffset,
                duration.toLong(),
                prettyDuration,
                departureDate.toIso8601String(),
                departureDate.toIso8601String(),
                arrivalDate.toIso8601String(),
                arrivalDate.toIso8601String(),
                departureDate,
                prettyDate.split(" ").toTypedArray().first().toInt(),
                prettyDate,
                prettyDate.split(" ").toTypedArray()[1]
            )

    }

     /**
      * Collects the leading run of segments with this company and type, stopping at the first
      * mismatch. If the first one already fails, it returns just that one, and an empty list
      * throws at get(0).
      */
     fun getMergedJourneys(
         list: List<SegmentDetailsDtoV5>,
         companyId: String?,
         type: String?): List<SegmentDetailsDtoV5> {
        val segmentsList = ArrayList<SegmentDetailsDtoV5>()
         for (segment in list) {
             if(segment.hasCompany()&&segment.company==companyId &&segment.type==type)
                 segmentsList.add(segment)
             else
                 break
         }
        return if (segmentsList.size==0)
            mutableListOf<SegmentDetailsDtoV5>(list.get(0))
            else segmentsList
    }

    /**
     * Returns an empty string, not null, when there are no recommendations, when the trip is car
     * sharing, or when nothing matches.
     */
    fun getRecommendationsString(
        searchResultDtoV5: SearchResultDtoV5,
        tripDetailsDtoV5: TripDetailsDtoV5,
        resources: Resources
    ): String? {
        var recommendationText : String? = ""
        if(searchResultDtoV5.recommendations != null && !tripDetailsDtoV5.isCarSharing) {

            val recommendations = Collections2.filter(searchResultDtoV5.recommendations,
                                    object: Predicate<RecommendationsDtoV5> {
                                    override fun apply(input: RecommendationsDtoV5?) : Boolean {

                                // Compares the trip's duration string with the number's text, so
                                // "120" matches 120 but a zero-padded string would not.
                                val outboundMatches = tripDetailsDtoV5.duration==input!!.outboundDuration.toString() && !tripDetailsDtoV5.isInbound
                                val inboundMatches = tripDetailsDtoV5.duration==input.inboundDuration.toString() && tripDetailsDtoV5.isInbound
                                val durationRecommended = input.type == "duration" && (outboundMatches || inboundMatches)
                                val priceRecommended = input.type == "price" && tripDetailsDtoV5.price == input.price.toLong()
                                // A recommendation also needs the same mode string and a trip that
                                // is not on an alternative date.
                                return input.mode == tripDetailsDtoV5.mode
                                        && !tripDetailsDtoV5.isAlternativeDate
                                        && (durationRecommended || priceRecommended)
                        }
                    })

            // Labels join in the collection's order with the localized "and". Example: price rank
            // 1 and duration rank 2 give the cheapest label, "and", then the second-fastest label.
            // Rank 2 picks the second label, and any other rank picks the first.
            for(recommendation in recommendations) {
                if (!Strings.isNullOrEmpty(recommendationText))
                    recommendationText += " " + resources.getString(R.string.recommendations_label_and) + " "
                // Trips that are not bookable get no label even when they match.
                if (recommendation.type == "price"  && tripDetailsDtoV5.isBookable)
                    recommendationText += if (recommendation.rank == 2)
                        resources.getString(R.string.recommendations_label_2nd_cheapest)
                    else
                        resources.getString(R.string.recommendations_label_cheapest)
                else if (recommendation.type == "duration"  && tripDetailsDtoV5.isBookable)
                    recommendationText += if (recommendation.rank == 2)
                        resources.getString(R.string.recommendations_label_2nd_fastest)
                    else
                        resources.getString(R.string.recommendations_label_fastest)


            }
        }

        return recommendationText

    }

    /**
     * Uses the segment type's equals to test membership; a null group value would throw, but
     * getSegments never stores one.
     */
    fun hasSubSegment(
        arrayListHashMap: LinkedHashMap<String, List<SegmentDetailsDtoV5>?>,
        segmentDetailsDtoV5: SegmentDetailsDtoV5
    ): Boolean {
        arrayListHashMap.forEach {its ->
            if(its.value!!.contains(segmentDetailsDtoV5))
                return true
        }
        return false
    }

    /**
     * Keeps trip order and skips ids that are absent or map to null.
     */
    fun getAllSegments(
        tripDetail: TripDetailsDtoV5,
        segmentDetails: Map<String, SegmentDetailsDtoV5?>
    ) : ArrayList<SegmentDetailsDtoV5> {

        val arraySubSegment = ArrayList<SegmentDetailsDtoV5>()

        tripDetail.segments?.forEach{
            segmentDetails[it]?.let { segmentDetail -> arraySubSegment.add(segmentDetail) } }
        return arraySubSegment
    }


    fun getSegmentsDuration(firstSegmentDetails: SegmentDetailsDtoV5,lastSegmentDetails: SegmentDetailsDtoV5): String{
        val departureTime = DateUtils.convertToBetterDateTime(firstSegmentDetails.departureTime)
        val arrivalTime = DateUtils.convertToBetterDateTime(lastSegmentDetails.arrivalTime)
        // The minute count from DateHelper is returned as text, the form used for
        // durationInMinutes.
        return DateHelper.findDurationInMinutes(departureTime, arrivalTime).toString()

    }

    /**
     * Company name, or the transport type label when the name is null or empty, then " | " and the
     * transport id if present. Example: company X and id 123 give "X | 123"; an unlabelled type
     * with id 123 gives " | 123".
     */
    fun makeVehicleText(segmentDetails: SegmentDetailsDtoV5, companyName: String?, resources: Resources): String {
        val vehicleText = StringBuilder()
        if (!Strings.isNullOrEmpty(companyName)) {
            vehicleText.append(companyName)
        } else{
            vehicleText.append(getTransportType(segmentDetails, resources))
        }
        if(!Strings.isNullOrEmpty(segmentDetails.transportId)) {
            vehicleText.append(" | ")
            vehicleText.append(segmentDetails.transportId)
        }

        return vehicleText.toString()

    }

    /**
     * Fills only for trips whose trimmed mode is "flight", and all other trips get an empty list.
     * Consecutive segments of the same type collapse into one entry that keeps the first one's
     * times, so flight, flight, bus gives [flight, bus].
     */
    fun getSegmentType(tripDetailsDtoV5: TripDetailsDtoV5, searchResultDtoV5: SearchResultDtoV5) : ArrayList<JourneyDetailOverviewV5> {
        val segmentType = ArrayList<JourneyDetailOverviewV5>()

        if(tripDetailsDtoV5.mode?.trim() == "flight"){

            tripDetailsDtoV5.segments?.forEach {
                val segment = searchResultDtoV5.segmentDetails!!.get(it)
                if(segment!=null) {
                    val type = segment.type

                    if (type != null) {
                        // determine the segment type and add it to segmentType
                        if (segmentType.isEmpty() || segmentType[segmentType.size - 1].segmentType != TransportMode.valueOf(type)) {
                            segmentType.add(JourneyDetailOverviewV5(TransportMode.valueOf(type), DateUtils.convertToBetterDateTime(segment.departureTime), DateUtils.convertToBetterDateTime(segment.arrivalTime)))
                        }
                    }
                }
            }
        }
        return segmentType
    }

    /**
     * Returns the localized label with its first character upper-cased and the rest lower-cased.
     * Types other than train, flight and bus give an empty string, and an empty resource string
     * would throw at substring.
     */
    fun getTransportType(
        segmentDetails: SegmentDetailsDtoV5,
        resources: Resources
    ): String {
       var transportTypeString =""
        when {
            segmentDetails.type== TransportMode.train.name -> {
                transportTypeString =
                    resources.getString(R.string.train).substring(0, 1).uppercase() + resources.getString(
                        R.string.train
                    ).substring(1).lowercase()
            }
            segmentDetails.type==TransportMode.flight.name -> {
                transportTypeString =
                    resources.getString(R.string.flight).substring(0, 1).uppercase() + resources.getString(
                        R.string.flight
                    ).substring(1).lowercase()
            }

            segmentDetails.type==TransportMode.bus.name -> {
                transportTypeString =
                    resources.getString(R.string.bus).substring(0, 1).uppercase() + resources.getString(
                        R.string.bus
                    ).substring(1).lowercase()
            }
        }
        return transportTypeString
    }
}
