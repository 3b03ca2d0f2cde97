/*
 * Parcelable carrier for a search-editor deep link, holding city ids, dates, passenger counts and
 * whether to run the search at once; SearchEditorViewModel.handleDeepLink consumes it.
 */
package com.ellaro.rosie.search.editor.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchEditorDeepLinkModel(val fromCityId : Long,
                                     val toCityId : Long,
                                     val departureDate : Date,
                                     val returnDate : Date?,
                                     val adult : Int,
                                     val senior : Int,
                                     val youth : Int,
                                     val triggerSearch : Boolean,
                                     val url: String? = null) : Parcelable{


    /**
     * True when any count is positive. Example: 0 adults, 1 senior and 0 youth give true; all zero
     * gives false, and handleDeepLink then keeps the current passengers.
     */
    fun hasPassengers() : Boolean{
        return adult + senior + youth > 0
    }

}
