/*
 * Bundles an offer with its leg, search, journey and segment context, plus its position, provider
 * and two mutable UUID strings, for a tracking event, and makes the bundle Parcelable. A Parcel is
 * read sequentially, so writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order. Each nullable nested params object is preceded by an int presence flag:
 * 1 when present, 0 when null.
 */
package com.ellaro.rosie.tracking.model

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel
import com.ellaro.rosie.tracking.data.JourneySegmentEventParams
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams

import java.util.Locale

class ClickOutModel(
        override val uuid: String,
        override val locale: Locale?,
        val legDetailsDtoEventParams: LegDetailsDtoEventParams?,
        val offer: OfferCellViewModel,
        val searchParamContextEventParams: SearchParamsContextEventParams?,
        val journeyDetailsDto: JourneyDetailsDto?,
        var userUUIDContext: String?,
        val position: Int,
        val searchParamDto: SearchTriggerEventParams?,
        val journeySegments: List<JourneySegmentEventParams>?,
        val provider: String?, var clickoutUUID: String?) : com.ellaro.rosie.tracking.model.TrackingEventsBaseModel(uuid, locale), Parcelable {

    override fun describeContents() = 0

    /**
     * Nested params objects are written with flags 0 rather than the incoming flags.
     * journeyDetailsDto goes through writeParcelable, which records null itself, so it needs no
     * presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeSerializable(locale)
        if (legDetailsDtoEventParams != null) {
            dest.writeInt(1)
            legDetailsDtoEventParams.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)

        dest.writeSerializable(offer)
        if (searchParamContextEventParams != null) {
            dest.writeInt(1)
            searchParamContextEventParams.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)
        dest.writeParcelable(journeyDetailsDto, flags)
        dest.writeString(userUUIDContext)
        dest.writeInt(position)
        if (searchParamDto != null) {
            dest.writeInt(1)
            searchParamDto.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)
        // A null list writes a single 0. A present list writes 1, then its size, then each
        // segment, so two segments produce 1, 2, seg, seg. An empty list comes back empty, not
        // null.
        if (journeySegments != null) {
            dest.writeInt(1)
            dest.writeInt(journeySegments.size)
            journeySegments.forEach {
                it.writeToParcel(dest, 0)
            }
        } else
            dest.writeInt(0)
        dest.writeString(provider)
        dest.writeString(clickoutUUID)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickOutModel> = Creator()
    }

    class Creator : Parcelable.Creator<ClickOutModel> {
        /**
         * Kotlin evaluates arguments left to right, so each read here consumes what writeToParcel
         * wrote at the same position, and reordering either side misaligns every later field. The
         * offer is cast without ?, so it relies on a non-null value having been written.
         */
        override fun createFromParcel(source: Parcel) = ClickOutModel(
                source.readString(), //uuid
                source.readSerializable() as Locale?, //locale
                if (source.readInt() != 0) LegDetailsDtoEventParams.CREATOR.createFromParcel(source) else null, //legDetailsEventParams
                source.readSerializable() as OfferCellViewModel, //offer
                if (source.readInt() != 0) SearchParamsContextEventParams.CREATOR.createFromParcel(source) else null, //searchParamsContextEventParams
                source.readParcelable(com.ellaro.rosie.tracking.model.ClickOutModel::class.java.classLoader), //journeyDetailsDto
                source.readString(), //userUUIDContext
                source.readInt(), //position
                if (source.readInt() != 0) SearchTriggerEventParams.CREATOR.createFromParcel(source) else null, //searchParamDto
                if (source.readInt() != 0) {
                    // Reads exactly count segments by counting down, and uses count as the list's
                    // initial capacity.
                    val count = source.readInt()
                    ArrayList<JourneySegmentEventParams>(count).apply {
                        var i = count
                        while (i != 0) {
                            add(JourneySegmentEventParams.CREATOR.createFromParcel(source))
                            i--
                        }
                    }
                } else
                    null, //journeySegments
                source.readString(), //provider
                source.readString() //clickoutUUID
        )

        override fun newArray(size: Int) = arrayOfNulls<ClickOutModel>(size)
    }

}
