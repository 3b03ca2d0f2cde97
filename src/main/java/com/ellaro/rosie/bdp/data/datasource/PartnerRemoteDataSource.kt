/*
 * Fetches experiences for one booking, trip direction and language through the partner API in a
 * suspend call and returns the PartnerResponse unchanged.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.bdp.data.api.PartnerApi
import com.ellaro.rosie.bdp.data.model.PartnerResponse

class PartnerRemoteDataSource(private val mPartnerApi: PartnerApi) {

    suspend fun fetchExperiences(
        bookingId: String,
        tripDirection: String,
        language: String
    ): PartnerResponse =
        mPartnerApi.fetchExperiences(bookingId, tripDirection, language)

}
