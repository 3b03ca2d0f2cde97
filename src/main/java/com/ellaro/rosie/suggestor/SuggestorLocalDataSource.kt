/*
 * Serializes a list of positions to JSON with Gson and stores it under one fixed key in
 * PersistentData.
 */
package com.ellaro.rosie.suggestor

import com.ellaro.rosie.service.PersistentData
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SuggestorLocalDataSource(private val persistentData: PersistentData) {

    private val SEARCH_TYPE_TOKEN = object : TypeToken<List<PositionDto>>() {}
    private val gson = Gson()

    private val PREF_RECENT_LOCATIONS = "recent_locations_list"

    /**
     * A null list leaves the stored value untouched, while an empty list is stored as an empty
     * JSON array.
     */
    fun saveAllMostRecentFirst(dto: List<PositionDto>?) {
        dto?.let {
            persistentData.store(PREF_RECENT_LOCATIONS, gson.toJson(it))
        }
    }
}
