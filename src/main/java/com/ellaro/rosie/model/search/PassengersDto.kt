/*
 * Holds the travellers for a search and passes them between Android components as a Parcelable.
 * setPassengers rebuilds the array from adult, child and infant counts with fixed ages, and the
 * size getters count entries by type. writeToParcel and CREATOR must write and read the same
 * layout: a count, then each Passenger in order.
 */
package com.ellaro.rosie.model.search

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.RebateCard
import com.google.gson.Gson

data class PassengersDto(
    var passengers: Array<Passenger> = emptyArray()
) : Parcelable {

    /**
     * Copies only the array, so adding or replacing entries in the copy leaves this one untouched,
     * but both share the same Passenger objects.
     */
    fun clone(): PassengersDto =
        PassengersDto().also { it.passengers = passengers.clone() }

    fun size(): Int = passengers.size

    fun setPassengers(
        adultCount: Int,
        childCount: Int,
        infantCount: Int,
        rebateCards: Array<RebateCard> = emptyArray()
    ) {
        // Replaces rather than appends. For example, counts 0, 1, 1 give one adult plus two youth
        // entries, three in total.
        passengers = emptyArray()
        // At least 1 passenger is needed
        val adultPassengers = if (adultCount <= 0) 1 else adultCount

        for (i in 1..adultPassengers) {
            passengers += Passenger().apply {
                age = 26
                type = Passenger.PassengerType.adult
                // Discount cards go to the first adult only
                if (i == 1) selectedDiscountCards = rebateCards.map { PassengerDiscountCard(it.id, it.provider) }.toTypedArray()
            }
        }

        // Children and infants both become youth entries. A sum of zero or less makes this range
        // empty.
        for (i in 1..childCount + infantCount) {
            passengers += Passenger().apply {
                type = Passenger.PassengerType.youth
                age = 10
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengersDto) return false
        if (!passengers.contentEquals(other.passengers)) return false
        return true
    }

    override fun hashCode(): Int = passengers.contentHashCode()

    fun getAdultsSize(): Int = passengers.filter { it.type == Passenger.PassengerType.adult }.size

    fun getYouthSize(): Int = passengers.filter { it.type == Passenger.PassengerType.youth }.size

    fun getSeniorSize(): Int = passengers.filter { it.type == Passenger.PassengerType.senior }.size

    override fun toString(): String = Gson().toJson(this)

    override fun describeContents(): Int = 0

    /**
     * Writes the passenger count, then each passenger's own data, which is the order
     * createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(passengers.size).also {
        passengers.forEachIndexed { _, passenger ->
            passenger.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassengersDto> {
            override fun createFromParcel(parcel: Parcel): PassengersDto =
                PassengersDto(Array(parcel.readInt()) { Passenger.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<PassengersDto?> = arrayOfNulls(size)
        }
    }
}
