/*
 * Builds one journey result and moves it through an Android Parcel by hand. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that
 * order. Booleans travel as 1/0 ints and enums as their names. Lists carry a size prefix, and
 * nullable lists and the nested selected-details object carry an extra presence flag. The
 * SortableJourney getters read departure and arrival times, duration, price, stops and
 * recommendation place from the nested duration, price and stop objects. Any new field must be
 * written and read at the same position in both methods, or every later field is misread.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.model.internal.ModelMigrator
import hirondelle.date4j.BetterDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * All properties are mutable. Only isLiveUpdateJourney and isAirportTransfer have defaults, both
 * false, so every other argument must be supplied.
 */
class JourneyDetailsDto(
    var journeyKey: String,
    var transportMode: TransportMode,
    var segmentType: TransportMode,
    // The JVM getter is renamed so it does not clash with SortableJourney.getDuration()
    @get:JvmName("getDuration_2")
    var duration: JourneyPeriodDto,
    var searchResultId: String,
    var journeyId: String,
    var price: Price,
    var fromPosition: PositionDto,
    var toPosition: PositionDto,
    var companyInfo: CompanyDtoV5,
    var stop: StopsDto,
    var segmentModes: List<JourneyDetailOverviewV5>,
    var isAlternateJourney: Boolean,
    var isCarSharingJourney: Boolean,
    var seatsLeft: Int,
    var recommendations: String,
    var arrayJourneys: ArrayList<JourneyDetailsRouteCell>,
    var isBookable: Boolean,
    var isMultiProvidersRouting: Boolean,
    var isMobileTicketSupported: Boolean,
    var isEllaRoBooking: Boolean,
    var rebateCardList: List<RebateCard>?,
    var displayFromLabel: Boolean,
    var outboundId: String?,
    var selectedJourneyDetails: SelectedJourneyDetailsDto?,
    var updatedAt: Long,
    var recommendationPlace: Int,
    var isDiscountCardApplied: Boolean,
    var isRoutedConnection: Boolean,
    var isLiveUpdateJourney: Boolean = false,
    var isNearbyDepartureJourney: Boolean,
    var isNearbyArrivalJourney: Boolean,
    var isFerryVehicleBookable: Boolean,
    var isFerryVehicleRequired: Boolean,
    var operatedBy: List<CompanyDtoV5>?,
    var providers: List<CompanyDtoV5>?,
    var isAirportTransfer: Boolean = false
) : Parcelable, ModelMigrator<JourneyDetailsDto?>, SortableJourney {

    // Fills every parameter positionally with placeholder values, leaving isAirportTransfer to its
    // default. rebateCardList gets an empty list while operatedBy, providers and
    // selectedJourneyDetails get null, so those three are written with a 0 presence flag.
    private constructor() : this(
        "", TransportMode.all, TransportMode.all,
        JourneyPeriodDto(1, 1L, "", "", "", "", "", null, 1, null, null), "", "",
        Price(false, 0L, null), PositionDto(0L), PositionDto(0L),
        CompanyDtoV5(), StopsDto(),
        emptyList(), false, false, 0, "", ArrayList(), false, false, false,
        false, emptyList(), false, "", null, 0L, 0, false, false, false, false,
        false, false, false, null, null
    )

    companion object {

        const val LOGO_HEIGHT = "42"

        @JvmField
        val CREATOR: Parcelable.Creator<JourneyDetailsDto> = object : Parcelable.Creator<JourneyDetailsDto> {
            // Mirrors writeToParcel step by step. The !! reads throw if a null string was stored
            // for a non-null field, and TransportMode.valueOf throws if the stored name is not a
            // constant of that enum.
            override fun createFromParcel(source: Parcel): JourneyDetailsDto {

                val journeyKey = source.readString()!!
                val transportMode = TransportMode.valueOf(source.readString()!!)
                val segmentType = TransportMode.valueOf(source.readString()!!)
                // Nested objects are read straight from their CREATORs with no type or null
                // marker, matching writeToParcel, which calls their writeToParcel inline.
                val journeyPeriod = JourneyPeriodDto.CREATOR.createFromParcel(source)
                val searchResultId = source.readString()!!
                val journeyId = source.readString()!!
                val price = Price.CREATOR.createFromParcel(source)
                val fromPosition = PositionDto.CREATOR.createFromParcel(source)
                val toPosition = PositionDto.CREATOR.createFromParcel(source)
                val companyInfo = parcelableCreator<CompanyDtoV5>().createFromParcel(source)
                val stop = StopsDto.CREATOR.createFromParcel(source)

                // The count is read first and then that many elements follow. For example, a
                // stored 2 is followed by two JourneyDetailOverviewV5 bodies, and a stored 0
                // yields an empty list.
                val size = source.readInt()
                val segmentModes = ArrayList<JourneyDetailOverviewV5>(size)
                for (i in 0 until size) {
                    segmentModes.add(parcelableCreator<JourneyDetailOverviewV5>().createFromParcel(source))
                }

                // Any non-zero int becomes true, though writeToParcel only ever writes 1 or 0.
                val isAlternateJourney = source.readInt() != 0
                val isCarSharingJourney = source.readInt() != 0
                val seatsLeft = source.readInt()
                val recommendations = source.readString()!!

                val arraySize = source.readInt()
                val arrayJourneys = ArrayList<JourneyDetailsRouteCell>(arraySize)
                for (k in 0 until arraySize) {
                    arrayJourneys.add(parcelableCreator<JourneyDetailsRouteCell>().createFromParcel(source))
                }

                val isBookable = source.readInt() != 0
                val isMultiProvidersRouting = source.readInt() != 0
                val isMobileTicketSupported = source.readInt() != 0
                val isEllaRoBooking = source.readInt() != 0

                // The presence flag keeps null apart from empty. A null list is stored as a single
                // 0, while an empty list is stored as 1 then 0 and comes back as an empty
                // ArrayList.
                val rebateCardList = when (source.readInt() != 0) {
                    true -> {
                        val rebateCardArraySize = source.readInt()
                        val rebateCards = ArrayList<RebateCard>(rebateCardArraySize)
                        for (k in 0 until rebateCardArraySize) {
                            rebateCards.add(parcelableCreator<RebateCard>().createFromParcel(source))
                        }
                        rebateCards
                    }
                    else ->
                        null
                }

                val displayFromLabel = source.readInt() != 0
                // Read without !!, so a null outboundId written by writeString comes back as null.
                val outboundId = source.readString()

                // A flag of 1 means a SelectedJourneyDetailsDto body follows. A flag of 0 means
                // nothing follows and the field is null.
                val selectedJourneyDetails = when (source.readInt() != 0) {
                    true ->
                        parcelableCreator<SelectedJourneyDetailsDto>().createFromParcel(source)
                    else ->
                        null
                }

                val updatedAt = source.readLong()
                val recommendationPlace = source.readInt()

                val isDiscountCardApplied = source.readInt() != 0
                val isRoutedConnection = source.readInt() != 0
                val isLiveUpdateJourney = source.readInt() != 0
                val isNearbyDepartureJourney = source.readInt() != 0
                val isNearbyArrivalJourney = source.readInt() != 0
                val isFerryVehicleBookable = source.readInt() != 0
                val isFerryVehicleRequired = source.readInt() != 0

                // Same flag, size and element layout as rebateCardList, here for CompanyDtoV5
                // entries.
                val operatedBy = when (source.readInt() != 0) {
                    true -> {
                        val operatedBySize = source.readInt()
                        val operatedByCds = ArrayList<CompanyDtoV5>(operatedBySize)
                        for (i in 0 until operatedBySize) {
                            operatedByCds.add(parcelableCreator<CompanyDtoV5>().createFromParcel(source))
                        }
                        operatedByCds
                    }
                    else ->
                        null
                }
                // Read right after operatedBy, and uses the same layout, so swapping the two in
                // either method would put each list's data into the other.
                val providers = when (source.readInt() != 0) {
                    true -> {
                        val providersSize = source.readInt()
                        val providersArray = ArrayList<CompanyDtoV5>(providersSize)
                        for (i in 0 until providersSize) {
                            providersArray.add(parcelableCreator<CompanyDtoV5>().createFromParcel(source))
                        }
                        providersArray
                    }
                    else ->
                        null
                }

                // Last value in the parcel, matching the final write in writeToParcel.
                val isAirportTransfer = source.readInt() != 0

                // Named arguments tie each local to its property, so the read order above can
                // differ from the constructor order without mixing fields.
                return JourneyDetailsDto(
                    journeyKey = journeyKey,
                    transportMode = transportMode,
                    segmentType = segmentType,
                    duration = journeyPeriod,
                    searchResultId = searchResultId,
                    journeyId = journeyId,
                    price = price,
                    fromPosition = fromPosition,
                    toPosition = toPosition,
                    companyInfo = companyInfo,
                    stop = stop,
                    segmentModes = segmentModes,
                    isAlternateJourney = isAlternateJourney,
                    isCarSharingJourney = isCarSharingJourney,
                    seatsLeft = seatsLeft,
                    recommendations = recommendations,
                    arrayJourneys = arrayJourneys,
                    isBookable = isBookable,
                    isMultiProvidersRouting = isMultiProvidersRouting,
                    isMobileTicketSupported = isMobileTicketSupported,
                    isEllaRoBooking = isEllaRoBooking,
                    rebateCardList = rebateCardList,
                    displayFromLabel = displayFromLabel,
                    outboundId = outboundId,
                    selectedJourneyDetails = selectedJourneyDetails,
                    updatedAt = updatedAt,
                    recommendationPlace = recommendationPlace,
                    isDiscountCardApplied = isDiscountCardApplied,
                    isRoutedConnection = isRoutedConnection,
                    isLiveUpdateJourney = isLiveUpdateJourney,
                    isNearbyDepartureJourney = isNearbyDepartureJourney,
                    isNearbyArrivalJourney = isNearbyArrivalJourney,
                    isFerryVehicleBookable = isFerryVehicleBookable,
                    isFerryVehicleRequired = isFerryVehicleRequired,
                    operatedBy = operatedBy,
                    providers = providers,
                    isAirportTransfer = isAirportTransfer
                )
            }

            override fun newArray(size: Int): Array<JourneyDetailsDto?> {
                return arrayOfNulls(size)
            }
        }

        // Exposes the private placeholder constructor, the only way the shown code builds an
        // instance without supplying every field.
        fun createInstanceForRN(): JourneyDetailsDto {
            return JourneyDetailsDto()
        }
    }

    // The duration property's JVM getter is renamed, and getDuration() returns only the Long
    // length, so this is how Kotlin-external callers reach the whole JourneyPeriodDto.
    fun getDurationDto(): JourneyPeriodDto {
        return this.duration
    }

    // Converts the nested period's departure value with DateUtils on each call, so a new
    // BetterDateTime is produced every time it is used for sorting.
    override fun getDepartureDatetime(): BetterDateTime {
        return DateUtils.convertToBetterDateTime(duration.departureDatetime)
    }

    override fun getArrivalDatetime(): BetterDateTime {
        return DateUtils.convertToBetterDateTime(duration.arrivalDatetime)
    }

    // Overrides SortableJourney by returning the length stored inside the period object, not the
    // object itself.
    override fun getDuration(): Long {
        return duration.duration
    }

    // Sorting by recommendation uses recommendationPlace, not the recommendations string.
    override fun getRecommendation(): Int {
        return recommendationPlace
    }

    // Mutates the shared price object in place. Because getTotalPrice returns that same instance,
    // the new outbound base price is visible through it.
    fun setOutboundBasePrice(cent: Long) {
        this.price.outboundBasePrice = cent
    }

    override fun getTotalPrice(): Price {
        return this.price
    }

    // Stop count comes from the nested StopsDto.
    override fun getStops(): Int {
        return stop.stops
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun transform(): JourneyDetailsDto? {
        return null
    }

    // Order here defines the parcel layout that createFromParcel expects. Each nested object
    // writes itself inline, with no type marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.journeyKey)
        // Enums are stored by name. The reader resolves them with valueOf, so a name written here
        // must still exist in TransportMode when read.
        dest.writeString(this.transportMode.name)
        dest.writeString(this.segmentType.name)
        this.duration.writeToParcel(dest, flags)
        dest.writeString(this.searchResultId)
        dest.writeString(this.journeyId)

        this.price.writeToParcel(dest, flags)
        this.fromPosition.writeToParcel(dest, flags)
        this.toPosition.writeToParcel(dest, flags)
        this.companyInfo.writeToParcel(dest, flags)
        this.stop.writeToParcel(dest, flags)
        // Size first so the reader knows how many element bodies to consume.
        dest.writeInt(this.segmentModes.size)
        for (i in this.segmentModes) {
            i.writeToParcel(dest, flags)
        }

        dest.writeInt((if (this.isAlternateJourney) 1 else 0))
        dest.writeInt((if (this.isCarSharingJourney) 1 else 0))

        dest.writeInt(this.seatsLeft)
        dest.writeString(this.recommendations)

        // Written after seatsLeft and recommendations, matching the reader's order of those three
        // reads.
        dest.writeInt(this.arrayJourneys.size)
        for (i in this.arrayJourneys) {
            i.writeToParcel(dest, flags)
        }
        dest.writeInt((if (this.isBookable) 1 else 0))

        dest.writeInt((if (this.isMultiProvidersRouting) 1 else 0))
        dest.writeInt((if (this.isMobileTicketSupported) 1 else 0))
        dest.writeInt((if (this.isEllaRoBooking) 1 else 0))

        // The flag of 1 or 0 precedes the size so the reader can rebuild null rather than an empty
        // list.
        if (this.rebateCardList != null) {
            dest.writeInt(1)
            dest.writeInt(this.rebateCardList!!.size)
            for (i in this.rebateCardList!!) {
                i.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt((if (this.displayFromLabel) 1 else 0))
        // writeString accepts null here, and the reader keeps that null.
        dest.writeString(outboundId)

        // Only when present does the nested body follow its flag, so the reader must check the
        // flag before parsing.
        if (this.selectedJourneyDetails != null) {
            dest.writeInt(1)
            this.selectedJourneyDetails!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // Written as a long and read back with readLong, so the full epoch-scale range survives.
        dest.writeLong(updatedAt)
        dest.writeInt(recommendationPlace)

        dest.writeInt(if (isDiscountCardApplied) 1 else 0)
        dest.writeInt(if (isRoutedConnection) 1 else 0)
        dest.writeInt(if (isLiveUpdateJourney) 1 else 0)
        dest.writeInt(if (isNearbyDepartureJourney) 1 else 0)
        dest.writeInt(if (isNearbyArrivalJourney) 1 else 0)
        dest.writeInt(if (isFerryVehicleBookable) 1 else 0)
        dest.writeInt(if (isFerryVehicleRequired) 1 else 0)
        // forEach returns Unit, so let never yields null here. The run branch writes the 0 flag
        // only when operatedBy itself is null.
        operatedBy?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { i ->
                i.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        // Same layout as operatedBy, for providers.
        providers?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { i ->
                i.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }

        // Final value written, and it must stay in step with the last read in createFromParcel.
        dest.writeInt(if (isAirportTransfer) 1 else 0)
    }
}
