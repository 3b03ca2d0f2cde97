/*
 * Carries the search parameters taken from a deep link (cities, dates, time windows, modes,
 * provider and passengers) and moves them between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. Passengers can come either as a ready dto or as
 * three private counts, and getPassengerDto picks between them.
 */
package com.ellaro.rosie.search.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.wsclient.model.SearchMode
import java.util.Date

data class SearchDeepLinkObject(var fromCity: PositionDto? = null,
                                var toCity: PositionDto? = null,
                                var departureDate: Date? = null,
                                var returnDate: Date? = null,
                                var isTriggerSearch: Boolean = false,
                                var searchMode: SearchMode? = null,
                                var sortMode: SortByMode? = null,
                                var providerCode: String? = null,
                                var arrivalTimeFrom: String? = null,
                                var arrivalTimeTo: String? = null,
                                var departureTimeFrom: String? = null,
                                var departureTimeTo: String? = null,
                                var passengersDto: PassengersDto? = null,
                                private var adultCount: Int = 0,
                                private var childCount: Int = 0,
                                private var infantCount: Int = 0) :
Parcelable {

    // Falls back to a passengers list built from the plain counts when no dto was given
    fun getPassengerDto(): PassengersDto {
       var passDto: PassengersDto? = passengersDto
        // The built dto is not stored back into passengersDto, so each call made while it is null
        // creates a new instance.
        if (passDto == null) {
            passDto = PassengersDto()
            // With the defaults this receives 0, 0, 0; a link that sets neither the dto nor the
            // counts still yields a non-null dto.
            passDto.setPassengers(adultCount,childCount,infantCount)
        }
        return passDto
    }

    /**
     * Reads in writeToParcel order: two cities, two dates, the trigger flag, search mode, sort
     * mode, five strings, the dto, then the three counts.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<PositionDto>(SearchDeepLinkObject::class.java.classLoader),
            parcel.readParcelable<PositionDto>(SearchDeepLinkObject::class.java.classLoader),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readInt() != 0,
            parcel.readParcelable<SearchMode>(SearchDeepLinkObject::class.java.classLoader),
            if (parcel.readInt() == 0) null else SortByMode.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<PassengersDto>(SearchDeepLinkObject::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fromCity, flags)
        parcel.writeParcelable(toCity, flags)
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(returnDate)
        // Any nonzero int reads back as true in the parcel constructor.
        parcel.writeInt(if (isTriggerSearch) 1 else 0)
        parcel.writeParcelable(searchMode, flags)
        // The presence flag is needed because SortByMode is written inline rather than through
        // writeParcelable, which would record null by itself.
        if (sortMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sortMode!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(providerCode)
        parcel.writeString(arrivalTimeFrom)
        parcel.writeString(arrivalTimeTo)
        parcel.writeString(departureTimeFrom)
        parcel.writeString(departureTimeTo)
        // The dto and the counts are both written, so whichever passenger source was set survives
        // a round trip.
        parcel.writeParcelable(passengersDto, flags)
        parcel.writeInt(adultCount)
        parcel.writeInt(childCount)
        parcel.writeInt(infantCount)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery finds the creator by the name CREATOR, so the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SearchDeepLinkObject> {
        override fun createFromParcel(parcel: Parcel): SearchDeepLinkObject {
            return SearchDeepLinkObject(parcel)
        }

        override fun newArray(size: Int): Array<SearchDeepLinkObject?> {
            // Elements stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }

}
