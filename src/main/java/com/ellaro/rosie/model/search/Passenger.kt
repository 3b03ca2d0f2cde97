/*
 * Models one search passenger and carries it across Android parcels. The write and read sides must
 * follow the same order: type name, age, card count, a 0/1 presence flag per card followed by that
 * card's fields, then passengerId. Equality and hashing compare the cards by content, not by array
 * identity.
 */
package com.ellaro.rosie.model.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents one passenger
 */
data class Passenger(
    // TODO: Do we need default values?
    var type: PassengerType = PassengerType.adult,
    var age: Int = 26,
    var selectedDiscountCards: Array<PassengerDiscountCard?> = arrayOf(),
    // TODO: rename to uniquePassengerId?
    var passengerId: String = ""

) : Parcelable {

    enum class PassengerType {
        adult, youth, senior;
    }

    /**
     * Compares type, age and cards by content; passengerId is not compared, so two passengers that
     * differ only in id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passenger) return false

        if (age != other.age) return false
        if (type != other.type) return false
        if (!selectedDiscountCards.contentEquals(other.selectedDiscountCards)) return false

        return true
    }

    /**
     * Hashes only the cards' contents; equal passengers always have equal cards, so this stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return selectedDiscountCards.contentHashCode()
    }

    override fun toString(): String {
        return "Passenger(type=$type, age=$age, selectedDiscountCards=${selectedDiscountCards.contentToString()}, passengerId=$passengerId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(age)
        val count = selectedDiscountCards.size
        parcel.writeInt(count)
        // Example: cards [card, null] write 2, then 1 followed by the card's id and provider, then
        // 0.
        for (i in 0 until count) {
            if (selectedDiscountCards[i] == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                selectedDiscountCards[i]!!.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(passengerId)
    }

    companion object CREATOR : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger {
            // The stored string must match a PassengerType constant name, or valueOf throws.
            val type = PassengerType.valueOf(parcel.readString()!!)
            val age = parcel.readInt()
            val count = parcel.readInt()
            val selectedDiscountCards = ArrayList<PassengerDiscountCard?>(count)
            for (i in 0 until count) {
                if (parcel.readInt() == 0) {
                    selectedDiscountCards.add(null)
                } else {
                    // Nested cards are read in place, so the card's read order must mirror its own
                    // writeToParcel.
                    selectedDiscountCards.add(PassengerDiscountCard.CREATOR.createFromParcel(parcel))
                }
            }
            val passengerId = parcel.readString()!!
            return Passenger(type, age, selectedDiscountCards.toTypedArray(), passengerId)
        }

        override fun newArray(size: Int): Array<Passenger?> {
            return arrayOfNulls(size)
        }
    }
}
