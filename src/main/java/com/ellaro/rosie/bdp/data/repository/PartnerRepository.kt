/*
 * Fetches partner experiences for a booking, trip direction and language by passing the call
 * straight to the remote data source, with no local caching.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.bdp.data.datasource.PartnerRemoteDataSource
import com.ellaro.rosie.bdp.data.model.PartnerResponse
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class PartnerRepository(private val partnerRemoteDataSource: PartnerRemoteDataSource) {
    /** Fetch experiences from server */
    suspend fun fetchExperiences(
        bookingId: String,
        tripDirection: String,
        language: String
    ): PartnerResponse = partnerRemoteDataSource.fetchExperiences(
        bookingId,
        tripDirection,
        language
    )
}
