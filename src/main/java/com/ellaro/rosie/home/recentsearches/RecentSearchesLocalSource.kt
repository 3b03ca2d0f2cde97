/*
 * Bridges the DAO's user search rows and RecentSearchDto. Reads map each list the DAO observable
 * emits into DTOs, decoding the passengers column from JSON with Gson. Writes replace the whole
 * table with a given list inside one database transaction, encoding passengers back to JSON. The
 * two mappings mirror each other field by field, so a field added to one side must be added to the
 * other.
 */
package com.ellaro.rosie.home.recentsearches

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.entity.UserSearchesEntity
import com.ellaro.rosie.home.recentsearches.model.Passengers
import com.ellaro.rosie.home.recentsearches.model.RecentSearchDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

class RecentSearchesLocalSource(val appDatabase: AppDatabase) {
    private val recentSearchesDao = appDatabase.userSearchesDao()

    /**
     * Emits again whenever the DAO observable emits, so a later updateRecentSearches call shows up
     * here.
     */
    fun recentSearches(): Observable<List<RecentSearchDto>> =
        recentSearchesDao.getUserSearches().map {
            // If the stored passengers JSON is null, Gson yields null passengers, which the
            // adapter counts as one person.
            it.map { userSearchesEntity ->
                RecentSearchDto(
                    id = userSearchesEntity.id,
                    searchFrontendId = userSearchesEntity.searchId,
                    departurePosition = userSearchesEntity.departurePosition,
                    departureName = userSearchesEntity.departureName,
                    arrivalPosition = userSearchesEntity.arrivalPosition,
                    arrivalName = userSearchesEntity.arrivalName,
                    departureDate = userSearchesEntity.departureDate,
                    returnDate = userSearchesEntity.returnDate,
                    isRoundTrip = userSearchesEntity.isRoundTrip,
                    passengers = Gson().fromJson(
                        userSearchesEntity.passengers,
                        object : TypeToken<List<Passengers>>() {}.type
                    )
                )
            }
        }

    fun updateRecentSearches(remoteList: List<RecentSearchDto>) {
        // deleteAll and insertAll commit together, so if the insert throws, the old rows are
        // restored rather than left deleted.
        appDatabase.runInTransaction {
            recentSearchesDao.deleteAll()
            // An empty remote list leaves the table empty; null passengers are stored as the JSON
            // text "null", which reads back as null.
            recentSearchesDao.insertAll(remoteList.map {
                UserSearchesEntity(
                    id = it.id,
                    searchId = it.searchFrontendId,
                    departurePosition = it.departurePosition,
                    departureName = it.departureName,
                    arrivalPosition = it.arrivalPosition,
                    arrivalName = it.arrivalName,
                    departureDate = it.departureDate,
                    returnDate = it.returnDate,
                    isRoundTrip = it.isRoundTrip,
                    passengers = Gson().toJson(it.passengers)
                )
            })
        }
    }
}
