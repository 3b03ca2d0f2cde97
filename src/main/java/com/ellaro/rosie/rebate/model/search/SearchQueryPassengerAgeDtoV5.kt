/*
 * Parcelable age entry that defaults age and min to 26 and max to 57.
 */
package com.ellaro.rosie.rebate.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchQueryPassengerAgeDtoV5(
    var age: Int = 26,
    var min: Int = 26,
    var max: Int = 57
) : Parcelable
