/*
 * Wraps the suggester API calls as RxJava Singles and passes the held API locale on every request.
 * Free-text lookups are lower-cased first. Id-based lookups reject ids of zero or less with an
 * InvalidParameterException error Single, so no request is made.
 */
package com.ellaro.rosie.search.editor.suggester

import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.model.PositionDto

import io.reactivex.Single

import java.security.InvalidParameterException
import java.util.Locale

class SuggesterRemoteDataSource(private val suggesterAPI: SuggesterAPI, private var apiLocale: OmioLocale) {

    /**
     * Only showCitiesOnly == true sends the "location" filter; false and null both send null.
     */
    fun lookupLocation(
        locationName: String,
        departureId: Long?,
        showCitiesOnly: Boolean?
    ): Single<List<PositionDto>> =
        suggesterAPI.listPositions(
            apiLocale.locale, locationName.lowercase(Locale.getDefault()),
            departureId, if (showCitiesOnly == true) "location" else null
        )

    /**
     * Coordinates go to the API as strings made by Double.toString; for example, 52.5 becomes
     * "52.5".
     */
    fun getClosestPosition(latitude: Double, longitude: Double): Single<List<PositionDto>> {
        return suggesterAPI.listPositionsFromLocation(apiLocale.locale, latitude.toString(), longitude.toString())
    }

    fun getPositionById(id: Long): Single<List<PositionDto>> {
        if (id > 0) {
            return suggesterAPI.getPositionById(apiLocale.locale, id)
        }
        return Single.error(InvalidParameterException())
    }

    fun getDestinationsByPositionId(id: Long): Single<List<PositionDto>> {
        if (id > 0) {
            return suggesterAPI.getDestinationsByPositionId(apiLocale.locale, id)
        }
        return Single.error(InvalidParameterException())
    }

}
