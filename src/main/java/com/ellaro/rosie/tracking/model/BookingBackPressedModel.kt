/*
 * Holds a uuid, an optional locale and a tracked action string for a tracking event. It gives
 * value equality over those three fields and is Parcelable, so it can be written to and rebuilt
 * from a Parcel.
 */
package com.ellaro.rosie.tracking.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

class BookingBackPressedModel(override val uuid: String, override val locale: Locale?, val trackedAction: String) : TrackingEventsBaseModel(uuid, locale), Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BookingBackPressedModel -> false
            uuid != other.uuid -> false
            locale != other.locale -> false
            trackedAction != other.trackedAction -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode() * 31
        // The elvis operator binds looser than the multiplication, so a non-null locale adds its
        // raw hash and a null locale adds 0. For example, uuid hash 1, null locale and action hash
        // 5 give (31 + 0) * 31 + 5 = 966.
        result += locale?.hashCode() ?: 0 * 31
        return result * 31 + trackedAction.hashCode()
    }

    override fun toString(): String {
        return "BookingBackPressedModel(uuid=$uuid, locale=$locale, trackedAction=$trackedAction)"
    }

    /**
     * Field order here must match Creator.createFromParcel, which reads the uuid, the locale and
     * the action back in that sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeSerializable(locale)
        dest.writeString(trackedAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingBackPressedModel> = Creator()
    }

    class Creator : Parcelable.Creator<BookingBackPressedModel> {
        override fun createFromParcel(source: Parcel) = BookingBackPressedModel(source.readString(), source.readSerializable() as Locale?, source.readString())

        override fun newArray(size: Int) = arrayOfNulls<BookingBackPressedModel>(size)
    }

}
