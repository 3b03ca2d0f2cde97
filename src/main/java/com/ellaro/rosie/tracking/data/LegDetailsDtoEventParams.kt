package com.ellaro.rosie.tracking.data

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.Price

/**
 * Tracking parameters of one leg, in the order LegDetailsDto.generateEventParams passes them.
 */
data class LegDetailsDtoEventParams(
    val journeyOverviewDepartureDatetime: String?,
    val journeyOverviewDepartureHour: String?,
    val journeyOverviewArrivalDatetime: String?,
    val journeyOverviewArrivalHour: String?,
    val journeyOverviewStops: Int,
    val journeyOverviewCurrencyName: String?,
    val journeyOverviewDuration: Long,
    val journeyOverviewCompanyName: String?,
    val journeyInboundStops: Int,
    val journeyInboundDuration: Long,
    val journeyInboundCompanyName: String?,
    val journeyInboundArrivalDatetime: String?,
    val isRoundTrip: Boolean,
    val sourceCountryCode: String?,
    val sourceName: String?,
    val sourceId: Long,
    val destinationCountryCode: String?,
    val destinationId: Long,
    val destinationName: String?,
    val passengerNum: Int,
    val rebatesIds: String?,
    val searchMode: String?,
    val departurePositionID: String?,
    val arrivalPositionID: String?,
    val travelModeQueryMode: String?,
    val numberOfResults: Int,
    val sorting: String?,
    val minPriceEuroCents: Int,
    val searchId: String?,
    val fromStationName: String?,
    val toStationName: String?,
    val price: Price?
) : BaseEventParams(), Parcelable {

    /** The return leg's departure (the return date AdjustEventTracker sends); set by LegDetailsDto.generateEventParams. */
    var journeyInboundDepartureDatetime: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Price::class.java.classLoader)
    ) {
        journeyInboundDepartureDatetime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(journeyOverviewDepartureDatetime)
        parcel.writeString(journeyOverviewDepartureHour)
        parcel.writeString(journeyOverviewArrivalDatetime)
        parcel.writeString(journeyOverviewArrivalHour)
        parcel.writeInt(journeyOverviewStops)
        parcel.writeString(journeyOverviewCurrencyName)
        parcel.writeLong(journeyOverviewDuration)
        parcel.writeString(journeyOverviewCompanyName)
        parcel.writeInt(journeyInboundStops)
        parcel.writeLong(journeyInboundDuration)
        parcel.writeString(journeyInboundCompanyName)
        parcel.writeString(journeyInboundArrivalDatetime)
        parcel.writeByte(if (isRoundTrip) 1 else 0)
        parcel.writeString(sourceCountryCode)
        parcel.writeString(sourceName)
        parcel.writeLong(sourceId)
        parcel.writeString(destinationCountryCode)
        parcel.writeLong(destinationId)
        parcel.writeString(destinationName)
        parcel.writeInt(passengerNum)
        parcel.writeString(rebatesIds)
        parcel.writeString(searchMode)
        parcel.writeString(departurePositionID)
        parcel.writeString(arrivalPositionID)
        parcel.writeString(travelModeQueryMode)
        parcel.writeInt(numberOfResults)
        parcel.writeString(sorting)
        parcel.writeInt(minPriceEuroCents)
        parcel.writeString(searchId)
        parcel.writeString(fromStationName)
        parcel.writeString(toStationName)
        parcel.writeParcelable(price, flags)
        parcel.writeString(journeyInboundDepartureDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegDetailsDtoEventParams> {
            override fun createFromParcel(parcel: Parcel): LegDetailsDtoEventParams {
                return LegDetailsDtoEventParams(parcel)
            }

            override fun newArray(size: Int): Array<LegDetailsDtoEventParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
