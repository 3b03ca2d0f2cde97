/*
 * Exposes position lookups as RxJava Singles by passing each call straight to the remote data
 * source. The local data source is visible inside the module, which lets the save consumer write
 * recent positions.
 */
package com.ellaro.rosie.suggestor

import com.ellaro.rosie.wsclient.model.dto.PositionDto
import io.reactivex.Single

class SuggestorRepository(private val remoteDataSource: SuggesterRemoteDataSource, internal val localDataSource: SuggestorLocalDataSource) {
    fun getPositionById(id: Long): Single<List<PositionDto>> {
        return remoteDataSource.getPositionById(id)
    }

    /**
     * Free-text search goes to the remote lookupLocation call.
     */
    fun getPositionbyText(text: String): Single<List<PositionDto>> {
        return remoteDataSource.lookupLocation(text)
    }

    fun getClosestPosition(latitude: Double, longitude: Double): Single<List<PositionDto>> {
        return remoteDataSource.getClosestPosition(latitude, longitude)
    }

    fun getTopDestinationsByPositionId(id: Long): Single<List<PositionDto>> {
        return remoteDataSource.getDestinationsByPositionId(id)
    }
}
