/*
 * Parcelable bundle of search mode, result count, sorting and a required minimum price in euro
 * cents.
 */
package com.ellaro.rosie.model

import android.os.Parcelable
import com.ellaro.rosie.wsclient.model.SearchMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedJourneyDetailsDto(
    var searchMode: SearchMode?,
    var numberOfResults: Int?,
    var sorting: String?,
    var minPriceEuroCents: Int
) : Parcelable
