/*
 * Holds a search's two position ids; @Parcelize generates its Parcelable code.
 */
package com.ellaro.rosie.data.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchOptions(val arrivalPositionId: String, val departurePositionId: String) : Parcelable
