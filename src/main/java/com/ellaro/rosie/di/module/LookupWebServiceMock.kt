/*
 * Implements SuggesterAPI from local data. Three lookups ignore their arguments and delegate to
 * module.getPositionsListRaw(). getPositionById is the only lookup that depends on an argument: it
 * passes the id to PositionByIdSubscribe, which chooses a raw sample file.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.suggestor.SuggesterAPI
import com.ellaro.rosie.wsclient.model.dto.PositionDto

import io.reactivex.Single

import retrofit2.http.Path

import timber.log.Timber

/**
 * Lookup/Suggester service.
 */
class LookupWebServiceMock(val module: MockRetrofitModule) : SuggesterAPI {

    /**
     * The locale and the partial term don't affect the result, so every search returns whatever
     * the module supplies.
     */
    override fun listPositions(@Path("locale") language: String, @Path("term") positionPartial: String): Single<List<PositionDto>> {
        Timber.i("Mock service: LookupWebService listPositions")
        return module.getPositionsListRaw()
    }

    /**
     * The coordinates are ignored, and the result comes from the same module call as
     * listPositions.
     */
    override fun listPositionsFromLocation(language: String, latitude: String, longitude: String): Single<List<PositionDto>> {
        Timber.i("Mock service: LookupWebService listPositions")
        return module.getPositionsListRaw()
    }

    override fun getPositionById(@Path("locale") language: String, @Path("positionId") positionId: Long): Single<List<PositionDto>> {
        Timber.i("Mock service: LookupWebService getPositionById %d", positionId)
        // The positionId travels with the subscribe object, and the language is dropped. Creating
        // the Single runs nothing until it is subscribed.
        return Single.create(PositionByIdSubscribe(this, positionId))
    }

    override fun getDestinationsByPositionId(@Path("locale") language: String, @Path("positionId") positionId: Long): Single<List<PositionDto>> {
        Timber.i("Mock service: LookupWebService getDestinationsByPositionId")
        return module.getPositionsListRaw()
    }


}
