/*
 * Carries the search parameters from a deep link across Android component boundaries as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must be changed together. Nullable object fields
 * are preceded by an int flag, 1 for present and 0 for absent, and enums travel as their constant
 * names. equals, hashCode and toString cover all eight constructor properties, including the
 * private sortMode.
 */
package com.ellaro.rosie.model.internal

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.SortByMode
import com.ellaro.rosie.wsclient.model.SearchMode
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import java.util.Date

/**
 * Represents the search parameters carried by a deep link.
 */
class SearchDeepLinkObject(
    val fromCity: PositionDto? = null,
    val toCity: PositionDto? = null,
    val departureDate: Date? = null,
    val returnDate: Date? = null,
    val isTriggerSearch: Boolean = false,
    val searchMode: SearchMode? = null,
    private val sortMode: SortByMode? = null,
    val providerCode: String? = null
) : Parcelable {

    /**
     * Dates compare with Date.equals, by millisecond value, so two dates on the same day but at
     * different times are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is SearchDeepLinkObject) false else fromCity == other.fromCity
                && toCity == other.toCity
                && departureDate == other.departureDate
                && returnDate == other.returnDate
                && isTriggerSearch == other.isTriggerSearch
                && searchMode == other.searchMode
                && sortMode == other.sortMode
                && providerCode == other.providerCode
    }

    override fun hashCode(): Int {
        var result = if (fromCity != null) fromCity!!.hashCode() else 0
        result = 31 * result + if (toCity != null) toCity!!.hashCode() else 0
        result = 31 * result + if (departureDate != null) departureDate!!.hashCode() else 0
        result = 31 * result + if (returnDate != null) returnDate!!.hashCode() else 0
        result = 31 * result + if (isTriggerSearch) 1 else 0
        result = 31 * result + if (searchMode != null) searchMode!!.hashCode() else 0
        result = 31 * result + if (sortMode != null) sortMode!!.hashCode() else 0
        result = 31 * result + if (providerCode != null) providerCode!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "SearchDeepLinkObject(fromCity=$fromCity, toCity=$toCity, departureDate=$departureDate, returnDate=$returnDate, isTriggerSearch=$isTriggerSearch, searchMode=$searchMode, sortMode=$sortMode, providerCode=$providerCode)"
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, fromCity null and toCity present writes 0, then 1 followed by the
        // PositionDto's own fields.
        if (fromCity != null) {
            dest.writeInt(1)
            fromCity.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (toCity != null) {
            dest.writeInt(1)
            toCity.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // writeSerializable accepts null, so the dates need no presence flag, and readSerializable
        // gives the null back.
        dest.writeSerializable(departureDate)
        dest.writeSerializable(returnDate)
        dest.writeInt((if (isTriggerSearch) 1 else 0))
        if (searchMode != null) {
            dest.writeInt(1)
            // Written by name and rebuilt with valueOf, so renaming or removing a constant makes
            // reading throw IllegalArgumentException.
            dest.writeString(searchMode.name)
        } else {
            dest.writeInt(0)
        }
        if (sortMode != null) {
            dest.writeInt(1)
            dest.writeString(sortMode.name)
        } else {
            dest.writeInt(0)
        }
        // Written directly without a flag, since writeString and readString carry null themselves.
        dest.writeString(providerCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDeepLinkObject> = object : Parcelable.Creator<SearchDeepLinkObject> {
            override fun createFromParcel(source: Parcel): SearchDeepLinkObject {
                // Constructor arguments are evaluated left to right, so each read here consumes
                // the parcel in the order writeToParcel wrote it.
                return SearchDeepLinkObject(
                    (
                            if (source.readInt() != 0)
                                PositionDto.CREATOR.createFromParcel(source) as PositionDto?
                            else
                                null
                            ),
                    (
                            if (source.readInt() != 0)
                                PositionDto.CREATOR.createFromParcel(source) as PositionDto?
                            else
                                null
                            ),
                    source.readSerializable() as Date?,
                    source.readSerializable() as Date?,
                    (source.readInt() != 0),
                    (
                            if (source.readInt() != 0)
                                SearchMode.valueOf(source.readString()!!)
                            else
                                null
                            ),
                    (
                            if (source.readInt() != 0)
                                SortByMode.valueOf(source.readString()!!)
                            else
                                null
                            ),
                    source.readString()
                )
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<SearchDeepLinkObject?> {
                return arrayOfNulls<SearchDeepLinkObject>(size)
            }
        }
    }
}
