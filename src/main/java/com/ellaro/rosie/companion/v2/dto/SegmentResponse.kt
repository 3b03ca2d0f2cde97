/*
 * Describes one travel segment with departure and arrival stops, optional intermediate stops and
 * metadata, and derives notification and live-update flags from that metadata.
 * isNotificationToggleShown combines metadata flags with isTimeInFuture, which compares the
 * current time with the arrival's original time. In the parcel, departure and arrival are written
 * with no presence flag because both are non-null, while the nullable stops and metadata each get
 * a 0 or 1 int first.
 */
package com.ellaro.rosie.companion.v2.dto

import android.os.Parcel
import android.os.Parcelable
import hirondelle.date4j.BetterDateTime
import java.util.TimeZone

data class SegmentResponse(
        var id: String?=null,
        var label: String?=null,
        var travelMode: String?=null,
        var direction: String?=null,
        var departure: MainStop,
        var arrival: MainStop,
        var stops: ArrayList<MiddleStop>?=null,
        var metadata: MetaData?
) : Parcelable {

    
    /**
     * The toggle shows only when metadata exists, service and tickets are both not cancelled,
     * notifications are configured, and the arrival is still ahead.
     */
    fun isNotificationToggleShown():Boolean{
        return (metadata != null && metadata?.serviceCancelled==false &&
                metadata?.ticketsCancelled==false &&
                metadata?.notificationsConfigured==true && isTimeInFuture())
    }

    fun isSegmentSupportLiveUpdate():Boolean{
        return metadata!=null && (metadata?.checksDisruptions==true || metadata?.checksPlatforms ==true)
    }

    fun isSegmentNotificationEnable()= metadata!=null && metadata?.notificationsEnabled==true && metadata?.notificationsDeleted ==false

    private fun isTimeInFuture(): Boolean {
        val currentTime=BetterDateTime.now(TimeZone.getDefault())
        // lt is a strict comparison, so an arrival at exactly the current instant counts as past.
        return currentTime.lt(arrival.originalTime)
    }

    val isDisruptionSupported: Boolean get() = metadata != null && metadata?.checksDisruptions != null && metadata?.checksDisruptions==true

    val isPlatformInfoSupported: Boolean get() = metadata != null && metadata?.checksPlatforms != null && metadata?.checksPlatforms==true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(travelMode)
        parcel.writeString(direction)
        departure.writeToParcel(parcel, flags)
        arrival.writeToParcel(parcel, flags)
        // A null list writes only 0, while an empty list writes 1 then 0 and reads back as an
        // empty list rather than null; with two stops the parcel gets 1, 2, then both stops.
        if (stops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stops?.size ?: 0)
            stops?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (metadata == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            metadata?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SegmentResponse> {
            override fun createFromParcel(parcel: Parcel): SegmentResponse {
                // The argument order mirrors writeToParcel, since each read consumes the next
                // value in the parcel.
                return SegmentResponse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        MainStop.CREATOR.createFromParcel(parcel),
                        MainStop.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else arrayListOf<MiddleStop>().apply {
                            repeat(parcel.readInt()) {
                                add(MiddleStop.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else MetaData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SegmentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
