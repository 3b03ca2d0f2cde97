/*
 * Models one selectable transport-mode tab on the results screen. Each tab pairs a mode from the
 * nested enum with its checked state, lowest price and completion flag. The enum supplies the
 * icon, label, accessibility text and search-mode string for each mode.
 */
package com.ellaro.rosie.srp

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.wsclient.model.SearchMode

/**
 * As a data class, equality and hashCode include the mutable isChecked, tabPrice and isComplete,
 * so changing them alters how equal entries compare.
 */
data class SrpModeSelectionDto(val modeName: MODESELECTION?, var isChecked: Boolean,
                               var tabPrice: Price?,
                               var isComplete: Boolean = false) {

    /**
     * The entries hold resource ids, so they are only valid against the resources compiled into
     * com.ellaro.rosie.lib.R.
     */
    enum class MODESELECTION(var drawableId: Int, var stringId: Int,
                             var searchString: String,
                             var contentDesciptionStringId: Int) {
        /**
         * searchString is the name of a SearchMode constant, not a free-text label.
         */
        TRAIN(R.drawable.ic_train_deep_blue, R.string.train,
                SearchMode.directtrain.name, R.string.search_results_tab_train_content_description),
        BUS(R.drawable.ic_bus_deep_blue, R.string.bus, SearchMode.directbus.name, R.string.search_results_tab_bus_content_description),
        /**
         * Flight results are requested with the multimode search mode.
         */
        FLIGHT(R.drawable.ic_plane_deep_blue, R.string.flight, SearchMode.multimode.name, R.string.search_results_tab_flight_content_description),
        FERRY(R.drawable.ic_ferry_deepblue,
                R.string.route_details_mode_ferry, SearchMode.ferry.name, R.string.search_results_tab_ferry_content_description)
    }
}
