package com.ellaro.rosie.search.editor.suggester.recent

import com.ellaro.rosie.db.AppDatabase
import io.reactivex.Observable

/**
 * The departures and destinations of the stored recent searches, newest search first.
 */
class RecentSearchesPositionLocalSource(appDatabase: AppDatabase) {
    private val userSearchesDao = appDatabase.userSearchesDao()

    fun recentDepartures(): Observable<List<RecentSearchPositionDto>> =
        userSearchesDao.getUserSearches().map { searches ->
            searches.map { RecentSearchPositionDto(it.departurePosition, it.departureName) }
        }

    fun recentDestinations(): Observable<List<RecentSearchPositionDto>> =
        userSearchesDao.getUserSearches().map { searches ->
            searches.map { RecentSearchPositionDto(it.arrivalPosition, it.arrivalName) }
        }
}
