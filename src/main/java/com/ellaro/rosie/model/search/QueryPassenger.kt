/*
 * Describes one searched traveller by an age range, an optional exact age and the chosen discount
 * cards, and carries it through Parcels. getType maps the age to a passenger category. equals,
 * hashCode and toString compare or print the card array by its contents rather than by reference.
 */
package com.ellaro.rosie.model.search

import android.os.Parcel
import android.os.Parcelable

data class QueryPassenger(
    var minAge: Int,
    var maxAge: Int,
    var age: Int?,
    var selectedDiscountCards: Array<PassengerDiscountCard> = emptyArray()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QueryPassenger

        if (minAge != other.minAge) return false
        if (maxAge != other.maxAge) return false
        if (age != other.age) return false
        if (!selectedDiscountCards.contentEquals(other.selectedDiscountCards)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minAge
        result = 31 * result + maxAge
        // A null age hashes the same as age 0, which still keeps equal objects on equal hashes.
        result = 31 * result + (age ?: 0)
        result = 31 * result + selectedDiscountCards.contentHashCode()
        return result
    }

    /**
     * An age of 58 or more gives senior, under 26 gives youth, and 26 to 57 gives adult. For
     * example, 25 gives youth and 58 gives senior. A missing age gives adult.
     */
    fun getType(): Passenger.PassengerType {
        return age?.let {
            return when {
                it >= 58 -> Passenger.PassengerType.senior
                it < 26 -> Passenger.PassengerType.youth
                else -> Passenger.PassengerType.adult
            }
        } ?: Passenger.PassengerType.adult
    }

    override fun toString(): String = "QueryPassenger(" +
            "minAge=$minAge, " +
            "maxAge=$maxAge, " +
            "age=$age, " +
            "selectedDiscountCards=${selectedDiscountCards.contentToString()}" +
            ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minAge)
        dest.writeInt(maxAge)
        // A 0 or 1 flag marks whether the age value follows, so a null age can be told apart from
        // a real one when reading.
        age.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // Each card comes after the count and is preceded by its own 0 or 1 presence flag, the
        // same order createFromParcel reads.
        dest.writeInt(selectedDiscountCards.size)
        selectedDiscountCards.forEach { discountCard ->
            if (discountCard == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                discountCard.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryPassenger> {
            override fun createFromParcel(parcel: Parcel): QueryPassenger {
                val minAge = parcel.readInt()
                val maxAge = parcel.readInt()
                // Reads the flag first, and only a nonzero flag means the next int holds the age.
                val age = if (parcel.readInt() != 0) parcel.readInt() else null

                val discountArraySize = parcel.readInt()
                val selectedDiscountCards = Array(discountArraySize) {
                    if (parcel.readInt() != 0) PassengerDiscountCard.CREATOR.createFromParcel(parcel) else null
                } as Array<PassengerDiscountCard>
                return QueryPassenger(minAge, maxAge, age, selectedDiscountCards)
            }

            override fun newArray(size: Int): Array<QueryPassenger?> = arrayOfNulls(size)
        }
    }
}
