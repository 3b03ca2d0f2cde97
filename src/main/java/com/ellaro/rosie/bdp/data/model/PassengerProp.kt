/*
 * Parcelable passenger model; the defaults describe an adult aged 26 with no discount cards, and
 * the mappers fill the fields one by one.
 */
package com.ellaro.rosie.bdp.data.model

import android.os.Parcelable
import com.ellaro.rosie.model.search.Passenger.PassengerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassengerProp(
    var id: String = "",
    var type: PassengerType = PassengerType.adult,
    var age: Int = 26,
    var passengerId: String = "",
    var selectedDiscountCards: List<DiscountCardIDProp?> = emptyList(),
) : Parcelable
