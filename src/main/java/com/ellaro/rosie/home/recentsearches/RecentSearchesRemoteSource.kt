/*
 * Fetches recent searches from the API, passing the locale value that the injected locale object
 * holds at call time.
 */
package com.ellaro.rosie.home.recentsearches

import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.home.recentsearches.model.RecentSearchDto

import io.reactivex.Single

class RecentSearchesRemoteSource(
    private val recentSearchesAPI: RecentSearchesAPI,
    private var apiLocale: OmioLocale
) {

    fun recentSearches(): Single<List<RecentSearchDto>> =
        recentSearchesAPI.recentSearches(apiLocale.locale)
}
