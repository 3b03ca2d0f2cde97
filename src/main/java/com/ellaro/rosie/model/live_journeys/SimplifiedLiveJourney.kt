/*
 * Keeps a booking's identifier, direction, ordered segment list and refresh time, derives journey
 * times and notification flags from the segments, and moves everything through a Parcel. Each flag
 * getter scans the segments and returns true as soon as one segment qualifies, and false for a
 * null or empty list. writeToParcel writes a presence flag and a count ahead of the segments, and
 * the Creator reads every field back in that same order.
 */
package com.ellaro.rosie.model.live_journeys

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.companion.v2.dto.SegmentResponse
import hirondelle.date4j.BetterDateTime

class SimplifiedLiveJourney(
    var bookingUUID: String? = null,
    var direction: String? = null,
    var segmentResponse: ArrayList<SegmentResponse>? = null,
    var refreshTime: BetterDateTime? = null
) : Parcelable {


    /**
     * Takes the first segment's delayed departure time, so it throws when the list is null or
     * empty.
     */
    val realDepartureDate: BetterDateTime
        get() = segmentResponse!![0].departure.delayedTime

    /**
     * Takes the last segment's delayed arrival; with three segments that is index 2.
     */
    val realArrivalDate: BetterDateTime
        get() = segmentResponse!![segmentResponse!!.size - 1].arrival.delayedTime

    /**
     * Follows the same last-segment rule as realArrivalDate but returns the whole arrival stop.
     */
    val lastStop: MainStop
        get() = segmentResponse!![segmentResponse!!.size - 1].arrival

    val isNotificationToggleShown: Boolean
        get() {
            if (segmentResponse != null && segmentResponse!!.isNotEmpty()) {
                for (segment in segmentResponse!!) {
                    if (segment.isNotificationToggleShown()) {
                        return true
                    }
                }
            }
            return false
        }

    val isSupportLiveUpdate: Boolean
        get() {
            if (segmentResponse != null && segmentResponse!!.isNotEmpty()) {
                for (segment in segmentResponse!!) {
                    if (segment.isSegmentSupportLiveUpdate()) {
                        return true
                    }
                }
            }
            return false
        }

    val isNotificationEnable: Boolean
        get() {
            if (segmentResponse != null && segmentResponse!!.isNotEmpty()) {
                for (segment in segmentResponse!!) {
                    if (segment.isSegmentNotificationEnable()) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Reads the segment metadata directly, so a null metadata or a null notificationsEnabled
     * counts as false.
     */
    val isUserRegister:Boolean
    get() {
        if (segmentResponse != null && segmentResponse!!.isNotEmpty()) {
            for (segment in segmentResponse!!) {
                if (segment.metadata?.notificationsEnabled == true) {
                    return true
                }
            }
        }
        return false
    }

    val isBookingUnSubscribe:Boolean
        get() {
            if (segmentResponse != null && segmentResponse!!.isNotEmpty()) {
                for (segment in segmentResponse!!) {
                    if (segment.metadata?.notificationsDeleted == true) {
                        return true
                    }
                }
            }
            return false
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingUUID)
        parcel.writeString(direction)
        // 0 marks a null list, and 1 is followed by the size and each segment, so an empty list
        // writes 1 then 0 and reads back as empty, not null.
        if (segmentResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segmentResponse!!.size)
            for (segment in segmentResponse!!) {
                // Segments are written inline with no type tag, so the reader has to rebuild them
                // with SegmentResponse.CREATOR.
                segment.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(refreshTime, flags)
    }


    class Creator : Parcelable.Creator<SimplifiedLiveJourney> {
        override fun createFromParcel(parcel: Parcel): SimplifiedLiveJourney {
            val bookingUUId = parcel.readString()
            val direction = parcel.readString()
            var segmentResponse: ArrayList<SegmentResponse>? = null
            val segmentResponseSize: Int
            // Matches the presence flag written by writeToParcel; any nonzero value means the size
            // and the segments follow.
            if (parcel.readInt() != 0) {
                segmentResponseSize = parcel.readInt()
                segmentResponse = ArrayList(segmentResponseSize)
                for (i in 0 until segmentResponseSize) {
                    segmentResponse.add(SegmentResponse.CREATOR.createFromParcel(parcel))
                }
            }
            // refreshTime is read last because it was written last, and the class loader lets the
            // Parcelable be located.
            val refreshTime = parcel.readParcelable<BetterDateTime>(SimplifiedLiveJourney::class.java.classLoader)
            return SimplifiedLiveJourney(bookingUUId, direction, segmentResponse, refreshTime)
        }

        override fun newArray(size: Int): Array<SimplifiedLiveJourney?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplifiedLiveJourney> = Creator()
    }
}
