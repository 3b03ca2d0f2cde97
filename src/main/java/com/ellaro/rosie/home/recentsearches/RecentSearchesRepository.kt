/*
 * Serves recent searches from the local source's stream. fetchRecentSearches gets them from the
 * remote source and writes each successful result to the local source before passing it on; a
 * failed fetch writes nothing.
 */
package com.ellaro.rosie.home.recentsearches

import com.ellaro.rosie.home.recentsearches.model.RecentSearchDto
import io.reactivex.Observable
import io.reactivex.Single

class RecentSearchesRepository(private val recentSearchesRemoteSource: RecentSearchesRemoteSource,
                               private val recentSearchesLocalSource: RecentSearchesLocalSource) {

    fun fetchRecentSearches(): Single<List<RecentSearchDto>> =
            recentSearchesRemoteSource.recentSearches().doOnSuccess { recentSearchesLocalSource.updateRecentSearches(it) }

    fun recentSearches(): Observable<List<RecentSearchDto>> = recentSearchesLocalSource.recentSearches()
}
