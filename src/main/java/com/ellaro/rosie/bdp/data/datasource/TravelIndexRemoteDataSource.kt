/*
 * Passes calls straight through to TravelIndexApi with no caching, mapping or error handling. Any
 * exception thrown by the suspend Retrofit calls reaches the caller unchanged.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.bdp.data.api.TravelIndexApi
import com.ellaro.rosie.bdp.data.model.ProvidersResponse
import com.ellaro.rosie.bdp.data.model.RestrictionsResponse

class TravelIndexRemoteDataSource(val mTravelIndexApi: TravelIndexApi) {

    /**
     * The arguments are forwarded in the same order the API declares them.
     */
    suspend fun fetchRestrictions(originCountryCode: String,
                          destinationCountryCode: String,
                          languageCode: String): RestrictionsResponse
            = mTravelIndexApi.fetchRestrictions(originCountryCode, destinationCountryCode, languageCode)

    suspend fun fetchProviders(providers: String,
                       languageCode: String): List<ProvidersResponse>
            = mTravelIndexApi.fetchProviders(providers, languageCode)

}
