/*
 * Wraps the suggestion API, passing the injected locale with every call and returning each answer
 * as a Single list of positions.
 */
package com.ellaro.rosie.suggestor

import com.ellaro.rosie.di.scopes.ApiLocale
import com.ellaro.rosie.wsclient.model.dto.PositionDto

import io.reactivex.Single

import java.security.InvalidParameterException

class SuggesterRemoteDataSource (private val suggesterAPI: SuggesterAPI,
                                 @ApiLocale private var apiLocale:String) {

    /**
     * Names are lowercased before the query, so case does not affect lookup; coordinates are sent
     * in their Double string form.
     */
    fun lookupLocation(locationName: String) : Single<List<PositionDto>> = suggesterAPI.listPositions(apiLocale, locationName.lowercase())
    fun getClosestPosition(latitude: Double, longitude: Double) : Single<List<PositionDto>> = suggesterAPI.listPositionsFromLocation(apiLocale, latitude.toString(), longitude.toString())
    /**
     * Ids of zero or below fail at once with InvalidParameterException, and no request is made.
     */
    fun getPositionById(id: Long) : Single<List<PositionDto>> = if (id > 0) suggesterAPI.getPositionById(apiLocale, id) else Single.error(InvalidParameterException())
    fun getDestinationsByPositionId(id: Long) : Single<List<PositionDto>> = if (id > 0) suggesterAPI.getDestinationsByPositionId(apiLocale, id) else Single.error(InvalidParameterException())
}
