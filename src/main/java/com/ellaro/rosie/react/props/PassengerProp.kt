/*
 * Represents a passenger for React, with a selected-card list that may hold nulls. The ReadableMap
 * constructor builds it from React data. toBundle exports it and drops null cards. writeToParcel
 * and Creator serialize id, type name, age, passengerId, then the card count with a presence flag
 * before each card.
 */
package com.ellaro.rosie.react.props

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.model.search.Passenger

data class PassengerProp(
    var id: String = "",
    var type: Passenger.PassengerType = Passenger.PassengerType.adult,
    var age: Int = 26,
    var passengerId: String = "",
    var selectedDiscountCards: List<DiscountCardIDProp?> = emptyList()
) : Parcelable {

    constructor(map: ReadableMap) : this(
        id = map.getString("id").orEmpty(),
        passengerId = (if (map.hasKey("passengerId")) map.getString("passengerId") else null).orEmpty(),
        type = Passenger.PassengerType.valueOf(map.getString("type").orEmpty()),
        age = map.getInt("age"),
        selectedDiscountCards = map.getArray("selectedDiscountCards")?.let { readableArray ->
            (0 until readableArray.size()).map { DiscountCardIDProp(readableArray.getMap(it)) }
        } ?: listOf()
    )

    fun toBundle() = Bundle().apply {
        putString("id", id)
        putString("passengerId", passengerId)
        putString("type", type.name)
        putInt("age", age)
        // mapNotNull means a list [card, null] exports a one-element array, whereas the parcel
        // keeps the null.
        putParcelableArray("selectedDiscountCards", selectedDiscountCards.mapNotNull { it?.toBundle() }.toTypedArray())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(type.name)
            writeInt(age)
            writeString(passengerId)
            writeInt(selectedDiscountCards.size)
            // Each card is preceded by a presence flag so null entries survive the round trip
            selectedDiscountCards.forEach { card ->
                if (card == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    card.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PassengerProp> {
        override fun createFromParcel(parcel: Parcel): PassengerProp =
            with(parcel) {
                // The arguments are passed by position in the parcel order, and the type is
                // restored from its enum name.
                PassengerProp(
                    readString()!!,
                    Passenger.PassengerType.valueOf(readString()!!),
                    readInt(),
                    readString()!!,
                    List(readInt()) {
                        // For example, the list [null, card] is written as 2, 0, 1, id, providerId
                        // and read back the same way.
                        if (readInt() == 0) null else DiscountCardIDProp.CREATOR.createFromParcel(this)
                    }
                )
            }

        override fun newArray(size: Int): Array<PassengerProp?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerProp> = Creator()
    }
}
