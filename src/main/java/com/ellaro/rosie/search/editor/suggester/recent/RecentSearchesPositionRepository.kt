package com.ellaro.rosie.search.editor.suggester.recent

import io.reactivex.Observable

class RecentSearchesPositionRepository(private val localSource: RecentSearchesPositionLocalSource) {

    fun recentDepartures(): Observable<List<RecentSearchPositionDto>> = localSource.recentDepartures()

    fun recentDestinations(): Observable<List<RecentSearchPositionDto>> = localSource.recentDestinations()
}
