/*
 * Holds one journey's timing and moves it between Android components as a Parcelable. Departure
 * display values are built lazily: the departure string is parsed through DateUtils once and its
 * pretty print is kept. The day number and month text are then cut from that print and cached. The
 * cached fields are parcelled too, and CREATOR must read values in exactly the order writeToParcel
 * writes them.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.date.extension.DateUtils
import hirondelle.date4j.BetterDateTime

data class JourneyPeriodDto constructor(
        var durationOffsetInDays: Int,
        var duration: Long,
        var totalDuration: String,
        var departureDatetime: String,
        var mainSegmentDepartureDate: String,
        var arrivalDatetime: String,
        var mainSegmentArrivalDate: String,
        var deptDateTime: BetterDateTime?,
        var deptDateDayOnly: Int?,
        var datePrettyPrint: String?,
        var dateMonthOnly: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(durationOffsetInDays)
            writeLong(duration)
            writeString(totalDuration)
            writeString(departureDatetime)
            writeString(mainSegmentDepartureDate)
            writeString(arrivalDatetime)
            writeString(mainSegmentArrivalDate)
            writeParcelable(deptDateTime, flags)
            // The nullable Int is sent as a 0/1 presence flag, followed by the value only when it
            // is present, and CREATOR reads the flag first.
            if (deptDateDayOnly == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(deptDateDayOnly!!)
            }
            writeString(datePrettyPrint)
            writeString(dateMonthOnly)
        }
    }

    fun getDepartureDateWithDays(): String? {
        // Parsing runs only while deptDateTime is null. Once it is set, the stored datePrettyPrint
        // is returned as is, even if it was never filled.
        if (deptDateTime == null) {
            deptDateTime = DateUtils.convertToBetterDateTime(departureDatetime)
            datePrettyPrint = DateUtils.prettyPrintDateNoDay(deptDateTime!!)
        }
        return datePrettyPrint
    }

    fun getDepartureDateDay(): Int? {
        if (deptDateDayOnly == null) {
            deptDateDayOnly = getDepartureDateWithDays().run {
                // The first space-separated token is the day, so "5 Jun" gives 5. A null print or
                // a non-numeric token throws.
                this?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)?.toInt()!!
            }
        }
        return deptDateDayOnly
    }

    fun getMonthText(): String? {
        if (dateMonthOnly == null) {
            // The second token is the month text, so "5 Jun" gives "Jun". A print with fewer than
            // two tokens throws.
            dateMonthOnly = getDepartureDateWithDays()?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1)!!
        }
        return dateMonthOnly
    }

    /**
     * Unlike the departure values, this parses on every call and caches nothing.
     */
    fun getArrivalDateTime(): BetterDateTime? = DateUtils.convertToBetterDateTime(arrivalDatetime)

    private val styleTimesSingleMode = "%1\$s - %2\$s %3\$s"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneyPeriodDto> {
            override fun createFromParcel(source: Parcel): JourneyPeriodDto {
                return JourneyPeriodDto(
                        source.readInt(),
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readParcelable(JourneyPeriodDto::class.java.classLoader),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<JourneyPeriodDto?> = arrayOfNulls(size)
        }
    }

}
