/*
 * Passes each lookup straight to the remote data source and returns its Single unchanged; the
 * class holds no state beyond that source and adds no mapping or caching.
 */
package com.ellaro.rosie.search.editor.suggester

import com.ellaro.rosie.model.PositionDto

import io.reactivex.Single

/**
 * Repository to get the suggested locations for a given text query.
 */
class SuggestorRepository(private val remoteDataSource: SuggesterRemoteDataSource) {


  fun getPositionById(fromCityId: Long): Single<List<PositionDto>> {
    return remoteDataSource.getPositionById(fromCityId)
  }

  /**
   * When omitted, departureId is sent as null and showCitiesOnly as false; an explicit null for
   * showCitiesOnly is forwarded as given.
   */
  fun getPositionbyText(text: String, departureId: Long? = null, showCitiesOnly: Boolean? = false): Single<List<PositionDto>> {
    return remoteDataSource.lookupLocation(text, departureId, showCitiesOnly)
  }

  fun getClosestPosition(latitude: Double, longitude: Double): Single<List<PositionDto>> {
    return remoteDataSource.getClosestPosition(latitude, longitude)
  }
  fun getTopDestinationsByPositionId(id: Long): Single<List<PositionDto>> {
    return remoteDataSource.getDestinationsByPositionId(id)
  }
}
