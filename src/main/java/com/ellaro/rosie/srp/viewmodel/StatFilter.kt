/*
 * Holds a station filter as a map from each position to its StationsFilter, plus an expanded flag.
 * addAll adds unseen positions as unselected, keeps existing selections, and returns true only
 * when something new was added. It throws if passed null.
 */
package com.ellaro.rosie.srp.viewmodel

import com.ellaro.rosie.model.PositionDtoV5

data class StatFilter(var stations: HashMap<PositionDtoV5, StationsFilter>? = HashMap(), var isExpanded: Boolean = false) {

    fun addAll(stations: Map<String, PositionDtoV5>?, isFlight: Boolean): Boolean {
        var wasUpdated = false
        stations!!.forEach {
            val position = it.value
            if (!this.stations!!.containsKey(position)) {
                wasUpdated = true
                this.stations!![position] = StationsFilter(false, position)
            }
        }
        return wasUpdated
    }

    fun setSelected(position: PositionDtoV5, isSelected: Boolean) {
        // Positions not already in the map are ignored rather than added.
        if (stations!!.containsKey(position))
            stations!![position]!!.isSelected = isSelected
    }

    fun clearStations() {
        stations?.clear()
    }
}
