/*
 * Carries passenger counts and the chosen rebate cards between Android components as a Parcelable.
 * addSelectedRebates turns selected cards into query entries and clearRebates empties them.
 * writeToParcel writes the object field by field, and CREATOR reads it back in the same order. The
 * rebates list can be null when the four-argument constructor receives null, and the parcel format
 * records that case with a flag.
 */
package com.ellaro.rosie.searcheditor

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.model.RebateCard
import com.ellaro.rosie.model.RebateCardQueryDto

import java.util.ArrayList
import java.util.Locale

class PassengersDto() : Parcelable {
    var adultsCount: Int = 0
    var childrenCount: Int = 0
    var infantsCount: Int = 0
    /**
     * Starts as an empty list. The setter is private so only this class replaces it, but the
     * secondary constructor can still store null.
     */
    var rebates: List<RebateCardQueryDto>? = ArrayList()
        private set


    constructor(adultsCount: Int, childrenCount: Int, infantsCount: Int, rebates:
    List<RebateCardQueryDto>?) : this() {
        this.adultsCount = adultsCount
        this.childrenCount = childrenCount
        this.infantsCount = infantsCount
        this.rebates = rebates
    }

    /**
     * Set available list of selected discounts
     *
     * @param rebates - list of selected discounts
     */
    fun addSelectedRebates(rebates: List<RebateCard?>?, locale: Locale) {
        // A null argument leaves the current rebates untouched, while an empty list replaces them
        // with an empty one.
        if (rebates == null) return
        // Each call discards earlier rebates instead of appending to them.
        this.rebates = ArrayList()
        for (rebate in rebates) {
            if (rebate != null) {
                // Each non-null card becomes one entry, with its name in the given locale and the
                // fixed "adultCard1" value. Null cards are skipped, so a list of one card and one
                // null yields one entry.
                val rebateCardQueryDto = RebateCardQueryDto(
                    rebate.id,
                    rebate.provider,
                    rebate.getName(locale),
                    "adultCard1",
                    null,
                    null
                )
                (this.rebates as ArrayList<RebateCardQueryDto>).add(rebateCardQueryDto)
            }

        }
    }

    fun clearRebates() {
        rebates = ArrayList()
    }

    /**
     * Total passenger count, for example 2 adults, 1 child and 1 infant give 4.
     */
    fun size(): Int {
        return adultsCount + childrenCount + infantsCount
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the three counts, then either flag 1 followed by the rebate count and each
     * rebate, or flag 0 when rebates is null. createFromParcel must read the values in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adultsCount)
        parcel.writeInt(childrenCount)
        parcel.writeInt(infantsCount)
        if (rebates != null) {
            parcel.writeInt(1)
            parcel.writeInt(rebates!!.size)
            for (rebate in rebates!!) {
                rebate.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PassengersDto> {
        override fun createFromParcel(parcel: Parcel): PassengersDto {
            // The counts are read in the order they were written. Rebates starts as null so that a
            // flag of 0 restores a null list.
            val dto =
                PassengersDto(parcel.readInt(), parcel.readInt(), parcel.readInt(), null)
            if (parcel.readInt() != 0) {
                val rebatesLength = parcel.readInt()
                val rebates = ArrayList<RebateCardQueryDto>(rebatesLength)
                var i = rebatesLength
                // Counts down from the stored length and reads one rebate per pass; a length of 0
                // leaves an empty list.
                while (i != 0) {
                    // Each rebate is rebuilt with the parcelize creator, which has to consume
                    // exactly the bytes that RebateCardQueryDto.writeToParcel wrote.
                    val rebate: RebateCardQueryDto =
                        kotlinx.parcelize.parcelableCreator<RebateCardQueryDto>().createFromParcel(parcel)
                    rebates.add(rebate)
                    i--
                }
                dto.rebates = rebates
            }
            return dto
        }

        override fun newArray(size: Int): Array<PassengersDto?> {
            return arrayOfNulls(size)
        }
    }
}
